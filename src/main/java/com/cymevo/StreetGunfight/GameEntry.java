/*
 * Game activity that stores itself in the static instance on creation and sets an 800 by 480
 * screen size in initialize. loadResources registers a RootScene named Root plus a LoaderScene,
 * LogoScene and StartScene with the global controller. reloadResources hides Root, deactivates the
 * scene named Reload and sets the static ready flag.
 */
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
		Globals.controller.register(new RootScene(this, "Root"), true);
		Globals.controller.register(new LoaderScene(this), true);
		Globals.controller.register(new LogoScene(this), true);
		Globals.controller.register(new StartScene(this), true);
	}

	@Override
	public void reloadResources() {
		Globals.controller.findScene("Root").setShown(false);
		Globals.controller.findScene("Reload").setActive(false);
		ready = true;
	}

}
