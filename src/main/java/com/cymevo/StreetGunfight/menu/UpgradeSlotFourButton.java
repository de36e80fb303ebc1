/*
 * Upgrade button for shop slot 4, which raises maximum health. Its sprite switches to the invalid
 * variant once the level reaches maxItemLevel. A click either buys the next level for coins or,
 * when coins are short, opens a coin-shortage dialog whose confirm leads to the MONEY layer.
 */
package com.cymevo.StreetGunfight.menu;

import android.app.AlertDialog;

import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.widget.Button;

class UpgradeSlotFourButton extends Button {

	final ShopScreen owner;
	int slot = 4;

	UpgradeSlotFourButton(ShopScreen parent, float x, float y, Sprite img,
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
			// Levels at or below max share one sprite. A level above max matches no branch and
			// keeps the previous image.
			if (currItemLevel <= 0)
				image = Globals.assetLoader.findImage("button_levelup2");
			else if (currItemLevel < maxItemLevel)
				image = Globals.assetLoader.findImage("button_levelup2");
			else if (currItemLevel == maxItemLevel)
				image = Globals.assetLoader.findImage("button_levelup2_invalid");
		} else {
			if (currItemLevel <= 0)
				image = Globals.assetLoader.findImage("button_levelup");
			else if (currItemLevel < maxItemLevel)
				image = Globals.assetLoader.findImage("button_levelup");
			else if (currItemLevel == maxItemLevel)
				image = Globals.assetLoader.findImage("button_levelup_invalid");
		}
		super.draw();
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
		// The price is indexed by the current level before any cap check, so the price row needs
		// an entry at index maxItemLevel too.
		int rewardPrice = GameProgress.itemPriceTable[slot][currItemLevel];

		if (currItemLevel < maxItemLevel && GameProgress.money >= rewardPrice) {
			GameProgress.itemState[slot]++;
			GameProgress.money -= rewardPrice;
			// Each level adds 1000 to both maxHp and hp: maxHp 5000 with hp 3000 becomes 6000 and
			// 4000.
			GameProgress.maxHp += 1000;
			GameProgress.hp += 1000;
		} else if (currItemLevel < maxItemLevel && GameProgress.money < rewardPrice) {
			new AlertDialog.Builder(GameActivity.instance)
					.setTitle("提示")
					.setMessage("金币不足，是否购买金币？ ")
					.setNegativeButton("取消", new UpgradeSlotFourCancelListener(this))
					.setNeutralButton("确定",new UpgradeSlotFourConfirmListener(this))
					.show();
		}

		GameUtil.audioManager.playSfx("reload_fail");
	}
}
