/*
 * Player layer of the battle screen on an 800 by 480 design area. It owns the window frame,
 * crosshair, gun and a 20-slot effect list, and turns one tracked touch into crosshair moves that
 * the gun follows. While a battle is active it advances them each frame. fireShot spends ammo and
 * tests a bullet against enemies and then civilian cars; spawnEffects spends a bomb.
 * configureWeapon loads stats from GameProgress, and switchWeapon uses a toggle timer to swap the
 * gun sprite midway through the reload it starts.
 */
package com.cymevo.StreetGunfight.player;

import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.engine.graphics.Point2;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.StreetGunfight.effect.EffectList;
import com.cymevo.StreetGunfight.effect.ExplodeEffect;
import com.cymevo.engine.Utils;
import com.cymevo.engine.widget.Widget;

public class PlayerScene extends Widget
{
	Sprite weaponFrame2;
	
	public int pointerId = -1;
	Point2 prevTouch = new Point2();
	
	int toggleTimer = -1;
	
	PlayerWindow window;
	Crosshair crosshair;
	public PlayerGun gun;

	EffectList effects;

	public PlayerScene()
	{
		setImageScaled(null, 800f, 480f, GameUtil.designSize.x, GameUtil.designSize.y, GameUtil.designSize.x, GameUtil.designSize.y);

		window = new PlayerWindow().load();
		//构造准星(crosshair)和枪(gun)
		crosshair = new Crosshair().load();
		// The gun is built from the crosshair's position, so the crosshair must load first;
		// configureWeapon below also needs the gun to exist.
		gun = new PlayerGun().init(crosshair.posX, crosshair.posY);
		
		//设置武器数据
		configureWeapon(GameProgress.equippedWeapon);
		
		toggleTimer = Globals.timers.acquire();
		
		effects = new EffectList(20);
	}

