package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.data.GameProgress;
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
			batch.draw(Globals.assetLoader.loadSprite("shop_item_" + Integer.toString(slot)
					+ "_locked"), 0.f, 0.f, 0, 0, 1f, 1f, 0, -1);
		else
			batch.draw(
					Globals.assetLoader.loadSprite("shop_item_"
							+ Integer.toString(slot)),
					0.f, 0.f, 0, 0, 1f, 1f, 0, -1);
		
		if(slot == 1)
		{
			batch.drawNumber(Globals.assetLoader.loadSprite("number_price"), 80, 75, 0.5f, 0.5f, 0.8f, 0.8f, 0, GameProgress.displayPrice, -2, -1);
		}

		if (slot >= 2 && slot <= 4 && GameProgress.itemState[slot] > 0) {
			for (int i = 0; i < GameProgress.itemState[slot]; i++) {
				batch.draw(Globals.assetLoader.loadSprite("shop_star"),
						24 + i * 18, 81, 0.5f, 0.5f, 1f, 1f, 0, -1);
				batch.setBlendMode(2);
				batch.draw(Globals.assetLoader.loadSprite("shop_star"),
						24 + i * 18, 81, 0.5f, 0.5f, 1f, 1f, 0, 0x55ffffff);
				batch.setBlendMode(1);
			}
		}
	}

	@Override
	public void onPress() {

		GameUtil.audioManager.playSound("reload_fail");

		WeaponInfoScreen.pageIndex = slot + 6;
		owner.stackOn(LevelConfig.SCENE_ITEM_INFO);
	}
}
