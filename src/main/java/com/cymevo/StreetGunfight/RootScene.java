/*
 * Root scene that builds every layer through GameUtil.initScenes on its first activation; the
 * shown flag keeps that to one call. On deactivation it switches back to the title menu. It routes
 * the back key to the top layer and leaves other keys unhandled.
 */
package com.cymevo.StreetGunfight;

import android.view.KeyEvent;

import com.cymevo.engine.task.TaskScene;

/**
 * 根场景
 * 
 */
class RootScene extends TaskScene {
	boolean shown = false;
	final GameEntry owner;

	RootScene(GameEntry app, String identity) {
		super(identity);
		this.owner = app;
	}

	@Override
	public void onEnter() {
		setShown(false);
	}

	@Override
	public void onDeactivate() {
		// 切换回主菜单
		GameUtil.showTitleMenu();
	}

	@Override
	public void onActiveChanged(boolean arg0) {
		super.onActiveChanged(arg0);
		// 首次激活时初始化所有场景层
		if (!shown && arg0) {
			shown = true;

			GameUtil.initScenes();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// 返回键交给顶层处理
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return GameUtil.consumeBack();
		}
		return false;
	}
}
