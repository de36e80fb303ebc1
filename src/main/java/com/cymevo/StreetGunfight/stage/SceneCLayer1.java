/*
 * Farthest SceneC layer: siteC4 sprites at y 213, depth 10, scale 1.0, spaced a fixed 600.
 */
package com.cymevo.StreetGunfight.stage;

class SceneCLayer1 extends Layer {

	final SceneC scene22;

	SceneCLayer1(SceneC scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene22 = scene;
	}

	@Override
	void spawn() {
		scene22.objects.add(new Sprite().setup(scene22.siteC4Image, offset, 213, 10, 0, 1.8f, 1.0f, speed));
	}
}
