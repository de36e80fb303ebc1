/*
 * Holds running effects in a fixed-size array. add puts an effect into the first empty slot,
 * update advances each effect and frees its slot once it stops playing, and draw draws the effects
 * that remain.
 */
package com.cymevo.StreetGunfight.effect;

import com.engine.scene.NumberDrawer;

/**
 * Fixed number of slots for running effects
 */
public class EffectList {
	private Effect[] effects;

	public EffectList(int capacity) {
		effects = new Effect[capacity];
	}

	public void add(Effect effect) {
		// A null effect, or one added while every slot is full, is dropped without notice.
		if (effect == null)
			return;

		for (int i = 0; i < effects.length; i++) {
			if (effects[i] == null) {
				effects[i] = effect;
				return;
			}
		}
	}

	public void update(int gameTimeDelta) {
		for (int i = 0; i < effects.length; i++) {
			if (effects[i] != null) {
				effects[i].update(gameTimeDelta);

				if (!effects[i].playing)
					effects[i] = null;
			}
		}
	}

	public void draw(NumberDrawer graphics) {
		for (int i = 0; i < effects.length; i++) {
			if (effects[i] != null)
				effects[i].draw(graphics);
		}
	}
}
