/*
 * Sixth SceneC layer: siteC1 sprites at depth 41, so they are drawn after the depth-40 road.
 */
package com.cymevo.StreetGunfight.stage;

class SceneCLayer6 extends Layer {
	final SceneC scene27;
	SceneCLayer6(SceneC scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene27 = scene;
	}

	@Override
	void spawn() {
		scene27.objects.add(new Sprite().setup(scene27.siteC1Image, offset, 213, 41, 0, 0.77f, 1f, speed));
	}
}
