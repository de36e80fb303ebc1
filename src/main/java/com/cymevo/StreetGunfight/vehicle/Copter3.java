/*
 * Sets up a sideRight helicopter with weapon type fourState. It spawns on the left spawn path and
 * flies to a random x on its row, with two body frames, 2000 health and a reload time of 200. Each
 * update runs the base behavior and then asks the battle stage for the hover sound.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameConfig;

public class Copter3 extends VehicleBase {
	@Override
	public void init() {
		state.type = GameConfig.sideRight;
		sortKey = GameConfig.sideAlt;
		weaponType = GameConfig.fourState;
		velocity.setLength(GameConfig.randomEnemySpeed());
		position.set(GameConfig.leftSpawnPath());
		target.setXY(GameConfig.randomX(), position.y);
		bodyImages = new Sprite[] {
				Globals.assetLoader.findImage("copter3_body1"),// 0
				Globals.assetLoader.findImage("copter3_body2") };// 1
		showShadow = false;
		showHealthBar = true;
		maxHealth = 2000;
		killScore = 200;
		cashReward = 200;
		width = bodyImages[0].getScaledWidth();
		height = bodyImages[0].getHeight();
		reloadTime = 200;
		shotDamage = 60;
		fireSound = null;
		hitSound = "hit_metal_low";
		explodeSound = "explode4";
		bobOffset = 0;
	}
	
	@Override
	public void update(int gameTimeDelta) {
		super.update(gameTimeDelta);
		
		GameUtil.battleStage.hoverSoundWanted = true;
	}

}
