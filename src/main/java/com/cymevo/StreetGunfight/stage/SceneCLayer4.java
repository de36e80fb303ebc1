/*
 * Fourth SceneC layer: siteC3 again at depth 20, scale 0.6, spaced a fixed 890 apart.
 */
package com.cymevo.StreetGunfight.stage;

class SceneCLayer4 extends Layer {
	final SceneC scene25;
	SceneCLayer4(SceneC scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene25 = scene;
	}

	@Override
	void spawn() {
		scene25.objects.add(new Sprite().setup(scene25.siteC3Image, offset, 213, 20, 0, 0.87f, 0.6f, speed));
	}
}
