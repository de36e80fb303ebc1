/*
 * Win layer drawing "win_bg", with a next button at (555, 300) and a menu button at (385, 300).
 * Both paths advance GameProgress.stageNum and save it. They differ in what is pushed onto the
 * PLAY layer afterward: the shop for next, and the title menu here.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.layer.Layer;

public class WinScreen extends Layer
{
	public WinScreen()
	{
		addChild(new NextButton(this,555,300,Globals.assetLoader.findImage("button_next")));
		addChild(new WinMenuButton(this,385,300,Globals.assetLoader.findImage("button_menu")));
	}
	
	@Override
	public boolean handleTouch(int pointerId,int action,float x,float y){ return false; }
	
	@Override
	public void draw()
	{
		batch.drawScaled(
			Globals.assetLoader.findImage("win_bg"),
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
		// Incrementing before saveProgress writes the advanced stage, so the menu route keeps the
		// same progress as pressing next.
		GameProgress.stageNum ++;
		GameProgress.saveProgress();
		GameUtil.stageManager.getLayer(LevelConfig.PLAY).pushChild(LevelConfig.TITLE_MENU);
	}
	
	@Override
	public void refresh(){  }
	
	@Override
	public void suspend(){  }
}
