/*
 * One weapon tile in ShopMenu. Drawing reads GameProgress every frame: it uses the locked sprite
 * when the weapon's state is 0, and adds a tinted overlay plus an equipped badge on the equipped
 * slot. A click equips an unlocked weapon through the current scene and then calls the menu's
 * onBack.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.widget.Button;

class ShopWeaponButton 
extends Button 
{
	final ShopMenu menu;	
	int slot;
	String itemName;
	
	ShopWeaponButton(ShopMenu m, float x, float y, Sprite img, int id, String name)
	{
		super(x, y, img);
		menu = m;		
		slot = id;
		// The name is the sprite key prefix; "_locked" is appended to it for the locked art.
		itemName = new String(name);
	}
	
	@Override
	public void draw()
	{		
		if(GameProgress.weaponState[slot] == 0)
			batch.drawScaled(Globals.assetLoader.findImage(itemName + "_locked"), 0, 0, 0, 0,
					1f, 1f, 0, -1);
		else
			batch.drawScaled(Globals.assetLoader.findImage(itemName), 0, 0, 0, 0,
					1f, 1f, 0, -1);
		
		if(slot == GameProgress.equippedWeapon)
		{
			// Draws a second copy with blend mode 2 and alpha 0xbb, then restores mode 1 so that
			// later sprites draw normally.
			batch.setBlendMode(2);
			batch.drawScaled(Globals.assetLoader.findImage(itemName), 0, 0, 0, 0,
					1f, 1f, 0, 0xbbffffff);
			batch.setBlendMode(1);
		}
		
		if(slot == GameProgress.equippedWeapon)
			batch.drawScaled(Globals.assetLoader.findImage("shop_equiped"), 27, 29, 0.5f, 0.5f,
				0.9f, 1f, 0, -1);
	}
	

	
	@Override
	public void onClick() 
	{
		GameUtil.audioManager.playSfx("reload_fail");
		
		// Locked weapons and the weapon already equipped skip switchWeapon, but the menu still
		// gets onBack.
		if(GameProgress.weaponState[slot] != 0 && slot != GameProgress.equippedWeapon)		
			GameUtil.currentScene.switchWeapon(slot);
		
		
		menu.onBack();
	}
}
