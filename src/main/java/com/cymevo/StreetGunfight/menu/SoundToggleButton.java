/*
 * Button that turns music and sound effects on or off together. Each update2 chooses the
 * "sound_on" or "sound_off" image from GameProgress.musicEnabled, so the icon follows that flag
 * whatever set it.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Color;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.layer.Layer;
import com.cymevo.engine.widget.Button;

class SoundToggleButton extends Button
{
	final Layer owner;
	
	SoundToggleButton(Layer owner,float x,float y,Sprite newImage){
		super(x,y,newImage);
		this.owner = owner;
	}
	
	@Override
	public void update2(){
		super.update2();
		if(GameProgress.musicEnabled){
			image = Globals.assetLoader.findImage("sound_on");
		}else{
			image = Globals.assetLoader.findImage("sound_off");
		}
	}
	
	
	@Override
	public void onPress()
	{
		setScale(0.95f,0.95f);
		setColor(new Color(0xffbbbbbb));
	}
	
	@Override
	public void onRelease()
	{
		setScale(1f,1f);
		setColor(new Color(0xffffffff));
	}
	
	@Override
	public void onClick()
	{
		// The click sound is requested before the toggle runs, while the audio still has its old
		// mute and volume settings.
		GameUtil.audioManager.playSfx("reload_fail");
		// Both flags must be on for a click to switch them off. Any other mix, such as music on
		// and effects off, turns both on, unmuted at volume 1.
		if(GameProgress.musicEnabled&&GameProgress.sfxEnabled){
			GameProgress.musicEnabled = false;
			GameUtil.audioManager.setMuted(true);
			GameProgress.sfxEnabled = false;
			GameUtil.audioManager.setVolume(0f);
		}else{
			GameProgress.musicEnabled = true;
			GameUtil.audioManager.setMuted(false);
			GameProgress.sfxEnabled = true;
			GameUtil.audioManager.setVolume(1f);
		}
	}
}
