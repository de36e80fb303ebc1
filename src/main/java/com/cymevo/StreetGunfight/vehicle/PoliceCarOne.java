/*
 * Sets up a police car enemy that starts on the right spawn path at a random speed and heads for a
 * random x on the same row. It uses three body frames, and the first fixes its width and height.
 * It has 600 health, gives 60 score and 60 cash, has no fire sound, and sets a HealthBar as its
 * deathCallback.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.game.GameConfig;

public class PoliceCarOne extends VehicleBase
{
	@Override
	public void init()
	{
		state.type = GameConfig.sideRight;
		sortKey = GameConfig.sideCenter;
		weaponType = GameConfig.oneState;

		velocity.setLength(GameConfig.randomEnemySpeed());
		position.set(GameConfig.rightSpawnPath());
		target.setXY(GameConfig.randomX(), position.y);

		bodyImages = new Sprite[] {
				Globals.assetLoader.findImage("police_car1_body1"),
				Globals.assetLoader.findImage("police_car1_body2"),
				Globals.assetLoader.findImage("police_car1_body3"),
			};
		showShadow = true;
		showHealthBar = true;
		maxHealth = 600;
		killScore = 60;
		cashReward = 60;
	
		width = bodyImages[0].getScaledWidth();
		height = bodyImages[0].getHeight();
		
		fireSound = null;
		hitSound = "hit_metal_low";
		explodeSound = "explode4";
		
		reloadTime = 250;			//射击间隔
		shotDamage = 20;			//射击伤害

		deathCallback = new HealthBar(this);
	}
}
