/*
 * Loading screen that spreads asset loading over many update calls in three phases. The phases
 * load image files from the asset dirs, then named images from pairs of lines in data/path.txt,
 * then GameUtil.preloadFiles through ResourcePool. phase and index persist between calls, so each
 * update resumes where the last one stopped. Once phase reaches 3, the screen sets itself shown.
 * Touches are swallowed and the back key is consumed while loading.
 */
package com.cymevo.engine.task;

import android.os.SystemClock;
import android.view.KeyEvent;

import com.engine.graphics.Globals;
import com.engine.res.ResourcePool;
import com.engine.scene.NamedScreen;
import com.engine.scene.NumberDrawer;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.TitleLayer;
import com.cymevo.engine.Utils;
import com.cymevo.engine.widget.Widget;

// 读取
public class LoaderScene extends NamedScreen {
	int phase;
	int index;
	Widget layer;
	long elapsedTotal = 0;
	public LoaderScene() {
		super("Loader");
		setSize(800f, 480f);
		imageFiles = Utils.listAssets(GameUtil.assetDirs, GameUtil.assetFilters);
		paths = Utils.readLines("data/path.txt");
		resources = Utils.emptyStrings();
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
		// Resetting here makes the next activation restart loading from the first image.
		phase = 0;
		index = 0;
	}

	@Override
	public void draw(NumberDrawer surface) {
		// 进来2s后就不loading了，我们需要设定黑幕
		if (elapsedTotal > 2000 && !TitleLayer.showTitleBg) {
			TitleLayer.showTitleBg = true;
			layer.draw(surface);
		}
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
		if (arg0 == KeyEvent.KEYCODE_BACK)
			return true;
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
		Globals.controller.findScene("Root").setActive(true);
	}

	@Override
	public void onUpdate() {
		// 读完执行下一步
		long sumval = 0;
		switch (phase) {
		case 0:
			// Each update keeps loading items until about 400 ms of this thread's CPU time have
			// been spent. SystemClock.currentThreadTimeMillis counts thread time, not wall time.
			while (phase == 0) {

				long etm = SystemClock.currentThreadTimeMillis();
				if (imageFiles != null && imageFiles.length > 0 && index < imageFiles.length) {
					// 名字中带"/_"的资源不在这里读
					String name = imageFiles[index];
					// lastIndexOf returns -1 only when the name has no "/_". Names containing it
					// are skipped, but index still advances past them.
					if (imageFiles[index].lastIndexOf("/_") == -1)
						Globals.assetLoader.loadImage(name);
					index++;
				} else {
					index = 0;
					// Advancing the phase ends the while loop, so each update finishes at most one
					// phase.
					phase++;
				}

				// /处理时间
				long eltime = SystemClock.currentThreadTimeMillis() - etm;
				sumval += eltime;
				if (sumval >= 400) {
					sumval %= 400;
					// This break leaves only the while loop; the switch break below then ends the
					// update. elapsedTotal grows only in the else branch, so the slice that
					// crosses 400 ms is not added to it.
					break;
				} else {
					elapsedTotal += eltime;
				}
			}
			break;
		case 1:
			while (phase == 1) {
				// 开读，看看进了几个循环，同样拥有400ms
				long etm = SystemClock.currentThreadTimeMillis();
				if (paths != null && paths.length > 0 && index < paths.length / 2) {
					Globals.assetLoader.loadImageNamed(paths[index * 2], paths[index * 2 + 1]);
					index++;
				} else {
					index = 0;
					phase++;
				}

				// /处理时间
				long eltime = SystemClock.currentThreadTimeMillis() - etm;
				sumval += eltime;
				if (sumval >= 400) {
					sumval %= 400;
					break;
				} else {
					elapsedTotal += eltime;
				}
			}
			break;
		case 2:
			while (phase == 2) {
				// 开读，看看进了几个循环，同样拥有400ms
				long etm = SystemClock.currentThreadTimeMillis();
				if (GameUtil.preloadFiles != null && GameUtil.preloadFiles.length > 0
						&& index < GameUtil.preloadFiles.length) {
					ResourcePool.getInstance().load(GameUtil.preloadFiles[index]);
					index++;
				} else {
					index = 0;
					phase++;
				}

				// /处理时间
				long eltime = SystemClock.currentThreadTimeMillis() - etm;
				sumval += eltime;
				if (sumval >= 400) {
					sumval %= 400;
					break;
				} else {
					elapsedTotal += eltime;
				}
			}
			break;
		case 3:
			// 执行，就是跳到下一帧去
			this.setShown(true);
			break;
		}
	}

	public void setLayer(Widget lyr) {
		if (this.layer != null) {
			// The previous widget is detached by its handle, so the screen holds one widget at a
			// time.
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

	String[] imageFiles;
	String[] paths;
	String[] resources;
}
