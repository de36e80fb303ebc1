/*
 * Base for modal screen layers: subclasses supply enter, suspend, refresh, touch and back
 * handling, while this class handles parent links, draw depth and touch consumption. Child layers
 * are fetched by id from GameUtil.stageManager, linked back through parentLayer, placed one depth
 * unit above their opener and then entered. A layer whose needsRefresh flag is set runs refresh
 * once, the next time another layer opens it.
 */
package com.cymevo.engine.layer;

import com.engine.scene.AnimationIds;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.widget.Widget;

/**
 * 基础层
 */
public abstract class Layer extends Widget {
	/** 是否模态 */
	public boolean modal = false;
	public Layer parentLayer = null;
	/** 唤醒标记 */
	public boolean needsRefresh = false;

	/** 构造 */
	public Layer() {
		super();
		// A null image stretched over the full 800x480 screen serves as the background mask behind
		// the layer.
		setImageScaled(null, 800f, 480f, 0, 0, 0, 0);// 背景遮罩
		modal = true;// 默认模态
		setShowActionId(AnimationIds.fadeInAnim);
		setHideActionId(AnimationIds.fadeOutAnim);
		setPaused(false);
	}

	/** 暂停当前窗口，并让父窗口重新进入 */
	public void open() {
		suspend();
		setShown(true);
		if (parentLayer != null) {
			parentLayer.enter();
		}
	}

	/** 关闭 */
	public void close() {
		suspend();
		setShown(true);
	}

	/** 进入，获得焦点 */
	public abstract void enter();

	/**
	 * The flag is cleared before refresh runs, so one request produces one refresh.
	 */
	public void resumeIfPending() {
		if (needsRefresh) {
			needsRefresh = false;
			refresh();
		}
	}

	/** 暂停 */
	public abstract void suspend();

	/** 通过flag唤醒，refresh规定需要做的事情 */
	public abstract void refresh();

	@Override
	public boolean onTouchDown(int point, float x, float y) {
		// handleTouch receives type 0 for down, 1 for move and 2 for up. A modal layer reports
		// every touch as handled, so layers beneath it never see the touch.
		boolean res = handleTouch(point, 0, x, y);
		if (modal)
			return true;
		else
			return res;
	}

	@Override
	public boolean onTouchMove(int point, float x, float y) {
		boolean res = handleTouch(point, 1, x, y);
		if (!modal) {
			return res;
		}
		return true;
	}

	@Override
	public boolean onTouchUp(int point, float x, float y) {
		boolean res = handleTouch(point, 2, x, y);
		if (modal) {
			return true;
		}
		return res;
	}

	/** 触屏处理 */
	public abstract boolean handleTouch(int point, int type, float x, float y);

	public abstract void onBack();

	/** 压入一个子窗口 */
	public void pushChild(int lyr) {
		Layer la = GameUtil.stageManager.getLayer(lyr);
		suspend();
		setShown(true);
		la.resumeIfPending();
		la.parentLayer = this;
		// Depth example: an opener at depth 2 places the child at 3.
		la.setDepth(1.0f + this.getDepth());
		la.setActive(true);
		la.enter();
	}

	/** 以另一个子窗口快速替换 */
	public void switchTo(int lyr) {
		Layer la = GameUtil.stageManager.getLayer(lyr);
		suspend();
		la.resumeIfPending();
		la.parentLayer = this;
		la.setDepth(1.0f + this.getDepth());
		la.setActive(true);
		la.enter();
	}

	/** 在另一个子窗口之上 */
	public void stackOn(int lyr) {
		// Unlike pushChild and switchTo, this does not suspend the opener, so both layers keep
		// running.
		Layer la = GameUtil.stageManager.getLayer(lyr);
		la.resumeIfPending();
		la.parentLayer = this;
		la.setDepth(1.0f + this.getDepth());
		la.setActive(true);
		la.enter();
	}

}
