/*
 * Continue button on the title menu. It reads the shared "newgame" preference, which defaults to
 * true when no game has been started. While that flag is true the button stays dimmed and a click
 * does nothing but play the sound.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.engine.widget.Button;

class TitleContinueButton extends Button {

	final TitleMenu menu;
	TitleContinueButton(TitleMenu m, float x, float y, Sprite img) {
		super(x, y, img);
		menu = m;
	}

	@Override
	public void draw() {
		if (pointerId != -1)// 按下
			batch.drawSprite(
					Globals.assetLoader.findImage("title_button_continue2"), 0, 0, 0, 0, 1, 1, 0, -1);
		else
			super.draw();
	}


	@Override
	public void update2()
	{
		super.update2();
		
		// Opacity is recomputed on every update, so the button turns fully opaque right after the
		// new-game button clears the flag.
		if(!TitleMenu.prefs.getBoolean("newgame", true))
		{
			setOpacity(1.f);
		}
		else
		{
			setOpacity(0.6f);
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
		// Only a started game opens the shop; otherwise the click just plays the sound.
		if(!TitleMenu.prefs.getBoolean("newgame", true))
			menu.pushChild(LevelConfig.SHOP);
	}
}
