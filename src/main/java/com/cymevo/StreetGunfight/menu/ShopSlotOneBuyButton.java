/*
 * Buy button for shop item slot 1. Its sprite follows the press state, and its height follows
 * whether the item is still at level 0. A click sends the "009" code to SdkManager instead of
 * spending coins here.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.sdk.SdkManager;
import com.cymevo.engine.widget.Button;

class ShopSlotOneBuyButton extends Button {

	final ShopScreen owner;
	int slot = 1;

	ShopSlotOneBuyButton(ShopScreen parent, float x, float y, Sprite img,
			float ox, float oy) {
		super(x, y, img, ox, oy);
		owner = parent;
	}

	// 重载绘制
	@Override
	public void draw() {
		if (pointerId != -1)// 按下
			image = Globals.assetLoader.findImage("button_buy2");
		else
			image = Globals.assetLoader.findImage("button_buy");
		super.draw();
	}
	
	@Override
	public void update2()
	{
		super.update2();
		
		// Level 0 puts the button at y 365 and any other level at 380. The check runs on every
		// update, so the button moves as soon as the level changes.
		if(GameProgress.itemState[slot] == 0)
			setY(365);
		else
			setY(380);
	}

	// 重载按下
	@Override
	public void onPress() {
		setScale(.95f, .95f);
	}

	// 重载放开
	@Override
	public void onRelease() {
		setScale(1, 1);
	}

	// 重载点击
	@Override
	public void onClick() {

		int currItemLevel = GameProgress.itemState[slot];
		int maxItemLevel = GameProgress.itemMaxLevel[slot];
		int rewardPrice = GameProgress.itemPriceTable[slot][currItemLevel];

		// The click changes nothing in GameProgress; it only dispatches the code and plays a
		// sound.
		SdkManager.dispatch("009");
		
		GameUtil.audioManager.playSfx("reload_fail");
	}
}
