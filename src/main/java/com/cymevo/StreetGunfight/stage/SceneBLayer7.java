/*
 * Road layer of SceneB: road tiles at y 480, depth 40, unscaled, fixed 799 spacing, speed -0.30.
 */
package com.cymevo.StreetGunfight.stage;

class SceneBLayer7 extends Layer {

	final SceneB scene21;

	SceneBLayer7(SceneB scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene21 = scene;
	}

	@Override
	void spawn() {
		scene21.objects.add(new Sprite().setup(scene21.roadImage, offset, 480, 40, 0, 1f, 1f, speed));
	}
}
