/*
 * A full-screen widget that holds named screens as children and maps each name to the handle the
 * global widget registry assigns. It consumes every touch event, returns false for keys and draws
 * nothing itself.
 */
package com.engine.scene;

import android.view.KeyEvent;

import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;

import java.util.HashMap;

public class SceneRegistry extends Widget {
	
	boolean enabled2 = true;
	HashMap sceneIds;
	int current = -1, pending = -1;
	
	public SceneRegistry() {
		// The map starts with a capacity of 50 entries and is keyed by screen name.
		this.sceneIds = new HashMap(50); 
		setSize(GameActivity.designWidth, GameActivity.designHeight);
	}
	
	public NamedScreen findScene(String name) {
		// Resolves the name to a handle, then the handle to a widget. It returns null for names
		// that were never registered.
		return sceneIds.containsKey(name) ? (NamedScreen) Globals.widgetRegistry.getWidget(
				((Integer) sceneIds.get(name)).intValue()) : null;
	}

	@Override
	public void onStateChanged(int state) {}

	@Override
	public boolean onTouchDown(int pid, float tx, float ty) {
		return true; 
	}

	@Override
	public boolean onTouchMove(int pid, float tx, float ty) {
		return true;
	}

	@Override
	public boolean onTouchUp(int pid, float tx, float ty) {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onEvent(int event, int sender) {
		
	}

	@Override
	public void onUpdate() {}
	
	@Override
	public void onStateApplied(int state) {}
	
	@Override
	public void onStateFinished(int actionId) {}
	
	@Override
	public void draw(NumberDrawer renderer) {}

	public void register(NamedScreen scene, boolean immediate) {
		// A handle of -1 marks a screen that is not yet registered, so null screens and repeat
		// calls are skipped.
		if(scene != null && scene.handle == -1) {
			int handle = Globals.widgetRegistry.register(scene);
			
			// New screens start hidden. With immediate set, onEnter runs right after the screen is
			// added as a child.
			scene.setShown(false);
			sceneIds.put(scene.getName(), handle);
			addChildById(handle);
			
			if(immediate) {
				scene.onEnter();
			}
		}
	}
}
