/*
 * Title screen layer. The constructor places seven buttons at fixed positions. enter starts the
 * looping rest music only if it is not already playing, then reloads saved progress. draw paints
 * the background, and back switches to the exit confirmation layer. The static prefs store is
 * shared with the continue and new-game buttons, which read and write its "newgame" flag.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.storage.Preferences;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.layer.Layer;

public class TitleMenu extends Layer {
	/**
	 * Static so that both title buttons use the same store. They read "newgame" with a default of
	 * true, so a fresh install counts as no game started.
	 */
	static Preferences prefs = Preferences.open("newgame");
	public TitleMenu() {
		{
			Sprite img = Globals.assetLoader.findImage("title_button_continue");
			addChild(new TitleContinueButton(this, 657, 305, img));
		}

		{
			Sprite img = Globals.assetLoader.findImage("title_button_new");
			addChild(new TitleNewGameButton(this, 657, 376, img));
		}

		{
			Sprite img = Globals.assetLoader.findImage("title_button_help");
			addChild(new TitleHelpButton(this, 593, 445, img));
		}

		{
			Sprite img = Globals.assetLoader.findImage("title_button_credit");
			addChild(new CreditButton(this, 719, 445, img));
		}

		{
			Sprite img = Globals.assetLoader.findImage("title_button_more");
			addChild((new SoundTestButton(this, 414, 456, img)));
		}

		addChild((new LevelButton(this, 767, 28, Globals.assetLoader.findImage("title_button_exit"))).initAndReturn());

		{			
			addChild(new SoundToggleButton(this, 33, 28, Globals.assetLoader
					.findImage("sound_on")));
		}
	}

	@Override
	public boolean handleTouch(int pointerId, int type, float x, float y) {
		return false;
	}

	@Override
	public void enter() {
		// Checking isPlaying first keeps the music from restarting each time the title is entered
		// again.
		if (!GameUtil.audioManager.getMusic("bgm_rest").isPlaying()) {
			GameUtil.audioManager.getMusic("bgm_rest").setLooping(true);
			GameUtil.audioManager.getMusic("bgm_rest").start();
		}
		
		// Progress is reloaded on every enter, so returning to the title picks up whatever was
		// saved since.
		GameProgress.loadProgress();
	}
	
	@Override
	public void refresh() {
	}

	@Override
	public void suspend() {
	}

	@Override
	public void draw() {
		batch.drawSprite(Globals.assetLoader.findImage("title_bg"), 0, 0, 0, 0,
				1.f, 1.f, 0, -1);
	}

	@Override
	public void onBack()
	{
		this.switchTo(LevelConfig.EXIT_CONFIRM);		
	}

}
