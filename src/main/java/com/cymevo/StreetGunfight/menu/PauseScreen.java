/*
 * Pause layer over "pause_bg" with a resume button, a menu button and a sound toggle. enter pauses
 * the track named by GameProgress.bgmFighting if it is playing. suspend restarts it on loop if it
 * is not, so the fight music is silent only between those two calls.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.layer.Layer;

public class PauseScreen extends Layer
{
	public PauseScreen()
	{
		// The resume button is a ShopResumeButton and the menu button a MenuButton, and both
		// receive this layer as their owner.
		addChild(new ShopResumeButton(this,555,280,Globals.assetLoader.findImage("button_resume")));
		addChild(new MenuButton(this,385,280,Globals.assetLoader.findImage("button_menu")));
		
		// The toggle starts with the "sound_on" image, but each update2 replaces that image
		// according to GameProgress.musicEnabled.
		addChild(new SoundToggleButton(this,585,145,Globals.assetLoader.findImage("sound_on")));
	}
	
	@Override
	public boolean handleTouch(int pointerId,int action,float x,float y){ return false; }
	
	@Override
	public void draw()
	{
		batch.drawScaled(
			Globals.assetLoader.findImage("pause_bg"),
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
		if(GameUtil.audioManager.getMusic(GameProgress.bgmFighting).isPlaying()) GameUtil.audioManager.getMusic(GameProgress.bgmFighting).pause();
	}
	
	@Override
	public void onBack()
	{
		open();
	}
	
	@Override
	public void refresh(){  }
	
	@Override
	public void suspend()
	{
		// bgmFighting is read at each call, so the track restarted is whichever one it names at
		// suspend time.
		if(!GameUtil.audioManager.getMusic(GameProgress.bgmFighting).isPlaying()){
			GameUtil.audioManager.getMusic(GameProgress.bgmFighting).setLooping(true);
			GameUtil.audioManager.getMusic(GameProgress.bgmFighting).start();
		}
	}

}
