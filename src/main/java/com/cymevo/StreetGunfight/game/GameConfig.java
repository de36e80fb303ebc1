/*
 * Static helpers return random speeds, spawn points and x positions within fixed ranges, next to
 * shared numeric constants.
 */
package com.cymevo.StreetGunfight.game;

import com.cymevo.StreetGunfight.geometry.Vector2;
import com.cymevo.engine.Utils;

public class GameConfig {

	/**
	 * Between 0.10 and 0.25, in steps of 0.01.
	 */
	public static float randomEnemySpeed() {
		return 0.01f * Utils.randomInt(0xa, 0x19);
	}

	public static float randomCivilSpeed() {
		// Between 0.060 and 0.090, in steps of 0.001.
		return 0.001f * Utils.randomInt(0x3c, 0x5a);
	}

	public static Vector2 leftSpawnPath() {
		return new Vector2().setXY(0.0f, Utils.randomInt(0x82, 0xdc));
	}

	public static Vector2 rightSpawnPath() {
		return new Vector2().setXY(0.0f, Utils.randomInt(0xf0, 0x14a));
	}

	/**
	 * x is fixed at 1070, with y between 340 and 430.
	 */
	public static Vector2 farSpawnPath() {
		return new Vector2().setXY(1070.0f, Utils.randomInt(0x154, 0x1ae));
	}

	public static float randomX() {
		return Utils.randomInt(0x96, 0x1ea);
	}

	public static int sideLeft = 0x2;
	public static int sideRight = 0x1;
	public static int sideCenter = 0x0;
	/**
	 * sideAlt has the same value as sideRight.
	 */
	public static int sideAlt = 0x1;
	public static int zeroState = 0;
	public static int oneState = 1;
	public static int twoState = 2;
	public static int threeState = 3;
	public static int fourState = 4;
	public static int fiveState = 5;
	public static float gravityScale = 0.25f;
	public static float screenWidth = 1080.0f;
	public static float civilExitX = -10.0f;
}
