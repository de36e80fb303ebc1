/*
 * Sets up the second police car, which spawns and moves like the first. It uses four body frames
 * and shifts its health bar by -5 on y. It has 800 health and gives 80 score and 80 cash. Its
 * shots come every 200 ms for 25 damage, and it sets a VehicleSmokeCallback as its deathCallback.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.game.GameConfig;

public class PoliceCarTwo extends VehicleBase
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
				Globals.assetLoader.findImage("police_car2_body1"),
				Globals.assetLoader.findImage("police_car2_body2"),
				Globals.assetLoader.findImage("police_car2_body3"),
				Globals.assetLoader.findImage("police_car2_body4"),
			};
		showShadow = true;
		showHealthBar = true;
		healthBarOffsetY = -5f;
		maxHealth = 800;
		killScore = 80;
		cashReward = 80;

		width = bodyImages[0].getScaledWidth();
		height = bodyImages[0].getHeight();

		reloadTime = 200;		//射击间隔
		shotDamage = 25;		//射击伤害

		fireSound = null;
		hitSound = "hit_metal_low";
		explodeSound = "explode4";

		deathCallback = new VehicleSmokeCallback(this);
	}
}
