package com.cymevo.StreetGunfight;

import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.engine.render.Batch;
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
		logoImage = Globals.assetLoader.load("image/logo_dianxin2.png");

		// 分配计时器
		textureId = Globals.timers.allocate();
		frame = 0;

		setPaused(false);
	}

	@Override
	public void draw() {
		GameActivity.setClearColor(0xffffffff);
		// 只清屏，缩放值计算后未被使用
		Batch renderer = batch;
		Sprite image = logoImage;
		float scaleX = getWidth() / logoImage.getScaledWidth();
		float scaleY = getHeight() / logoImage.getHeight();
	}

	@Override
	public void update() {
		// 计时到期后结束所在场景
		if (Globals.timers.isElapsed(textureId)) {
			getOwnerScene().setFinished(true);
		}
	}

	@Override
	public void release() {
		Globals.timers.restart(textureId, frame);
	}
}
