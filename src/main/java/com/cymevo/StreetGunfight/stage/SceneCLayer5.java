/*
 * Fifth SceneC layer: spawns siteC2 sprites at y 213, depth 30, unscaled, every 300 units.
 */
package com.cymevo.StreetGunfight.stage;

class SceneCLayer5 extends Layer {
	final SceneC scene26;
	SceneCLayer5(SceneC scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene26 = scene;
	}

	@Override
	void spawn() {
		scene26.objects.add(new Sprite().setup(scene26.siteC2Image, offset, 213, 30, 0, 0.7f, 1f, speed));
	}
}
