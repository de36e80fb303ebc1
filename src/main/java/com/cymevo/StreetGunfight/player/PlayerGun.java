/*
 * Holds the player's weapon stats and animates the gun sprite. PlayerScene fills the stats and
 * calls setPosition as the crosshair moves, tryFire and startReload on demand, update each frame
 * and render each draw. Four timer slots drive it: cooldown gates the next shot, recoil scales and
 * pushes the sprite for 100 ms, reload swings the gun away and back, and shell limits the ejection
 * sound. A finished reload is handed out once through takeReloadFinished.
 */
package com.cymevo.StreetGunfight.player;

import com.engine.graphics.AngleUtil;
import com.engine.graphics.Globals;
import com.engine.graphics.Point2;
import com.engine.graphics.Sprite;
import com.engine.geom.Transform;
import com.engine.scene.NumberDrawer;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.effect.Effect;
import com.cymevo.StreetGunfight.effect.ShellEffect;
import com.cymevo.StreetGunfight.geometry.PolarVector;
import com.cymevo.engine.Utils;

//枪
//用来统一调整枪的位置、角度和后坐力等
public class PlayerGun
{
	Sprite weaponFrame;				//枪
	String fireSound;				//开火声
	String reloadSound;				//装弹声
	
	int fireRate;					//射速
	public int clipSize;			//弹夹容量
	int bulletRange;				//射程
	int reloadTime;					//装弹时间

	//射击火花
	Effect muzzleFlash;

	//枪在场景中的位置
	float gunX;
	float gunY;
	
	//枪的角度
	float aimAngle;
	
	//后坐(缩放)
	int recoilTimer = -1;
	float minRecoil = 0f;
	float maxRecoil = 0.1f;
	float recoilScale = minRecoil;
	
	//后坐(平移)
	float minKick = 0f;
	float maxKick = 3f;
	float kickOffset = minKick;
	PolarVector recoilOffset = new PolarVector();
				
	//换弹翻滚
	int reloadTimer = -1;
	float reloadSwing = 0f;
	boolean reloadFinished = false;
	public boolean reloading = false;

	//射击间隔
	int cooldownTimer = -1;
	
	//弹药
	public int ammo = 0;
	
	//抛弹壳
	int shellTimer = -1;
	
	public PlayerGun init(float baseX, float baseY)
	{
		//枪口火焰
		Sprite[] muzzleImages = new Sprite[] {
				GameUtil.findImage("player_firelight_1"),
				GameUtil.findImage("player_firelight_2"),
			};
		muzzleFlash = new Effect(null, muzzleImages, new int[] { 1, 0 }, new int[] { 25, 15 }, new Transform(0f, 0f, 0.5f, 0.5f, 1f, 1f, 0f), 1);
		
		recoilTimer = Globals.timers.acquire();
		reloadTimer = Globals.timers.acquire();
		cooldownTimer = Globals.timers.acquire();
		shellTimer = Globals.timers.acquire();
		
		setPosition(baseX, baseY);
		return this;
	}
	
	public void update(int delta)
	{
		//枪口火焰动画
		if (muzzleFlash != null)
		{
			if (muzzleFlash.playing)
			{
				muzzleFlash.update(delta);
			}
		}
		
		//射击后坐
		if (Globals.timers.isRunning(recoilTimer))
		{
			// Recoil scale rises to 0.1 and kick to 3 px in proportion to the remaining fraction;
			// a fraction of 0.5 gives 0.05 and 1.5 px.
			recoilScale = minRecoil + (maxRecoil - minRecoil) * Globals.timers.remainingFraction(recoilTimer);
			
			kickOffset = minKick + (maxKick - minKick) * Globals.timers.remainingFraction(recoilTimer);
		}
		else
		{
			recoilScale = minRecoil;
			
			kickOffset = minKick;
		}
		
		//换弹翻滚
		if (Globals.timers.isRunning(reloadTimer))
		{
			// Swing is progress * 4, folded at 2 and capped at 1. Progress 0.2 gives 0.8, 0.5
			// gives 2 capped to 1, and 0.9 gives 4 - 3.6 = 0.4. So the gun leaves in the first
			// quarter, stays away for the middle half and returns in the last quarter.
			reloadSwing = Globals.timers.progress(reloadTimer) * 4f;
			if (reloadSwing > 2f)		//2~4后变为2~0
			{
				reloadSwing = 4f - reloadSwing;
			}

			if (reloadSwing > 1f)
			{
				reloadSwing = 1f;
			}
			
			//正在换弹
			reloading = true;
		}
		else if (Globals.timers.isFinished(reloadTimer))
		{
			// Stopping the timer and raising reloadFinished turn the end of a reload into a single
			// event for takeReloadFinished.
			Globals.timers.stopTimer(reloadTimer);
			reloadSwing = 0f;
			
			//换弹结束
			reloading = false;
			reloadFinished = true;
		}
		
		//射击间隔结束
		if (Globals.timers.isFinished(cooldownTimer))
		{
			Globals.timers.stopTimer(cooldownTimer);
		}
	}
	
