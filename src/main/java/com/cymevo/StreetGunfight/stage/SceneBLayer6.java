/*
 * Sixth SceneB layer: siteB1 sprites at depth 41, so the sort places them after the depth-40 road.
 */
package com.cymevo.StreetGunfight.stage;

class SceneBLayer6 extends Layer {
	final SceneB scene20;
	SceneBLayer6(SceneB scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene20 = scene;
	}

	@Override
	void spawn() {
		scene20.objects.add(new Sprite().setup(scene20.siteB1Image, offset, 213, 41, 0, 0.5f, 1f, speed));
	}
}
