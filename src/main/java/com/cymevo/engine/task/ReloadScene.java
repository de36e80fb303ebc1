/*
 * Screen that runs a short reload sequence over successive updates, counted by step. It releases
 * the logo and loading images, waits one update, and then reloads all assets. After that it hides
 * itself, deactivates the Root scene, and unmutes audio unless it was already muted before the
 * pause, as recorded by TaskScene. onDeactivate resets step, so the sequence can run again.
 */
package com.cymevo.engine.task;

import android.view.KeyEvent;

import com.engine.graphics.Globals;
import com.engine.scene.NamedScreen;
import com.engine.scene.NumberDrawer;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.widget.Widget;

public class ReloadScene extends NamedScreen {
	int step = 0;
	Widget layer;

	public ReloadScene() {
		super("Reload");
		setSize(800f, 480f);
		this.setPaused(false);
	}

	@Override
	public void onActiveChanged(boolean arg0) {
		if (layer != null) {
			layer.setActive(arg0);
		}
	}

	@Override
	public void onCancelRelease() {
	}

	@Override
	public void onConfirmRelease() {
	}

	@Override
	public void onDeactivate() {
		step = 0;
	}

	@Override
	public void draw(NumberDrawer surface) {
	}

	@Override
	public void onEnter() {
	}

	@Override
	public void onExit() {
	}

	@Override
	public void onConfirm() {
	}

	@Override
	public boolean onKeyDown(int arg0, KeyEvent arg1) {
		return false;
	}

	@Override
	public boolean onKeyUp(int arg0, KeyEvent arg1) {
		return false;
	}

	@Override
	public void onStateFinished(int arg0) {
	}

	// 屏蔽掉触摸，否则，很容易造成一些失误
	@Override
	public boolean onTouchDown(int arg0, float arg1, float arg2) {
		return true;
	}

	@Override
	public boolean onTouchMove(int arg0, float arg1, float arg2) {
		return true;
	}

	@Override
	public boolean onTouchUp(int arg0, float arg1, float arg2) {
		return true;
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onUpdate() {
		// Step 0 releases images, step 1 does nothing, and step 2 reloads. From step 3 onward,
		// updates only keep incrementing step.
		if (step == 0) {
			Globals.assetLoader.release("logo");
			Globals.assetLoader.release("loading");
		} else if (step == 2) {
			Globals.assetLoader.reloadAll();
			this.setShown(false);
			Globals.controller.findScene("Root").setActive(false);
			// mutedBeforePause is set in TaskScene.onConfirmRelease, so sound the player had muted
			// stays muted.
			if (!TaskScene.mutedBeforePause) {
				GameUtil.audioManager.setMuted(false);
			}
		}
		step++;
	}

	public void setLayer(Widget lyr) {
		if (this.layer != null) {
			super.removeWindow(this.layer.getHandle());
		}
		this.layer = lyr;
		this.addChild(layer);
	}

	@Override
	public void onVisibilityChanged(boolean arg0) {
		if (layer != null) {
			layer.setShown(arg0);
		}
	}

}
