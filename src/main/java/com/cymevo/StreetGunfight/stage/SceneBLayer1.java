/*
 * Farthest SceneB layer: spawns siteB4 sprites at y 213, depth 10, scale 1.3, moving at -0.02.
 */
package com.cymevo.StreetGunfight.stage;

class SceneBLayer1 extends Layer {
	final SceneB scene15;
	SceneBLayer1(SceneB scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene15 = scene;
	}

	@Override
	void spawn() {
		scene15.objects.add(new Sprite().setup(scene15.siteB4Image, offset, 213, 10, 0, 1.1f, 1.3f, speed));
	}
}
