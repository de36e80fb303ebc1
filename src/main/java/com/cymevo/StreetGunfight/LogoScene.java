package com.cymevo.StreetGunfight;

class LogoScene extends com.cymevo.engine.scene.LogoScene {
	final GameEntry owner;

	LogoScene(GameEntry app) {
		this.owner = app;
	}

	@Override
	public void setup() {
		setReleasable(false);

		// 显示一个自定义的Logo
		setLayer(new CarrierLogoLayer());

		setDefaultEnabled(false);
	}
}
