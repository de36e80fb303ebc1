/*
 * Confirmation layer with Yes and No buttons over the "newgame_bg" image. enter pauses "bgm_rest"
 * if it is playing, and suspend starts it again on loop if it is not, so the track stays silent
 * between those two calls.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.layer.Layer;

public class NewGameScreen extends Layer
{
	public NewGameScreen()
	{
		setImageScaled(null,800,480,400,240,400,240);
		addChild(new YesButton(this,385,330,Globals.assetLoader.findImage("button_yes")));
		addChild(new NoButton(this,555,330,Globals.assetLoader.findImage("button_no")));
	}
	
	@Override
	public boolean handleTouch(int pointerId,int action,float x,float y){ return false; }
	
	@Override
	public void draw()
	{
		// The background is placed at GameUtil.designSize rather than at fixed coordinates like
		// the other screens.
		batch.drawScaled(Globals.assetLoader.findImage("newgame_bg"),GameUtil.designSize.x,GameUtil.designSize.y,0.5f,0.5f,1,1,0,-1);
	}
	
	@Override
	public void enter()
	{
		if(GameUtil.audioManager.getMusic("bgm_rest").isPlaying()) GameUtil.audioManager.getMusic("bgm_rest").pause();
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
		// The track only restarts when it is not playing, so one already running is left as it is.
		if(!GameUtil.audioManager.getMusic("bgm_rest").isPlaying()){
			GameUtil.audioManager.getMusic("bgm_rest").setLooping(true);
			GameUtil.audioManager.getMusic("bgm_rest").start();
		}
	}

}
