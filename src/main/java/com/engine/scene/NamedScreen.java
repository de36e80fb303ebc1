/*
 * Base for named widgets sized to the design resolution. Subclasses supply enter, exit, confirm
 * and release hooks, and the state callbacks dispatch states 9 and 10 to those hooks.
 */
package com.engine.scene;

import com.engine.graphics.GameActivity;

public abstract class NamedScreen extends Widget {
	
	String sceneName;
	
	public NamedScreen(String name) {
		sceneName = name;
		setSize(GameActivity.designWidth, GameActivity.designHeight);
	}
	
	@Override
	public void onEvent(int event, int sender) {}

	public abstract void onEnter();
	public abstract void onExit();
	
	public abstract void onConfirmRelease();
	public abstract void onCancelRelease();
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		// Every activation change, on or off, also sets the status to 1.
		setStatus(1);
	}
	
	@Override
	public void onStateChanged(int state) {
		switch(state) {
		case 9:
			onConfirm();
			break;
		case 10:
			onExit();
			break;
		}
	}
	
	@Override
	public void onStateApplied(int state) {
		switch(state) {
		case 9:
			onConfirmRelease();
			break;
		case 10:
			onCancelRelease();
			break;
		}
	}
	
	public abstract void onConfirm();

	public String getName() {
		return sceneName;
	}
}
