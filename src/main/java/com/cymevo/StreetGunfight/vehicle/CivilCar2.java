/*
 * Sets up a civilian car on sideLeft that spawns on the far spawn path and drives to civilExitX at
 * a random civil speed. It has two body frames, 600 max health, a kill score of 60 and a cash
 * reward of 20, and it registers a CivilCar2HealthBar as its deathCallback.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.game.GameConfig;

/**
 * Civilian car variant 2
 */
public class CivilCar2 extends VehicleBase {

	@Override
	public void init() {
		state.type = GameConfig.sideLeft;
		sortKey = GameConfig.sideCenter;
		weaponType = GameConfig.zeroState;
		velocity.setLength(GameConfig.randomCivilSpeed());
		position.set(GameConfig.farSpawnPath());
		// Keeping the spawn y makes the car cross the road in a straight horizontal line.
		target.setXY(GameConfig.civilExitX, position.y);
		bodyImages = new Sprite[] {
				Globals.assetLoader.findImage("civil_car2_body1"),// 0
				Globals.assetLoader.findImage("civil_car2_body2") };// 1
		showShadow = true;
		showHealthBar = true;
		maxHealth = 600;
		killScore = 60;
		cashReward = 20;
		width = bodyImages[0].getScaledWidth();
		height = bodyImages[0].getHeight();
		reloadTime = 150;
		shotDamage = 50;
		fireSound = null;
		hitSound = "hit_metal_low";
		explodeSound = "explode4";
		deathCallback = new CivilCar2HealthBar(this);
	}
	
}
