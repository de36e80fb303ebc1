/*
 * Third SceneA layer: reuses siteA2 at depth 25 with scale -0.9, so each copy is drawn mirrored.
 */
package com.cymevo.StreetGunfight.stage;

class SceneALayer3 extends Layer {
	final SceneA scene11;
	SceneALayer3(SceneA scene, Scene scene1, float speed, Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene11 = scene;
	}

	@Override
	void spawn() {
		scene11.objects.add(new Sprite().setup(scene11.siteA2Image, offset, 213, 25, 0, 1.18f, -0.9f, speed));
	}
}
