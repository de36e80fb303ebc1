/*
 * Sixth SceneD layer: siteD1 sprites at y 480, depth 41, unscaled, spaced a fixed 800.
 */
package com.cymevo.StreetGunfight.stage;

class SceneDLayer6 extends Layer {
	final SceneD scene7;
	SceneDLayer6(SceneD scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene7 = scene;
	}

	@Override
	void spawn() {
		scene7.objects.add(new Sprite().setup(scene7.siteD1Image, offset, 480, 41, 0, 1f, 1f, speed));
	}
}
