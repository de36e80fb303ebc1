package com.cymevo.StreetGunfight;

class LoaderScene extends com.cymevo.engine.scene.LoaderScene {
	final GameEntry owner;

	LoaderScene(GameEntry app) {
		this.owner = app;
	}

	@Override
	public void setup() {
		setReleasable(false);

		setLayer(new TitleLayer());
	}
}
