/*
 * Retry button on the LoseScreen. A click reloads saved progress, starts the stage through
 * GameUtil.gameProgress.startStage and calls the owner's open(). It then raises health to a floor
 * of half the maximum and starts the fight music if it is not playing.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.widget.Button;

class RetryButton extends Button
{
	final LoseScreen owner;
	
	RetryButton(LoseScreen owner,float x,float y,Sprite newImage){
		super(x,y,newImage);
		this.owner = owner;
	}
	
	@Override
	public void draw()
	{
		if(pointerId!=-1)
		{
			batch.drawSprite(
				Globals.assetLoader.findImage("button_retry2"),
				0,0,
				0,0,
				1,1,
				0,
				-1);
			return;
		}
		super.draw();
	}
	
	@Override
	public void onPress()
	{
		setScale(0.97f,0.97f);
	}
	
	@Override
	public void onRelease()
	{
		setScale(1,1);
	}
	
	@Override
	public void onClick()
	{
		GameUtil.audioManager.playSfx("reload_fail");
		// Progress is loaded before startStage, so the stage starts from the saved state.
		GameProgress.loadProgress();
		GameUtil.gameProgress.startStage();
		// The health floor applies next. With maxHp 100, an hp of 30 becomes 50 in both
		// GameProgress.hp and the van's health, while 60 is left alone.
		owner.open();
		// retrying restores at least half of the maximum health
		if(GameProgress.hp<GameProgress.maxHp/2) GameUtil.battleStage.van.health = GameProgress.hp = GameProgress.maxHp/2;
		GameUtil.audioManager.playSfx("reload_fail");
		// start precedes seekTo(0), and the check skips both calls when the track is already
		// playing, so running music is not rewound.
		if(!GameUtil.audioManager.getMusic(GameProgress.bgmFighting).isPlaying()){
			GameUtil.audioManager.getMusic(GameProgress.bgmFighting).start();
			GameUtil.audioManager.getMusic(GameProgress.bgmFighting).seekTo(0);
		}
	}
}
