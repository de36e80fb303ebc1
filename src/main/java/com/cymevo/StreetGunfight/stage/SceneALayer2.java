/*
 * Second SceneA layer: spawns siteA2 sprites at y 213, depth 20, scale 0.7, moving with the layer
 * speed.
 */
package com.cymevo.StreetGunfight.stage;

class SceneALayer2 extends Layer {

	final SceneA scene10;

	SceneALayer2(SceneA scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene10 = scene;
	}

	@Override
	void spawn() {
		scene10.objects.add(new Sprite().setup(scene10.siteA2Image, offset, 213, 20, 0, 1.4f, 0.7f, speed));
	}
}
