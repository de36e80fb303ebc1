package com.cymevo.StreetGunfight.menu;

import com.engine.storage.Prefs;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.data.GameProgress;
import com.cymevo.engine.layer.Layer;

public class TitleMenu extends Layer {
	static Prefs prefs = Prefs.open("newgame");
	public TitleMenu() {
		{
			Sprite img = Globals.assetLoader.loadSprite("title_button_continue");
			addWidget(new TitleContinueButton(this, 657, 305, img));
		}

		{
			Sprite img = Globals.assetLoader.loadSprite("title_button_new");
			addWidget(new TitleNewGameButton(this, 657, 376, img));
		}

		{
			Sprite img = Globals.assetLoader.loadSprite("title_button_help");
			addWidget(new TitleHelpButton(this, 593, 445, img));
		}

		{
			Sprite img = Globals.assetLoader.loadSprite("title_button_credit");
			addWidget(new CreditButton(this, 719, 445, img));
		}

		{
			Sprite img = Globals.assetLoader.loadSprite("title_button_more");
			addWidget((new SoundTestButton(this, 414, 456, img)));
		}

		Globals.assetLoader.loadSprite("title_button_exit");

		{			
			Globals.resourceFactory.register(new SoundToggleButton(this, 33, 28, Globals.assetLoader
					.loadSprite("sound_on")));
		}
	}

	@Override
	public boolean handleTouch(int type, int pointerId, float x, float y) {
		return false;
	}

	@Override
	public void enter() {
		if (!GameUtil.audioManager.getPlayer("bgm_rest").isPlaying()) {
			GameUtil.audioManager.getPlayer("bgm_rest").setLooping(true);
			GameUtil.audioManager.getPlayer("bgm_rest").start();
		}
		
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
		batch.drawSprite(Globals.assetLoader.loadSprite("title_bg"), 0, 0, 0, 0,
				1.f, 1.f, 0, -1);
	}

	@Override
	public void draw2()
	{
		this.switchTo(LevelConfig.SCENE_BACK);		
	}

}
