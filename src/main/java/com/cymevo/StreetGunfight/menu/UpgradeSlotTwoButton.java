/*
 * Upgrade button for shop slot 2. At level 0 it shows the unlock sprites, sits at y 365 and hands
 * a click to SdkManager with "006". After that it shows level-up sprites, sits at 380, and sells
 * levels for coins up to maxItemLevel, opening the coin-shortage dialog when coins are short. At
 * the cap a click only plays the sound.
 */
package com.cymevo.StreetGunfight.menu;

import android.app.AlertDialog;

import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.sdk.SdkManager;
import com.cymevo.engine.widget.Button;

class UpgradeSlotTwoButton extends Button {

	final ShopScreen owner;
	int slot = 2;

	UpgradeSlotTwoButton(ShopScreen parent, float x, float y, Sprite img,
			float ox, float oy) {
		super(x, y, img, ox, oy);
		owner = parent;
	}

	@Override
	public void draw() {
		int currItemLevel = GameProgress.itemState[slot];
		int maxItemLevel = GameProgress.itemMaxLevel[slot];

		if (pointerId != -1)// 按下
		{
			// A level above max matches no branch and keeps the previous image.
			if (currItemLevel <= 0)
				image = Globals.assetLoader.findImage("button_unlock2");
			else if (currItemLevel < maxItemLevel)
				image = Globals.assetLoader.findImage("button_levelup2");
			else if (currItemLevel == maxItemLevel)
				image = Globals.assetLoader.findImage("button_levelup2_invalid");
		} else {
			if (currItemLevel <= 0)
				image = Globals.assetLoader.findImage("button_unlock");
			else if (currItemLevel < maxItemLevel)
				image = Globals.assetLoader.findImage("button_levelup");
			else if (currItemLevel == maxItemLevel)
				image = Globals.assetLoader.findImage("button_levelup_invalid");
		}
		super.draw();
	}
	
	@Override
	public void update2()
	{
		super.update2();
		
		// Re-checked on every update, so the button drops to 380 as soon as slot 2 leaves level 0.
		if(GameProgress.itemState[slot] == 0)
			setY(365);
		else
			setY(380);
	}

	@Override
	public void onPress() {
		setScale(.95f, .95f);
	}

	@Override
	public void onRelease() {
		setScale(1, 1);
	}

	@Override
	public void onClick() {

		int currItemLevel = GameProgress.itemState[slot];
		int maxItemLevel = GameProgress.itemMaxLevel[slot];
		// The price is read before any level check, so the price row needs an entry at index
		// maxItemLevel as well.
		int rewardPrice = GameProgress.itemPriceTable[slot][currItemLevel];

		if (currItemLevel == 0) {
			SdkManager.dispatch("006");
		} else {
			// Example: level 2 of max 4 with price 300 and 1000 coins moves to level 3 and leaves
			// 700 coins. With 200 coins the dialog opens instead.
			if (currItemLevel < maxItemLevel && GameProgress.money >= rewardPrice) {
				GameProgress.itemState[slot]++;
				GameProgress.money -= rewardPrice;
			} else if (currItemLevel < maxItemLevel
					&& GameProgress.money < rewardPrice) {
				new AlertDialog.Builder(GameActivity.instance)
						.setTitle("提示")
						.setMessage("金币不足，是否购买金币？ ")
						.setNegativeButton("取消", new UpgradeSlotTwoCancelListener(this))
						.setNeutralButton("确定",new UpgradeSlotTwoConfirmListener(this))
						.show();
			}
		}

		GameUtil.audioManager.playSfx("reload_fail");
	}
}
