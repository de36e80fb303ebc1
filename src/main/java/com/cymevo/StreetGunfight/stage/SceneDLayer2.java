package com.cymevo.StreetGunfight.stage;

class SceneDLayer2 extends com.cymevo.StreetGunfight.game.stage.Layer {

	final SceneD scene3;

	SceneDLayer2(SceneD scene, com.cymevo.StreetGunfight.game.stage.Scene scene1, float speed, com.cymevo.StreetGunfight.game.stage.Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene3 = scene;
	}

	@Override
	void spawn() {
		scene3.objects.add(new Sprite().setup(scene3.siteD2Image, offset, 213, 20, 0, 1.5f, -0.6f, speed));
	}
}
