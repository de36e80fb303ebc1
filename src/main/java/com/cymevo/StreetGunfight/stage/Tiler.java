/*
 * Holds a pair of spacing bounds and redraws a spacing from Utils.randomInt(width, height) on
 * every computeTileCount, keeping the last value in tileCount.
 */
package com.cymevo.StreetGunfight.stage;

import com.cymevo.engine.Utils;

public class Tiler {
	public int width;
	public int height;
	public int tileCount;
	final Scene scene;
	public Tiler(Scene scene, float width, float height){
		this.scene = scene;
		// Rounds half up for non-negative input: 1345.5 becomes 1346, 819.0 stays 819.
		this.width = (int) (width + 0.5f);
		this.height = (int)(height + 0.5f);
		computeTileCount();
	}

	public Tiler(Scene scene, int width, int height){
		this.scene = scene;
		this.width = width;
		this.height = height;
		computeTileCount();
	}

	public int computeTileCount() {
		tileCount = Utils.randomInt(width, height);
		return tileCount;
	}
}
