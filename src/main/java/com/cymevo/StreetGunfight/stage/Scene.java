/*
 * Base contract for a backdrop: advance by elapsed milliseconds, then draw.
 */
package com.cymevo.StreetGunfight.stage;

import com.engine.scene.NumberDrawer;

public abstract class Scene {
	public abstract void update(int delta);
	public abstract void draw(NumberDrawer gl);
}
