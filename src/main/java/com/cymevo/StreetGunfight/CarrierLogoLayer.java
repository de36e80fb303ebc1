/*
 * Full-screen 800 by 480 widget that loads a logo image and takes a timer from Globals.timers.
 * draw only sets a white clear colour. Each update2 checks the timer and, once it has finished,
 * calls setShown(true) on the owner scene. onDeactivate starts the timer with frame, which stays
 * 0.
 */
package com.cymevo.StreetGunfight;

import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.engine.scene.NumberDrawer;
import com.cymevo.engine.widget.Widget;

/**
 * 开场动画层<br>
 * 
 */
public class CarrierLogoLayer extends Widget {
	int textureId;
	int frame;
	Sprite logoImage;

	/**
	 * 创建自定义加载界面
	 */
	public CarrierLogoLayer() {
		super();
		setImageScaled(null, 800, 480, 0, 0, 0, 0);

		// 加载资源
		logoImage = Globals.assetLoader.loadImage("image/logo_dianxin2.png");

		// 分配计时器
		textureId = Globals.timers.acquire();
		frame = 0;

		setPaused(false);
	}

	@Override
	public void draw() {
		GameActivity.setClearColor(0xffffffff);
		// 只清屏，缩放值计算后未被使用
		NumberDrawer renderer = batch;
		Sprite image = logoImage;
		float scaleX = getWidth() / logoImage.getScaledWidth();
		float scaleY = getHeight() / logoImage.getHeight();
	}

	@Override
	public void update2() {
		// 计时到期后结束所在场景
		if (Globals.timers.isFinished(textureId)) {
			getOwnerScene().setShown(true);
		}
	}

	@Override
	public void onDeactivate() {
		Globals.timers.startTimer(textureId, frame);
	}
}
