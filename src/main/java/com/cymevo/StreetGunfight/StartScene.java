/*
 * Reload scene that on entry hides itself and shows a TitleLayer as its content.
 */
package com.cymevo.StreetGunfight;

import com.cymevo.engine.task.ReloadScene;

class StartScene extends ReloadScene {
	final GameEntry owner;

	StartScene(GameEntry app) {
		this.owner = app;
	}

	@Override
	public void onEnter() {
		setShown(false);

		// 显示自定义的标题层
		setLayer(new TitleLayer());
	}
}
