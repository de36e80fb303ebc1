package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.data.GameProgress;
import com.cymevo.engine.layer.Layer;

public class PauseScreen extends Layer
{
	public PauseScreen()
	{
		addChild(new ResumeButton(this,555,280,Globals.assetLoader.getSprite("button_resume")));
		addChild(new MenuButton(this,385,280,Globals.assetLoader.getSprite("button_menu")));
		
		addChild(new SoundToggleButton2(this,585,145,Globals.assetLoader.getSprite("sound_on")));
	}
	
	@Override
	public boolean handleTouch(int action,int pointerId,float x,float y){ return false; }
	
	@Override
	public void draw()
	{
		batch.draw(
			Globals.assetLoader.getSprite("pause_bg"),
			400,220,
			0.5f,0.5f,
			1,1,
			0,
			-1);
	}
	
	@Override
	public void onActiveChanged(boolean isActive){ }
	
	@Override
	public void onVisibilityChanged(boolean isVisible){ }
	
	@Override
	public void enter()
	{
		if(GameUtil.audioManager.getPlayer(GameProgress.bgmFighting).isPlaying()) GameUtil.audioManager.getPlayer(GameProgress.bgmFighting).pause();
	}
	
	@Override
	public void draw2()
	{
		open();
	}
	
	@Override
	public void refresh(){  }
	
	@Override
	public void suspend()
	{
		if(!GameUtil.audioManager.getPlayer(GameProgress.bgmFighting).isPlaying()){
			GameUtil.audioManager.getPlayer(GameProgress.bgmFighting).setLooping(true);
			GameUtil.audioManager.getPlayer(GameProgress.bgmFighting).start();
		}
	}

}
