package com.cymevo.StreetGunfight.stage;

class SceneDLayer1 extends com.cymevo.StreetGunfight.game.stage.Layer {

	final SceneD scene2;

	SceneDLayer1(SceneD scene, com.cymevo.StreetGunfight.game.stage.Scene scene1, float speed, com.cymevo.StreetGunfight.game.stage.Tiler tiler) {
		super(scene1, speed, tiler);
		this.scene2 = scene;
	}

	@Override
	void spawn() {
		scene2.objects.add(new Sprite().setup(scene2.siteD4Image, offset, 213, 10, 0, 1.05f, 1f, speed));
	}
}
