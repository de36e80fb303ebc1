/*
 * Farthest SceneD layer: siteD4 sprites at y 213, depth 10, scale 1, spaced a fixed 860.
 */
package com.cymevo.StreetGunfight.stage;

class SceneDLayer1 extends Layer {

	final SceneD scene2;

	SceneDLayer1(SceneD scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene2 = scene;
	}

	@Override
	void spawn() {
		scene2.objects.add(new Sprite().setup(scene2.siteD4Image, offset, 213, 10, 0, 1.05f, 1f, speed));
	}
}
