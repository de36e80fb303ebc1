/*
 * Full-screen info page chosen by the static pageIndex, which is read on every draw. Pages 0 to 5
 * show a weapon image with three stats from GameProgress.levelParams for the current level, plus
 * the next level's stats beside them. Higher pages show an item image. Any touch calls onBack,
 * which closes the layer.
 */
package com.cymevo.StreetGunfight.menu;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.layer.Layer;

public class WeaponInfoScreen extends Layer
{
	/**
	 * This field is static, so it is shared by every instance and must be set before the layer is
	 * drawn.
	 */
	public static int pageIndex = 0;
	
	@Override
	public boolean handleTouch(int pointerId,int action,float x,float y)
	{
		onBack();
		return false;
	}
	
	@Override
	public void draw()
	{
		Sprite image = Globals.assetLoader.findImage("number_price");
		if(pageIndex<6){
			Sprite img = Globals.assetLoader.findImage("info_weapen"+pageIndex);
			batch.drawScaled(img,400,240,0.5f,0.5f,1,1,0,-1);
			// weaponState is mapped to a zero-based row and clamped at 0, so a state of 0 or 1
			// gives row 0 and a state of 3 gives row 2.
			int lv = GameProgress.weaponState[pageIndex]-1;
			if(lv<0)lv = 0;
			switch(pageIndex){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				// Each value is drawn with the "number_price" digit image at 0.57 scale, in rows
				// 32 units apart at y 215, 247 and 279. The current level is at x 395 and the next
				// level at x 537.
				batch.drawNumber(image,395,215,0,0.5f,0.57f,0.57f,0,GameProgress.levelParams[pageIndex][lv][0],-2,-1);
				batch.drawNumber(image,395,247,0,0.5f,0.57f,0.57f,0,GameProgress.levelParams[pageIndex][lv][1],-2,-1);
				batch.drawNumber(image,395,279,0,0.5f,0.57f,0.57f,0,GameProgress.levelParams[pageIndex][lv][2],-2,-1);
				// stats of the next weapon level, if there is one
				if(lv<2){
					batch.drawNumber(image,537,215,0,0.5f,0.57f,0.57f,0,GameProgress.levelParams[pageIndex][lv+1][0],-2,-1);
					batch.drawNumber(image,537,247,0,0.5f,0.57f,0.57f,0,GameProgress.levelParams[pageIndex][lv+1][1],-2,-1);
					batch.drawNumber(image,537,279,0,0.5f,0.57f,0.57f,0,GameProgress.levelParams[pageIndex][lv+1][2],-2,-1);
				}
				break;
			}
		}else{
			// Item pages are numbered from 6, so pageIndex 7 loads "info_item1".
			Sprite img = Globals.assetLoader.findImage("info_item"+(pageIndex-6));
			batch.drawScaled(img,400,240,0.5f,0.5f,1,1,0,-1);
		}
	}
	
	@Override
	public void enter(){  }
	
	@Override
	public void onBack()
	{
		close();
	}
	
	@Override
	public void refresh(){  }
	
	@Override
	public void suspend(){  }
}
