/*
 * Loader scene that hides itself on entry and shows a TitleLayer.
 */
package com.cymevo.StreetGunfight;

class LoaderScene extends com.cymevo.engine.task.LoaderScene {
	final GameEntry owner;

	LoaderScene(GameEntry app) {
		this.owner = app;
	}

	@Override
	public void onEnter() {
		setShown(false);

		setLayer(new TitleLayer());
	}
}
