/*
 * Draws one item tile on the shop screen from the shared GameProgress tables, and opens that
 * item's info page when pressed. The tile art, the bomb count on slot 1 and the level stars on
 * slots 2 to 4 are re-read every frame, so changes made by the buy and upgrade buttons show at
 * once.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.widget.Button;

class ShopItemButton extends Button {
	final ShopScreen owner;
	int slot;

	ShopItemButton(ShopScreen parent, float x, float y, Sprite img,
			int itemSlot) {
		super(x, y, img);
		owner = parent;
		slot = itemSlot;
	}

	@Override
	public void draw() {
		// 0、1、4 号道具从不显示锁定图
		if (GameProgress.itemState[slot] == 0 && slot != 0 && slot != 1
				&& slot != 4)
			batch.drawScaled(Globals.assetLoader.findImage("shop_item_" + Integer.toString(slot)
					+ "_locked"), 0.f, 0.f, 0, 0, 1f, 1f, 0, -1);
		else
			batch.drawScaled(
					Globals.assetLoader.findImage("shop_item_"
							+ Integer.toString(slot)),
					0.f, 0.f, 0, 0, 1f, 1f, 0, -1);
		
		if(slot == 1)
		{
			batch.drawNumber(Globals.assetLoader.findImage("number_price"), 80, 75, 0.5f, 0.5f, 0.8f, 0.8f, 0, GameProgress.bombNum, -2, -1);
		}

		if (slot >= 2 && slot <= 4 && GameProgress.itemState[slot] > 0) {
			// Draws one star per level, 18 units apart: level 3 puts stars at x 24, 42 and 60.
			for (int i = 0; i < GameProgress.itemState[slot]; i++) {
				batch.drawScaled(Globals.assetLoader.findImage("shop_star"),
						24 + i * 18, 81, 0.5f, 0.5f, 1f, 1f, 0, -1);
				batch.setBlendMode(2);
				batch.drawScaled(Globals.assetLoader.findImage("shop_star"),
						24 + i * 18, 81, 0.5f, 0.5f, 1f, 1f, 0, 0x55ffffff);
				batch.setBlendMode(1);
			}
		}
	}

	@Override
	public void onPress() {

		GameUtil.audioManager.playSfx("reload_fail");

		// Item pages sit at slot plus 6, so slot 2 opens page 8. The static index is set before
		// the info screen is stacked so that the screen reads the right page.
		WeaponInfoScreen.pageIndex = slot + 6;
		owner.stackOn(LevelConfig.WEAPON_INFO);
	}
}
