/*
 * A pause-screen button that goes back to the title menu. It plays a sound, reloads the saved
 * progress, calls the owner's open, pauses the fight music if it is playing, and pushes the title
 * layer onto the play layer.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.game.GameProgress;

class MenuButton extends LoseMenuButton
{
	MenuButton(PauseScreen owner,float x,float y,Sprite newImage){
		super(owner,x,y,newImage);
	}
	
	@Override
	public void onClick()
	{
		GameUtil.audioManager.playSfx("reload_fail");
		GameProgress.loadProgress();
		owner.open();
		if(GameUtil.audioManager.getMusic(GameProgress.bgmFighting).isPlaying()) GameUtil.audioManager.getMusic(GameProgress.bgmFighting).pause();
		GameUtil.stageManager.getLayer(LevelConfig.PLAY).pushChild(LevelConfig.TITLE_MENU);
	}
}
