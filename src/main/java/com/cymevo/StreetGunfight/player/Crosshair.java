/*
 * Moves and draws the aiming reticle. moveBy shifts a stored screen point by sensitivity times the
 * drag and clamps it to 0..799 by 0..479. startExpand runs a 100 ms timer, and updateGap turns
 * that timer into a gap of 13 to 16 px. render draws a ring and four line pieces around the point,
 * spaced by the gap. load must run first, because it fetches the sprites and the timer slot that
 * the other methods use.
 */
package com.cymevo.StreetGunfight.player;

import com.engine.graphics.Globals;
import com.engine.graphics.Point2;
import com.engine.graphics.Sprite;
import com.engine.scene.NumberDrawer;
import com.cymevo.StreetGunfight.GameUtil;

//准星
public class Crosshair
{
	// 准星
	Sprite sightVertical;				//垂直瞄准线
	Sprite sightHorizontal;				//水平瞄准线
	Sprite ring;						//圆环

	//瞄准状态
	int timerId = -1;
	/**
	 * Scales every raw moveBy delta, so a 10 px drag moves the reticle 12 px on that axis.
	 */
	Point2 sensitivity = new Point2(1.2f, 1.2f);	//灵敏度
	float minGap = 13f;							//初始瞄准线的间隙
	float maxGap = 16f;							//最大瞄准线的间隙
	float gap = minGap;							//当前瞄准线的间隙

	float posX;
	float posY;
	
	public Crosshair load()
	{
		sightVertical = Globals.assetLoader.findImage("player_sight1");
		sightHorizontal = Globals.assetLoader.findImage("player_sight2");
		ring = Globals.assetLoader.findImage("player_circle");
		
		timerId = Globals.timers.acquire();
		
		posX = GameUtil.designSize.x;
		posY = GameUtil.designSize.y;

		return this;
	}
	
	//移动瞄准线
	public void moveBy(float x, float y)
	{
		posX += sensitivity.x * x;
		if (posX < 0f)
		{
			posX = 0f;
		}
		else if (posX > 799f)
		{
			posX = 799f;
		}

		posY += sensitivity.y * y;
		if (posY < 0f)
		{
			posY = 0f;
		}
		else if (posY > 479f)
		{
			posY = 479f;
		}
	}
	
	//更新瞄准线间隙
	public void updateGap(int delta)
	{
		if (Globals.timers.isRunning(timerId))
		{
			// With a remaining fraction of 0.5 the gap is 13 + 3 * 0.5 = 14.5; once the timer is
			// no longer running, the gap falls back to 13.
			gap = minGap + (maxGap - minGap) * Globals.timers.remainingFraction(timerId);	//根据计时器设置瞄准线间隙
		}
		else
		{
			gap = minGap;
		}
	}
	
	//绘制准星
	public void render(NumberDrawer d)
	{
		// Normalises the gap to 0..1 and maps it onto a ring scale of 0.8..1.2, so a gap of 14.5
		// gives 0.5 and a scale of 1.0.
		float radioGap = (gap - minGap) / (maxGap - minGap);
		float ringScale = 0.8f + radioGap * 0.4f;
			
		// First pass. Each line piece is anchored at its inner end (0 or 1 along its axis), so it
		// starts gap pixels from the centre and reaches outward.
		d.drawScaled(ring, posX, posY, 0.5f, 0.5f, ringScale, ringScale, 0f, -1996488705);
		//准星上下移动的那条线
		d.drawScaled(sightVertical, posX, posY - gap, 0.5f, 1f, 1f, 1f, 0f, -1996488705);
		d.drawScaled(sightVertical, posX, posY + gap, 0.5f, 0f, 1f, 1f, 0f, -1996488705);
		//准星左右移动的那条线
		d.drawScaled(sightHorizontal, posX - gap, posY, 1f, 0.5f, 1f, 1f, 0f, -1996488705);
		d.drawScaled(sightHorizontal, posX + gap, posY, 0f, 0.5f, 1f, 1f, 0f, -1996488705);
		
		//绘制准星(瞄准线)
		d.setBlendMode(2);
		
		//准星中心的圆形
		d.drawScaled(ring, posX, posY, 0.5f, 0.5f, ringScale, ringScale, 0f, -1426063361);
		//准星上下移动的那条线
		d.drawScaled(sightVertical, posX, posY - gap, 0.5f, 1f, 1f, 1f, 0f, -1426063361);
		d.drawScaled(sightVertical, posX, gap + posY, 0.5f, 0f, 1f, 1f, 0f, -1426063361);
		//准星左右移动的那条线
		d.drawScaled(sightHorizontal, posX - gap, posY, 1f, 0.5f, 1f, 1f, 0f, -1426063361);
		d.drawScaled(sightHorizontal, gap + posX, posY, 0f, 0.5f, 1f, 1f, 0f, -1426063361);
		
		// The second pass repeats the same shapes in blend mode 2 with another tint; mode 1 is set
		// again here so that later draws, such as the gun, start in it.
		d.setBlendMode(1);
	}
	
	//扩大准星
	public void startExpand()
	{
		// Each shot restarts the 100 ms expansion, so rapid fire keeps the reticle widened.
		Globals.timers.startTimer(timerId, 100);
	}
}
