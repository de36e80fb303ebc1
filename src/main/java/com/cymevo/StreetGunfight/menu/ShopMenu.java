/*
 * Builds the weapon shop overlay: six weapon buttons in a grid plus a resume button, drawn over a
 * stretched background. On every update the children update first, and then the current scene's
 * updateWeapon runs.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.layer.Layer;

public class ShopMenu extends Layer {
	public static int selected = -1;

	public ShopMenu() {
		for (int i = 0; i < 6; i++) {
			String name = "shop_weapen_" + Integer.toString(i);
			// Lays the buttons out in three columns and two rows: i % 3 picks the column and i / 3
			// the row, so i = 4 lands at 398, 280.
			addChild((new ShopWeaponButton(this, 265 + i % 3 * 133,
					165 + i / 3 * 115, Globals.assetLoader.findImage(name), i, name)).initAndReturn());
		}

		addChild((new ShopResumeButton(this, 520, 360, Globals.assetLoader.findImage("button_resume"))).initAndReturn());
	}

	@Override
	public void enter() {
		
	}

	@Override
	public void refresh() {
		
	}

	@Override
	public boolean handleTouch(int pointerId, int type, float x, float y) {
		return false;
	}

	@Override
	public void suspend() {
	}

	@Override
	public void draw() {
		batch.drawScaled(Globals.assetLoader.findImage("shop_bg"),
				400, 240, 0.5f, 0.5f, 0.56f, 0.67f, 0, -1);		

		
	}

	@Override
	public void update2() {
		super.update2();

		GameUtil.currentScene.updateWeapon();

	}

	@Override
	public void onBack() {
		this.open();
	}

}
