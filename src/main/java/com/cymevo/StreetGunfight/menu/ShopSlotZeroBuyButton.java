/*
 * Buy button for shop slot 0, a heal paid for with coins. While hp is already full it shows the
 * invalid sprites and a click does nothing but play the sound. Otherwise a click spends coins to
 * restore a fifth of maxHp. When coins fall short, it opens an Android dialog whose confirm button
 * leads to the money screen.
 */
package com.cymevo.StreetGunfight.menu;

import android.app.AlertDialog;

import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.widget.Button;

class ShopSlotZeroBuyButton extends Button {

	final ShopScreen owner;
	int slot = 0;

	ShopSlotZeroBuyButton(ShopScreen parent, float x, float y, Sprite img,
			float ox, float oy) {
		super(x, y, img, ox, oy);
		owner = parent;
	}

	@Override
	public void draw() {
		if (pointerId != -1) {
			if (GameProgress.hp < GameProgress.maxHp)
				image = Globals.assetLoader.findImage("button_buy2");
			else
				image = Globals.assetLoader.findImage("button_buy2_invalid");
		} else {
			if (GameProgress.hp < GameProgress.maxHp)
				image = Globals.assetLoader.findImage("button_buy");
			else
				image = Globals.assetLoader.findImage("button_buy_invalid");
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
		// The price is indexed by the current level, and the level stops at maxItemLevel, so the
		// price row needs an entry at that index too.
		int rewardPrice = GameProgress.itemPriceTable[slot][currItemLevel];

		if (GameProgress.hp < GameProgress.maxHp) {
			if (GameProgress.money >= rewardPrice) {
				// The level only counts up to maxItemLevel, but the heal can still be bought at
				// the cap.
				if (currItemLevel < maxItemLevel)
					GameProgress.itemState[slot]++;
				GameProgress.money -= rewardPrice;
				// Heals 20% of maxHp and then clamps: maxHp 1000 and hp 900 gives 1100, which is
				// cut back to 1000.
				GameProgress.hp += .2f * GameProgress.maxHp;
				if (GameProgress.hp > GameProgress.maxHp) {
					GameProgress.hp = GameProgress.maxHp;
				}
			} else {
				new AlertDialog.Builder(GameActivity.instance)
						.setTitle("提示")
						.setMessage("金币不足，是否购买金币？ ")
						.setNegativeButton("取消", new ShopSlotZeroCancelListener(this))
						.setNeutralButton("确定", new ShopSlotZeroConfirmListener(this))
						.show();
			}
		}

		GameUtil.audioManager.playSfx("reload_fail");
	}
}
