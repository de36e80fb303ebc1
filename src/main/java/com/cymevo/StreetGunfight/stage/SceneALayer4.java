/*
 * Fourth SceneA layer: siteA2 again at depth 30 and scale 1.15, spaced a fixed 1346 apart.
 */
package com.cymevo.StreetGunfight.stage;

class SceneALayer4 extends Layer {
	final SceneA scene12;
	SceneALayer4(SceneA scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene12 = scene;
	}

	@Override
	void spawn() {
		scene12.objects.add(new Sprite().setup(scene12.siteA2Image, offset, 213, 30, 0, 1f, 1.15f, speed));
	}
}
