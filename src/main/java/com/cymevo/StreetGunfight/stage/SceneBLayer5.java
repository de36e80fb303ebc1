/*
 * Fifth SceneB layer: spawns siteB2 sprites at y 213, depth 30, unscaled, gaps between 650 and
 * 795.
 */
package com.cymevo.StreetGunfight.stage;

class SceneBLayer5 extends Layer {
	final SceneB scene19;
	SceneBLayer5(SceneB scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene19 = scene;
	}

	@Override
	void spawn() {
		scene19.objects.add(new Sprite().setup(scene19.siteB2Image, offset, 213, 30, 0, 0.97f, 1f, speed));
	}
}
