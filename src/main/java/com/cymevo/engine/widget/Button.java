/*
 * A sprite widget that turns touches into press, release, click and hold calls, which subclasses
 * override. Only the first pointer down is tracked. When that pointer lifts, onRelease runs, and
 * onClick also runs if the lift is inside the touch area. update2 calls onHold every frame while
 * the pointer stays down.
 */
package com.cymevo.engine.widget;

import com.engine.graphics.Point2;
import com.engine.graphics.Sprite;

/**
 * 按钮：按下、松开、点击（在按钮内松开）、按住
 */
public class Button extends Widget {
	/** 按下的触点，-1 为未按下 */
	public int pointerId = -1;
	/** 触摸区域向外扩展 */
	float touchX = 0;
	float touchY = 0;

	/** (x,y) 为按钮中心 */
	public Button(float x, float y, Sprite img) {
		super();
		// The pivot sits at half size, so (x,y) is the centre; the width uses the scaled width but
		// the height uses the unscaled height.
		setImageScaled(img, img.getScaledWidth(), img.getHeight(), x, y,
				img.getScaledWidth() / 2, img.getHeight() / 2);
	}

	/** 扩大触摸区域 */
	public Button(float x, float y, Sprite img, float tx, float ty) {
		this(x, y, img);
		touchX = tx;
		touchY = ty;
	}

	public Button initAndReturn() {
		onInit();
		return this;
	}

	public void onInit() {}

	public void onPress() {}

	public void onRelease() {}

	public void onClick() {}

	public void onHold() {}

	/**
	 * Tests local coordinates against the sprite box widened by touchX and touchY on each side;
	 * for example, width 100 with touchX 10 accepts x from -10 to 110.
	 */
	boolean inTouchArea(float x, float y) {
		return x >= -touchX && x <= getWidth() + touchX && y >= -touchY && y <= getHeight() + touchY;
	}

	@Override
	public boolean containsPoint(float globalX, float globalY) {
		Point2 local = toLocal(globalX, globalY);
		return inTouchArea(local.x, local.y);
	}

	@Override
	public boolean onTouchDown(int pid, float x, float y) {
		if (pointerId == -1) {
			pointerId = pid;
			onPress();
		}
		// The touch is always claimed, even a second pointer that is otherwise ignored.
		return true;
	}

	@Override
	public boolean onTouchMove(int pid, float x, float y) {
		return true;
	}

	@Override
	public boolean onTouchUp(int pid, float x, float y) {
		if (pid == pointerId) {
			pointerId = -1;
			onRelease();
			if (inTouchArea(x, y)) {
				onClick();
			}
		}
		return true;
	}

	@Override
	public void onStateChanged(int state) {
		super.onStateChanged(state);
		// Entering state 7 while held drops the pointer and fires onRelease but never onClick.
		if (state == 7 && pointerId != -1) {
			pointerId = -1;
			onRelease();
		}
	}

	@Override
	public void update2() {
		if (pointerId != -1) {
			onHold();
		}
	}
}
