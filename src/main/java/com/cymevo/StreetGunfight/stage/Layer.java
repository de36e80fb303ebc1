package com.cymevo.StreetGunfight.stage;

public class Layer {
	final Scene scene;
	float offset;
	float speed;
	Tiler tiler;
	public Layer(Scene scene, float speed, Tiler tiler){
		this.scene = scene;
		this.speed = speed;
		this.tiler = tiler;

		offset = 0;
	}

	/**
	 * Subclasses override this to add one sprite at the current offset.
	 */
	void spawn(){}

	public void update(int delta_ms){
		// Speed is pixels per millisecond, e.g. -0.05 over 16 ms moves offset by -0.8.
		offset += speed * delta_ms;

		// keep spawning until the next spawn position lies beyond the visible area
		while(speed < 0 && (offset < 800)){
			spawn();
			// Each step uses a fresh random spacing from the tiler.
			offset += tiler.computeTileCount();
		}
		while(speed > 0 && (offset + tiler.tileCount >= 0)){
			spawn();
			offset -= tiler.computeTileCount();
		}

	}

}
