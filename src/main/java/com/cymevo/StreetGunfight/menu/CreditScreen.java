/*
 * Credits layer that draws the "credit_bg3" image and holds one back button at (630, 400).
 * Entering it starts the "bgm_rest" track on loop, and clicking the button reaches onBack, which
 * calls open().
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.layer.Layer;

public class CreditScreen extends Layer
{
	public CreditScreen()
	{
		addChild(new CreditMenuButton(this,630,400,Globals.assetLoader.findImage("button_menu")));
	}
	
	@Override
	public boolean handleTouch(int pointerId,int action,float x,float y){ return false; }
	
	@Override
	public void draw()
	{
		batch.drawScaled(
			Globals.assetLoader.findImage("credit_bg3"),
			400,240,
			0.5f,0.5f,
			1,1,
			0,
			-1);
	}
	
	@Override
	public void enter()
	{
		// The isPlaying check keeps a track that is already running from being restarted when this
		// screen is entered again.
		if(!GameUtil.audioManager.getMusic("bgm_rest").isPlaying()){
			GameUtil.audioManager.getMusic("bgm_rest").setLooping(true);
			GameUtil.audioManager.getMusic("bgm_rest").start();
		}
	}
	
	@Override
	public void onBack()
	{
		open();
	}
	
	@Override
	public void refresh(){  }
	
	@Override
	public void suspend(){  }
}
