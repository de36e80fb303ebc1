/*
 * Third SceneB layer: reuses siteB32 at depth 19 and scale 1, scrolling slightly faster than layer
 * two.
 */
package com.cymevo.StreetGunfight.stage;

class SceneBLayer3 extends Layer {
	final SceneB scene17;
	SceneBLayer3(SceneB scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene17 = scene;
	}

	@Override
	void spawn() {
		scene17.objects.add(new Sprite().setup(scene17.siteB32Image, offset, 213, 19, 0, 0.93f, 1f, speed));
	}
}
