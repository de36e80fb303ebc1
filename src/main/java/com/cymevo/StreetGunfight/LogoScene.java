/*
 * Logo scene that on entry hides itself, installs a CarrierLogoLayer, then deactivates itself.
 */
package com.cymevo.StreetGunfight;

class LogoScene extends com.cymevo.engine.task.LogoScene {
	final GameEntry owner;

	LogoScene(GameEntry app) {
		this.owner = app;
	}

	@Override
	public void onEnter() {
		setShown(false);

		// 显示一个自定义的Logo
		setLayer(new CarrierLogoLayer());

		setActive(false);
	}
}
