/*
 * Holds the engine's shared singletons as static fields, all built in a static initializer the
 * first time any member of Globals is used. The scene controller is registered with the widget
 * registry there, and activity stays null until GameActivity.onCreate sets it.
 */
package com.engine.graphics;

import com.engine.config.ConfigData;
import com.engine.scene.SceneRegistry;
import com.engine.scene.WidgetRegistry;

public class Globals {
	
	static public Pool dataStore;
	static public ImageCache assetLoader;
	static public TimerManager timers;
	static public WidgetRegistry widgetRegistry;
	static public SceneRegistry controller;
	static public ConfigData configData;
	
	static public GameActivity activity = null;
	
	static {
		dataStore = new Pool();
		
		assetLoader = new ImageCache();
		
		timers = new TimerManager();
		
		widgetRegistry = new WidgetRegistry();
		
		controller = new SceneRegistry();
		widgetRegistry.register(controller);
		
		configData = new ConfigData();
	}
}
