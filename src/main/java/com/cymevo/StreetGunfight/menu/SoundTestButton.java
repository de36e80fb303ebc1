/*
 * Title-menu button that grows darker and slightly smaller while pressed. When clicked, it plays
 * "reload_fail" and passes the code "998" to SdkManager.dispatch.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Color;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.sdk.SdkManager;
import com.cymevo.engine.widget.Button;

class SoundTestButton extends Button
{
	final TitleMenu owner;
	
	SoundTestButton(TitleMenu owner,float x,float y,Sprite newImage){
		super(x,y,newImage);
		this.owner = owner;
	}
	
	@Override
	public void onPress()
	{
		setScale(0.97f,0.97f);
		setColor(new Color(0xff999999));
	}
	
	@Override
	public void onRelease()
	{
		setScale(1,1);
		setColor(new Color(0xffffffff));
	}
	
	@Override
	public void onClick()
	{
		GameUtil.audioManager.playSfx("reload_fail");
		SdkManager.dispatch("998");
	}
}
