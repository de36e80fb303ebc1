/*
 * Help button on the title menu. It shows the pressed sprite while held and scales to 0.97 on
 * press. A click switches the menu to the HELP layer and then plays a sound.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.engine.widget.Button;

class TitleHelpButton extends Button {
	final TitleMenu menu;
	TitleHelpButton(TitleMenu m, float x, float y, Sprite img) {
		super(x, y, img);
		menu = m;
	}

	@Override
	public void draw() {
		if (pointerId != -1)// 按下
		{
			batch.drawSprite(
					Globals.assetLoader.findImage("title_button_help2"), 0, 0, 0, 0, 1, 1, 0, -1);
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
		menu.switchTo(LevelConfig.HELP);

		GameUtil.audioManager.playSfx("reload_fail");
	}
}
