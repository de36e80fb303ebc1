/*
 * Lose layer drawing "lose_bg", with a retry button at (555, 280) and a menu button at (385, 280).
 * Its onBack is reached from LoseMenuButton after progress is reloaded. It calls open() and then
 * pushes LevelConfig.TITLE_MENU onto the PLAY layer.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.engine.layer.Layer;

public class LoseScreen extends Layer
{
	public LoseScreen()
	{
		addChild(new RetryButton(this,555,280,Globals.assetLoader.findImage("button_retry")));
		addChild(new LoseMenuButton(this,385,280,Globals.assetLoader.findImage("button_menu")));
	}
	
	@Override
	public boolean handleTouch(int pointerId,int action,float x,float y){ return false; }
	
	@Override
	public void draw()
	{
		batch.drawScaled(
			Globals.assetLoader.findImage("lose_bg"),
			400,220,
			0.5f,0.5f,
			1,1,
			0,
			-1);
	}
	
	@Override
	public void enter(){  }
	
	@Override
	public void onBack()
	{
		open();
		GameUtil.stageManager.getLayer(LevelConfig.PLAY).pushChild(LevelConfig.TITLE_MENU);
	}
	
	@Override
	public void refresh(){  }
	
	@Override
	public void suspend(){  }
}
