/*
 * Second SceneB layer: siteB32 sprites at depth 18, scale 0.9, with gaps drawn from 150 to 695.
 */
package com.cymevo.StreetGunfight.stage;

class SceneBLayer2 extends Layer {

	final SceneB scene16;

	SceneBLayer2(SceneB scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene16 = scene;
	}

	@Override
	void spawn() {
		scene16.objects.add(new Sprite().setup(scene16.siteB32Image, offset, 213, 18, 0, 1.1f, 0.9f, speed));
	}
}