	@Override
	public boolean onTouchDown(int index, float x, float y)
	{
		boolean ret = false;
		if (pointerId == -1)
		{
			pointerId = index;
			prevTouch.set(x, y);
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean onTouchMove(int index, float x, float y)
	{
		// A move from an untracked finger adopts that finger without moving the crosshair, so
		// later deltas are measured from this point.
		boolean ret = true;
		if (pointerId == -1)
		{
			pointerId = index;
			prevTouch.set(x, y);
		}
		else if (pointerId == index)
		{
			moveBy(x - prevTouch.x, y - prevTouch.y);
			prevTouch.set(x, y);
		}
		else
		{
			ret = false;
		}
		return ret;
	}

	@Override
	public boolean onTouchUp(int index, float x, float y)
	{
		boolean ret = false;
		if (pointerId == index)
		{
			pointerId = -1;
			moveBy(x - prevTouch.x, y - prevTouch.y);
			ret = true;
		}
		return ret;
	}

	@Override
	public void update2()
	{
		int delta = GameActivity.getFrameDelta();
		if (GameProgress.battleActive)
		{
			window.shake(delta);
			
			//更新准星(crosshair)和枪(gun)
			crosshair.updateGap(delta);
			
			gun.update(delta);
			effects.update(delta);
			
			if (gun.takeReloadFinished())
			{
				gun.ammo = gun.clipSize;
			}
			if (gun.ammo <= 0)
			{
				// With an empty clip this runs every frame; startReload ignores the call while a
				// reload or cooldown timer is running.
				gun.startReload();
			}
			
			//切换武器结束
			if (Globals.timers.isFinished(toggleTimer))
			{
				Globals.timers.stopTimer(toggleTimer);
				// Shows the sprite stored by switchWeapon once its toggle timer has finished.
				gun.weaponFrame = weaponFrame2;
			}
		}
	}
	
	@Override
	public void draw()
	{
		window.render(batch);
		crosshair.render(batch);
		effects.draw(batch);
		//绘制枪
		gun.render(batch);
	}

	/**
	 * Advances only the gun, effects, clip refill and sprite swap, without the battle check,
	 * shake, crosshair gap or automatic reload.
	 */
	public void updateWeapon()
	{
		int delta = GameActivity.getFrameDelta();
		
		gun.update(delta);
		effects.update(delta);
		
		if (gun.takeReloadFinished())
		{
			gun.ammo = gun.clipSize;
		}
		
		//切换武器结束
		if (Globals.timers.isFinished(toggleTimer))
		{
			Globals.timers.stopTimer(toggleTimer);
			gun.weaponFrame = weaponFrame2;
		}
	}
	
	public void fireShot()
	{
		// Ammo is checked before tryFire, so an empty clip starts no timers, flash or sounds.
		if (GameProgress.battleActive)
		{
			// 试着开枪
			if (gun.ammo > 0 && gun.tryFire()) 
			{
				// 准星射击扩大
				crosshair.startExpand();

				// 子弹数 -1
				gun.ammo--;

				// 发射子弹
				PlayerBullet bullet = new PlayerBullet(this, crosshair.posX, crosshair.posY, gun.bulletRange * 2);
				
				// Enemies are tested first; civilian cars are tested only when no enemy reports a
				// hit.
				int hitCount = GameUtil.battleStage.enemies.hitVehicle(bullet);
				if (hitCount == 0)
				{
					GameUtil.battleStage.civilCars.hitVehicle(bullet);
				}
			}
		}
	}

	//显示手雷效果
	public void spawnEffects()
	{
		if (GameProgress.bombNum > 0)
		{
			--GameProgress.bombNum;
			GameProgress.saveBombNum();
			
			// i takes 0, 200, ..., 1000, giving six explosions at random points in x 100..500 and
			// y 300..500 with scale 1.5..2.0. Each explosion gets i as its last argument.
			for (int i = 0; i <= 1000; i += 200)
			{
				GameUtil.battleStage.particles.add(new ExplodeEffect(Utils.randomInt(100, 500), Utils.randomInt(300, 500), 0.01f * Utils.randomInt(150, 200), i).start());
			}

			// After the effects, the whole 800 by 480 area takes 1000 damage.
			GameUtil.battleStage.damageArea(0f, 0f, 800f, 480f, 1000);
		}
	}

	@Override
	public void moveBy(float x, float y)
	{
		if (GameProgress.battleActive)
		{
			crosshair.moveBy(x, y);
			gun.setPosition(crosshair.posX, crosshair.posY);
		}
	}

	public void configureWeapon(int whichWeapon)
	{
		switch (whichWeapon)
		{
			case 0:
				gun.weaponFrame = Globals.assetLoader.findImage("player_mp5");
				gun.fireSound = "mp5_fire";
				break;
			case 1:
				gun.weaponFrame = Globals.assetLoader.findImage("player_p90");
				gun.fireSound = "p90_fire";
				break;
			case 2:
				gun.weaponFrame = Globals.assetLoader.findImage("player_sg556");
				gun.fireSound = "sg556_fire";
				break;
			case 3:
				gun.weaponFrame = Globals.assetLoader.findImage("player_scarh");
				gun.fireSound = "scarh_fire";
				break;
			case 4:
				gun.weaponFrame = Globals.assetLoader.findImage("player_m16a2");
				gun.fireSound = "m16a2_fire";
				break;
			case 5:
				gun.weaponFrame = Globals.assetLoader.findImage("player_m60");
				gun.fireSound = "m60_fire";
				break;
		}
		
		// Weapon state 0 or 1 both map to level row 0, and state 3 maps to row 2.
		int levelNum = GameProgress.weaponState[whichWeapon] - 1;
		if (levelNum < 0)
		{
			levelNum = 0;
		}
		// Each level row holds fire rate, range and clip size in that order; the clip is refilled
		// to the new size.
		gun.fireRate = GameProgress.levelParams[whichWeapon][levelNum][0];
		gun.bulletRange = GameProgress.levelParams[whichWeapon][levelNum][1];
		gun.clipSize = GameProgress.levelParams[whichWeapon][levelNum][2];
		gun.ammo = gun.clipSize;
		
		// Weapons 0 to 4 share reload times of 1400, 1900 and 2400 ms by level, while weapon 5
		// uses 2850, 3350 and 3850 ms. A level outside 0..2 keeps the previous sound and time.
		if (whichWeapon < 5)
		{
			switch (levelNum)
			{
				case 0:
					gun.reloadSound = "reload_short";
					gun.reloadTime = 1400;		//装弹时间
					break;
				case 1:
					gun.reloadSound = "reload_medium";
					gun.reloadTime = 1900;
					break;
				case 2:
					gun.reloadSound = "reload_long";
					gun.reloadTime = 2400;
					break;
			}
		}
		else if (whichWeapon == 5)
		{
			switch (levelNum)
			{
				case 0:
					gun.reloadSound = "M60_reload_short";
					gun.reloadTime = 2850;
					break;
				case 1:
					gun.reloadSound = "M60_reload_medium";
					gun.reloadTime = 3350;
					break;
				case 2:
					gun.reloadSound = "M60_reload_long";
					gun.reloadTime = 3850;
					break;
			}
		}
	}
	
	public void switchWeapon(int id)
	{
		GameProgress.equippedWeapon = id;

		Sprite oldImage = gun.weaponFrame;
		
		//设置新武器参数
		configureWeapon(id);
		
		// The running reload is stopped so that startReload can begin one for the new weapon.
		Globals.timers.stopTimer(gun.reloadTimer);
		//换弹
		gun.startReload();
		
		//交换武器模型
		weaponFrame2 = gun.weaponFrame;
		// The old sprite stays on screen while the new one waits in weaponFrame2.
		gun.weaponFrame = oldImage;
		
		// Half the reload, such as 700 ms of 1400, falls where the swing is held at 1, so the
		// sprite changes while the gun is moved away.
		Globals.timers.startTimer(toggleTimer, gun.reloadTime / 2);
	}
}
