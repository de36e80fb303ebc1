/*
 * Farthest SceneA layer: each spawn adds a siteA3 sprite at the layer offset, y 213, depth 10,
 * scale 0.8.
 */
package com.cymevo.StreetGunfight.stage;

class SceneALayer1 extends Layer {

	final SceneA scene9;

	SceneALayer1(SceneA scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene9 = scene;
	}

	@Override
	void spawn() {
		scene9.objects.add(new Sprite().setup(scene9.siteA3Image, offset, 213, 10, 0, 1.5f, 0.8f, speed));
	}
}