	public void render(NumberDrawer d)
	{
		//绘制枪口火焰
		d.setBlendMode(2);
		if (muzzleFlash != null)
		{
			muzzleFlash.draw(d);
		}

		d.setBlendMode(1);
		recoilOffset.setPolar(aimAngle, kickOffset);
		// At full swing the sprite moves 600 px left and 800 px down and turns by 54 degrees. The
		// kick is added on x and subtracted on y, and 0.75 of the window shake is added so the gun
		// shakes with the frame.
		d.drawSprite(weaponFrame, gunX + recoilOffset.x - 600f * reloadSwing, 0.75f * PlayerWindow.shakeOffset + (gunY - recoilOffset.y + 800f * reloadSwing),
				262f, 66f, 1.2f + recoilScale, 1.2f + recoilScale, 0f - 0.15f * (360f * reloadSwing), -1);		//绘制枪
	}
	
	/**
	 * Returns true only once per completed reload and clears the flag, so the caller refills the
	 * clip one time.
	 */
	public boolean takeReloadFinished()
	{
		boolean ret = false;
		if (reloadFinished)
		{
			reloadFinished = false;
			ret = true;
		}
		return ret;
	}
	
	//调整枪的位置、角度
	public void setPosition(float baseX, float baseY)
	{
		// The gun trails the crosshair: baseX 400 and baseY 240 put it at 80 + 400 + 40 = 520 and
		// 40 + 240 + 45.6 = 325.6.
		gunX = 80f + baseX + 0.1f * (800f - baseX);
		gunY = 40f + baseY + 0.19f * (480f - baseY);

		float toCrosshairX = gunX - baseX;
		float toCrosshairY = gunY - baseY;
		
		// The angle comes from the base-to-gun offset, (120, 85.6) in that example, subtracted
		// from 360; render uses it to point the kick.
		aimAngle = 360f - AngleUtil.angleBetween(Point2.scratch, new Point2(toCrosshairX, toCrosshairY));
	}
	
	//试着发射
	public boolean tryFire()
	{
		boolean ret = false;
		if (!Globals.timers.isRunning(cooldownTimer) && !Globals.timers.isRunning(reloadTimer))
		{
			int timePassed = Globals.timers.isFinished(cooldownTimer) ? Globals.timers.overtimeMs(cooldownTimer) : 0;
			// Interval in ms from a per-minute rate, minus the time the last cooldown ran over,
			// then rounded. fireRate 600 gives 100 ms, and 30 ms of overtime leaves (int)70.5 =
			// 70, which keeps held fire near the set rate.
			int timeWait = (int)((1000f / (1f * fireRate / 60f)) - timePassed + 0.5f);
			if (timeWait < 0)
			{
				timeWait = 0;
			}
			
			Globals.timers.startTimer(cooldownTimer, timeWait);
			Globals.timers.startTimer(recoilTimer, 100);
			
			muzzleFlash.spriteInfo.position.set(gunX, gunY);
			muzzleFlash.spriteInfo.rotation = Utils.randomInt(0, 360);
			muzzleFlash.start();
			
			GameUtil.currentScene.effects.add(new ShellEffect(200f + gunX, 80f + gunY).start());
			// A shell effect spawns on every shot, but the shell sound plays at most once per 100
			// ms.
			if (!Globals.timers.isRunning(shellTimer))
			{
				Globals.timers.startTimer(shellTimer, 100);
				GameUtil.audioManager.playSfx("shell");	//抛弹壳
			}
			
			GameUtil.audioManager.playSfx(fireSound);
			
			ret = true;
		}
		
		return ret;
	}
	
	//开始换弹
	public void startReload()
	{
		//如果英雄处于开火冷却状态或换弹状态则直接返回
		if (Globals.timers.isRunning(cooldownTimer) || Globals.timers.isRunning(reloadTimer))
		{
			return;
		}
		
		// This returns early while a reload runs, so calling it every frame with an empty clip
		// starts only one reload.
		Globals.timers.startTimer(reloadTimer, reloadTime/*换弹时间*/);
		GameUtil.audioManager.playSfx(reloadSound);			//换弹声
	}
}
