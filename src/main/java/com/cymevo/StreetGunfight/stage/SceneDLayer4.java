/*
 * Fourth SceneD layer: siteD2 at depth 44 and scale -0.85, mirrored, with gaps 200 to 500.
 */
package com.cymevo.StreetGunfight.stage;

class SceneDLayer4 extends Layer {
	final SceneD scene5;
	SceneDLayer4(SceneD scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene5 = scene;
	}

	@Override
	void spawn() {
		scene5.objects.add(new Sprite().setup(scene5.siteD2Image, offset, 213, 44, 0, 1f, -0.85f, speed));
	}
}
