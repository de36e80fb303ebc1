/*
 * Layer built from the "money_bg" image and four buttons. A close button sits at (600, 140), and
 * three buy buttons are stacked at x 530, y 190, 242 and 295; they dispatch the codes "001" to
 * "003". Entering this layer changes no music.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.cymevo.engine.layer.Layer;

public class MoneyScreen extends Layer
{
	public MoneyScreen()
	{
		addChild(new MoneyCloseButton(this,600,140,Globals.assetLoader.findImage("money_button_close")));
		addChild(new MoneyBuyButton001(this,530,190,Globals.assetLoader.findImage("money_button_buy")));
		addChild(new MoneyBuyButton002(this,530,242,Globals.assetLoader.findImage("money_button_buy")));
		addChild(new MoneyBuyButton003(this,530,295,Globals.assetLoader.findImage("money_button_buy")));
	}
	
	@Override
	public boolean handleTouch(int pointerId,int action,float x,float y){ return false; }
	
	@Override
	public void draw()
	{
		// The background is drawn at 0.75 horizontal and 0.8 vertical scale around (410, 220),
		// where the other screens draw theirs at scale 1.
		batch.drawScaled(
			Globals.assetLoader.findImage("money_bg"),
			410,220,
			0.5f,0.5f,
			0.75f,0.8f,
			0,
			-1);
	}
	
	@Override
	public void enter(){  }
	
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
