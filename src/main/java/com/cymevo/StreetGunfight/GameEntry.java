package com.cymevo.StreetGunfight;

import android.os.Bundle;

import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;

/**
 * 街头枪战游戏的程序入口
 * 
 */
public class GameEntry extends GameActivity {

	public static GameEntry instance;

	public static boolean ready = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	@Override
	public void initialize() {
		setScreenSize(800, 480);
	}

	@Override
	public void loadResources() {
		// 创建和加载场景
		GameActivity activity = Globals.activity;
		Globals.controller.addScene(new RootScene(this, "Root"), true);
		Globals.controller.addScene(new LoaderScene(this), true);
		Globals.controller.addScene(new LogoScene(this), true);
		Globals.controller.addScene(new StartScene(this), true);
	}

	@Override
	public void reloadResources() {
		Globals.controller.getScene("Root").setReleasable(false);
		Globals.controller.getScene("Reload").setDefaultEnabled(false);
		ready = true;
	}

}
