/*
 * Fourth SceneB layer: spawns siteB31 sprites at y 213, depth 20, scale 0.9, moving at -0.22.
 */
package com.cymevo.StreetGunfight.stage;

class SceneBLayer4 extends Layer {
	final SceneB scene18;
	SceneBLayer4(SceneB scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene18 = scene;
	}

	@Override
	void spawn() {
		scene18.objects.add(new Sprite().setup(scene18.siteB31Image, offset, 213, 20, 0, 1.1f, 0.9f, speed));
	}
}
