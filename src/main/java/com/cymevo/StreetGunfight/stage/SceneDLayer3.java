/*
 * Third SceneD layer: siteD2 sprites at depth 43, scale 0.7, with gaps from 200 to 400.
 */
package com.cymevo.StreetGunfight.stage;

class SceneDLayer3 extends Layer {
	final SceneD scene4;
	SceneDLayer3(SceneD scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene4 = scene;
	}

	@Override
	void spawn() {
		scene4.objects.add(new Sprite().setup(scene4.siteD2Image, offset, 213, 43, 0, 1.2f, 0.7f, speed));
	}
}
