/*
 * Adapts the engine's scene widget to a simpler model: it keeps a sprite and the inherited
 * renderer, routes draw(NumberDrawer) to draw() and onUpdate to update2. Every state, event, touch
 * and key callback gets an empty or false body, so subclasses such as Button override only the
 * ones they need.
 */
package com.cymevo.engine.widget;

import android.view.KeyEvent;

import com.engine.graphics.Sprite;
import com.engine.scene.NamedScreen;
import com.engine.scene.NumberDrawer;

/**
 * 基础控件
 */
public class Widget extends com.engine.scene.Widget {
	/** 绘制器 */
	public NumberDrawer batch;
	/** 图片 */
	public Sprite image;

	public Widget() {
		super();
		// The inherited renderer is copied here once; draw() uses this field, not the drawer
		// passed to draw(NumberDrawer).
		batch = renderer;
	}

	/** 设置图片、大小、位置和中心点 */
	public void setImageScaled(Sprite img, float w, float h, float x, float y, float px, float py) {
		image = img;
		setSize(w, h);
		setPosition(x, y);
		setPivot(px, py);
	}

	/** 平移 */
	public void moveBy(float dx, float dy) {
		setPosition(getX() + dx, getY() + dy);
	}

	/** 所在场景 */
	public NamedScreen getOwnerScene() {
		// Walks up the parent chain to the first NamedScreen; returns null if there is none,
		// including when the widget has no parent.
		com.engine.scene.Widget w = parent;
		while (w != null && !(w instanceof NamedScreen)) {
			w = w.parent;
		}
		return (NamedScreen) w;
	}

	/** 绘制 */
	public void draw() {
		// Nothing is drawn while no image is set.
		if (image != null) {
			batch.drawSprite(image, 0, 0, 0, 0, 1, 1, 0, -1);
		}
	}

	/** 每帧更新 */
	public void update2() {}

	/** 离开 */
	public void onExit() {}

	@Override
	public void draw(NumberDrawer render) {
		draw();
	}

	@Override
	public void onUpdate() {
		update2();
	}

	@Override
	public void onStateChanged(int state) {}

	@Override
	public void onEvent(int state, int id) {}

	@Override
	public void onStateApplied(int state) {}

	@Override
	public void onStateFinished(int actionId) {}

	@Override
	public boolean onTouchDown(int pointerId, float x, float y) {
		// Returning false leaves the touch unclaimed, so a plain Widget takes no input.
		return false;
	}

	@Override
	public boolean onTouchMove(int pointerId, float x, float y) {
		return false;
	}

	@Override
	public boolean onTouchUp(int pointerId, float x, float y) {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
}
