package com.engine.graphics;

import com.engine.config.ConfigData;
import com.engine.scene.SceneRegistry;
import com.engine.scene.WidgetRegistry;

public class Globals {
	
	static public Pool dataStore;
	static public ImageCache assetLoader;
	static public TimerManager timers;
	static public WidgetRegistry resourceFactory;
	static public SceneRegistry controller;
	static public ConfigData configData;
	
	static public GameActivity activity = null;
	
	static {
		dataStore = new Pool();
		
		assetLoader = new ImageCache();
		
		timers = new TimerManager();
		
		resourceFactory = new WidgetRegistry();
		
		controller = new SceneRegistry();
		resourceFactory.register(controller);
		
		configData = new ConfigData();
	}
}
