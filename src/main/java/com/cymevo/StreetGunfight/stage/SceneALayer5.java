/*
 * Fifth SceneA layer: spawns siteA1 sprites at y 213, depth 35, scale 0.85, spaced a fixed 730.
 */
package com.cymevo.StreetGunfight.stage;

class SceneALayer5 extends Layer {
	final SceneA scene13;
	SceneALayer5(SceneA scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene13 = scene;
	}

	@Override
	void spawn() {
		scene13.objects.add(new Sprite().setup(scene13.siteA1Image, offset, 213, 35, 0, 0.93f, 0.85f, speed));
	}
}
