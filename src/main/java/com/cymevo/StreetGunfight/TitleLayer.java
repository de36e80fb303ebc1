/*
 * Full-screen widget that draws one of two screens, chosen by the static showTitleBg. When the
 * flag is false it draws the logo centred on white. When it is true it stretches the title
 * background over black and draws a loading image whose alpha steps each time the timer finishes.
 * Each image comes from the asset cache, or is loaded from file if missing.
 */
package com.cymevo.StreetGunfight;

import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.engine.widget.Widget;

/**
 * 标题层<br>
 * 
 */
public class TitleLayer extends Widget {
	int textureId;
	int frame;
	int fadeStep;
	Sprite loadingImage;
	Sprite logoImage;
	Sprite titleBg;

	public static boolean showTitleBg;

	/**
	 * 创建自定义加载界面
	 */
	public TitleLayer() {
		super();
		setImageScaled(null, 800, 480, 0, 0, 0, 0);

		// 加载资源
		titleBg = Globals.assetLoader.findImage("title_bg");
		if (titleBg == null) {
			titleBg = Globals.assetLoader.loadImage("image/title_bg.png");
		}
		logoImage = Globals.assetLoader.findImage("logo2");
		if (logoImage == null) {
			logoImage = Globals.assetLoader.loadImage("image/logo2.png");
		}
		loadingImage = Globals.assetLoader.findImage("loading");
		if (loadingImage == null) {
			loadingImage = Globals.assetLoader.loadImage("image/loading.png");
		}

		// 分配计时器
		textureId = Globals.timers.acquire();
		frame = 0;
		fadeStep = 0;

		// The flag is reset on every construction, so a new TitleLayer always starts on the logo.
		showTitleBg = false;

		setPaused(false);
	}

	@Override
	public void draw() {
		if (!showTitleBg) {
			GameActivity.setClearColor(0xffffffff);
			// 画标志
			batch.drawScaled(logoImage, getWidth() / 2.0f, getHeight() / 2.0f,
					0.5f, 0.5f, 1.0f, 1.0f, 0, 0xffffffff);
		} else {
			// Loading alpha is 255 minus 20 per step: fadeStep 0 to 4 gives 255, 235, 215, 195 and
			// 175.
			GameActivity.setClearColor(0xff000000);
			// 画背景
			batch.drawSprite(titleBg, 0, 0, 0, 0, getWidth() / titleBg.getScaledWidth(),
					getHeight() / titleBg.getHeight(), 0, 0xffffffff);
			// 画loading
			batch.drawScaled(loadingImage, 650, getHeight() - 30, 0.5f, 0.5f, 1.0f,
					1.0f, 0, 0xffffff | ((255 - fadeStep * 20) << 24));
		}
	}

	@Override
	public void update2() {
		// 计时到期时推进loading的淡出步骤
		if (Globals.timers.isFinished(textureId)) {
			Globals.timers.startTimer(textureId, frame);
			fadeStep++;
			// The step wraps at 5, so the fade cycles instead of going transparent.
			if (fadeStep >= 5) {
				fadeStep = 0;
			}			
		}
	}

	@Override
	public void onDeactivate() {
		Globals.timers.startTimer(textureId, frame);
	}
}
