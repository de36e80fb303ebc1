/*
 * Third SceneC layer: reuses siteC3 at depth 19 and scale 0.85, spaced 1267, speed -0.14.
 */
package com.cymevo.StreetGunfight.stage;

class SceneCLayer3 extends Layer {
	final SceneC scene24;
	SceneCLayer3(SceneC scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene24 = scene;
	}

	@Override
	void spawn() {
		scene24.objects.add(new Sprite().setup(scene24.siteC3Image, offset, 213, 19, 0, 0.9f, 0.85f, speed));
	}
}
