/*
 * Draws the car window frame and its corner, mirrored horizontally, and makes them jitter. Each
 * shake call made while the 60 ms timer is idle restarts the timer and flips the static
 * shakeOffset between +0.5 and -0.5. Both render and PlayerGun.render add that offset on y.
 */
package com.cymevo.StreetGunfight.player;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.engine.scene.NumberDrawer;

public class PlayerWindow
{
	Sprite windowFrame;			//车窗
	Sprite cornerFrame;			//车窗角边
	
	float windowX;				//车窗位置X
	float windowY;				//车窗位置Y
	
	int shakeTimer = -1;
	float shakeAmount = 0.5f;
	public static float shakeOffset;
	
	public PlayerWindow load()
	{
		windowFrame = Globals.assetLoader.findImage("player_window");
		cornerFrame = Globals.assetLoader.findImage("player_window_corner");
	
		shakeTimer = Globals.timers.acquire();
		
		windowX = 865f;
		windowY = 495f;

		shakeOffset = shakeAmount;
		return this;
	}
	
	public void shake(int delta)
	{
		if (!Globals.timers.isRunning(shakeTimer))
		{
			Globals.timers.startTimer(shakeTimer, 60);
			shakeOffset = 0f - shakeOffset;
		}
	}
	
	public void render(NumberDrawer d)
	{
		d.drawScaled(windowFrame, 800f - windowX, windowY + shakeOffset, 1f, 1f, -1f, 1f, 0f, -1);
		d.drawScaled(cornerFrame, -59f, shakeOffset + 194f, 1f, 1f, -1f, 1f, 0f, -1);
	}
}
