/*
 * Second SceneC layer: siteC3 sprites at depth 18, scale 0.75, spaced a fixed 1118, speed -0.11.
 */
package com.cymevo.StreetGunfight.stage;

class SceneCLayer2 extends Layer {

	final SceneC scene23;

	SceneCLayer2(SceneC scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene23 = scene;
	}

	@Override
	void spawn() {
		scene23.objects.add(new Sprite().setup(scene23.siteC3Image, offset, 213, 18, 0, 1.12f, 0.75f, speed));
	}
}
