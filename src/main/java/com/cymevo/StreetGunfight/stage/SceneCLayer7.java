/*
 * Road layer of SceneC: road tiles at y 480, depth 40, unscaled, fixed 799 spacing.
 */
package com.cymevo.StreetGunfight.stage;

class SceneCLayer7 extends Layer {
	final SceneC scene28;
	SceneCLayer7(SceneC scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene28 = scene;
	}

	@Override
	void spawn() {
		scene28.objects.add(new Sprite().setup(scene28.roadImage, offset, 480, 40, 0, 1, 1, speed));
	}
}
