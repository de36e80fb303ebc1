/*
 * Road layer of SceneA: road tiles at y 480, depth 40, unscaled, each placed 799 after the last.
 */
package com.cymevo.StreetGunfight.stage;

class SceneALayer6 extends Layer {
	final SceneA scene14;
	SceneALayer6(SceneA scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene14 = scene;
	}

	@Override
	void spawn() {
		scene14.objects.add(new Sprite().setup(scene14.roadImage, offset, 480, 40, 0, 1, 1, speed));
	}
}
