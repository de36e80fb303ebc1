/*
 * Title-menu button drawn at 1.2 scale from onInit. Press shrinks it to 1.13 and tints it gray,
 * and release restores both. Clicking calls the owner TitleMenu's onBack and then plays
 * "reload_fail".
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Color;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.widget.Button;

class LevelButton extends Button
{
	final TitleMenu owner;
	
	LevelButton(TitleMenu owner,float x,float y,Sprite newImage){
		super(x,y,newImage);
		this.owner = owner;
	}
	
	@Override
	public void onInit()
	{
		setScale(1.2f,1.2f);
	}
	
	@Override
	public void onPress()
	{
		setScale(1.13f,1.13f);
		setColor(new Color(0xff999999));
	}
	
	@Override
	public void onRelease()
	{
		setScale(1.2f,1.2f);
		setColor(new Color(0xffffffff));
	}
	
	@Override
	public void onClick()
	{
		owner.onBack();
		GameUtil.audioManager.playSfx("reload_fail");
	}
}
