/*
 * New-game button on the title menu. When a game already exists, it switches to the NEW_GAME
 * confirmation layer. Otherwise it starts a game directly: it clears the "newgame" flag, resets
 * and saves progress, and pushes the shop.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.widget.Button;

class TitleNewGameButton extends Button {
	final TitleMenu menu;
	TitleNewGameButton(TitleMenu m, float x, float y, Sprite img) {
		super(x, y, img);
		menu = m;
	}
	
	@Override
	public void draw()
	{
		if (pointerId != -1)// 按下
			batch.drawSprite(
					Globals.assetLoader.findImage("title_button_new2"), 0, 0, 0, 0, 1, 1, 0, -1);
        else
            super.draw();		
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
	public void onClick() 
	{
		if(!TitleMenu.prefs.getBoolean("newgame", true))	//确认是否要新开游戏
		{
			menu.switchTo(LevelConfig.NEW_GAME);
			GameUtil.audioManager.playSfx("reload_fail");
		}
		else //直接新开游戏
		{
			// Committing the flag first lets the continue button turn usable on its next update.
			TitleMenu.prefs.putBoolean("newgame", false);
			TitleMenu.prefs.commit();
			GameUtil.audioManager.playSfx("reload_fail");
			// Resets before saving, so the fresh state replaces any earlier save.
			GameProgress.resetProgress();
			GameProgress.saveProgress();
			menu.pushChild(LevelConfig.SHOP);
		}
	}
}
