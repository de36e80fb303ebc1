/*
 * Renders and drives the back button owned by a ResultScreen. While a pointer holds it, draw shows
 * the pressed sprite. Press and release shrink and restore its scale, and a click plays a sound
 * and then calls the screen's onBack.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.widget.Button;

class BackButton extends Button {
	final ResultScreen menu;

	BackButton(ResultScreen m, float x, float y, Sprite img) {
		super(x, y, img);
		menu = m;
	}

	@Override
	public void draw() {
		if (pointerId != -1)// 按下
		{
			batch.drawSprite(Globals.assetLoader.findImage("button_menu2"), 0,
					0, 0, 0, 1, 1, 0, -1);
		} else {
			super.draw();
		}
	}

	@Override
	public void onPress() {
		setScale(.97f, .97f);
	}

	@Override
	public void onRelease() {
		setScale(1, 1);
	}

	@Override
	public void onClick() {
		GameUtil.audioManager.playSfx("reload_fail");
		menu.onBack();
	}
}
