/*
 * Button on the MoneyScreen that grows to 1.1 scale while pressed. When clicked, it passes the
 * code "001" to SdkManager.dispatch, with no sound or screen change of its own.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Sprite;
import com.cymevo.sdk.SdkManager;
import com.cymevo.engine.widget.Button;

class MoneyBuyButton001 extends Button
{
	final MoneyScreen owner;
	
	MoneyBuyButton001(MoneyScreen owner,float x,float y,Sprite newImage){
		super(x,y,newImage);
		this.owner = owner;
	}
	
	@Override
	public void onPress()
	{
		setScale(1.1f,1.1f);
	}
	
	@Override
	public void onRelease()
	{
		setScale(1,1);
	}
	
	@Override
	public void onClick()
	{
		SdkManager.dispatch("001");
	}
}
