/*
 * Second SceneD layer: siteD2 at depth 20 with scale -0.6, drawn mirrored, gaps 200 to 350.
 */
package com.cymevo.StreetGunfight.stage;

class SceneDLayer2 extends Layer {

	final SceneD scene3;

	SceneDLayer2(SceneD scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene3 = scene;
	}

	@Override
	void spawn() {
		scene3.objects.add(new Sprite().setup(scene3.siteD2Image, offset, 213, 20, 0, 1.5f, -0.6f, speed));
	}
}
