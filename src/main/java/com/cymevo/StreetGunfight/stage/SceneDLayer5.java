/*
 * Fifth SceneD layer: siteD2 sprites at depth 45, scale 1.1, gaps from 600 to 764.
 */
package com.cymevo.StreetGunfight.stage;

class SceneDLayer5 extends Layer {
	final SceneD scene6;
	SceneDLayer5(SceneD scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene6 = scene;
	}

	@Override
	void spawn() {
		scene6.objects.add(new Sprite().setup(scene6.siteD2Image, offset, 213, 45, 0, 0.8f, 1.1f, speed));
	}
}
