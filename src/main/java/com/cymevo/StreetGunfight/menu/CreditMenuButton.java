/*
 * Back button on the CreditScreen. Clicking plays "reload_fail" and then calls the owner's onBack.
 * Press scales it to 0.97 and release restores 1, and whenever pointerId is not -1 it draws
 * "button_menu2" in place of its own sprite.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.widget.Button;

class CreditMenuButton extends Button
{
	final CreditScreen owner;
	
	CreditMenuButton(CreditScreen owner,float x,float y,Sprite newImage){
		super(x,y,newImage);
		this.owner = owner;
	}
	
	@Override
	public void draw()
	{
		if(pointerId!=-1)
		{
			batch.drawSprite(
				Globals.assetLoader.findImage("button_menu2"),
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
		owner.onBack();
	}
}
