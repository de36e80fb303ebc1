/*
 * Road layer of SceneD: road tiles at y 480, depth 40, unscaled, spaced a fixed 799.
 */
package com.cymevo.StreetGunfight.stage;

class SceneDLayer7 extends Layer {
	final SceneD scene8;

	SceneDLayer7(SceneD scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene8 = scene;
	}

	@Override
	void spawn() {
		scene8.objects.add(new Sprite().setup(scene8.roadImage, offset, 480, 40, 0, 1f, 1f, speed));
	}
}
