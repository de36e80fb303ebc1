/*
 * Runs the van whose health mirrors GameProgress.hp. init puts it at x 0 on row 290 and steers it
 * toward x 790. handleHit takes damage from projectiles inside its box; at zero health it starts
 * explosions, the death timer and the battle stage's lose timer. Once the van has arrived, update
 * fires two cannons at the lead enemy, each gated by a GameProgress.itemState level and its own
 * timer. init must run before update or draw, because it creates the sprites, effects and timers.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.StreetGunfight.game.projectile.Projectile;
import com.cymevo.StreetGunfight.effect.BulletHitEffect;
import com.cymevo.StreetGunfight.effect.FireEffect;
import com.cymevo.StreetGunfight.effect.FireLight1Effect;
import com.cymevo.StreetGunfight.effect.FireLight2Effect;
import com.cymevo.StreetGunfight.effect.Effect;
import com.cymevo.StreetGunfight.effect.EffectList;
import com.cymevo.StreetGunfight.effect.ExplodeEffect;
import com.cymevo.engine.Utils;
import com.engine.graphics.BufferUtil;
import com.engine.graphics.Globals;
import com.engine.graphics.Point2;
import com.engine.graphics.Sprite;
import com.engine.scene.NumberDrawer;

public class CashVan extends Vehicle {
	EffectList particles;
	/**
	 * Five flames anchored to the van; all are updated every frame, but draw adds them one at a
	 * time as hp falls below 50, 40, 30, 20 and 10 percent.
	 */
	Effect fire1;
	Effect fire2;
	Effect fire3;
	Effect fire4;
	Effect fire5;
	Sprite shadowSprite;
	Sprite[] bodySprites;
	int bodyFrame = 0;
	int bodyFrameTimer = Globals.timers.acquire();

	int bobCountdown = 0;// countdown until the body bob flips
	float bobOffset = 0.3F;
	float angle = 0;
	float angleSpeed = 0.75F;

	Sprite sparkSprite1;
	/**
	 * Left cannon sprite offset from getX/getY; sparkPos1 adds (6, 15) to it, giving the flash
	 * point (-126, -71).
	 */
	Point2 sparkOffset1 = new Point2(-132, -86);
	Effect cannonLeft;
	int fireTimer1 = -1;
	int fireInterval = 800;
	Point2 sparkPos1 = new Point2(sparkOffset1.x + 6, sparkOffset1.y + 15);
	Sprite sparkSprite2;
	Point2 sparkOffset2 = new Point2(-209, -86);
	Effect cannonRight;
	int fireTimer2 = -1;
	int sparkInterval = 800;
	Point2 sparkPos2 = new Point2(sparkOffset2.x + 5, sparkOffset2.y + 14);

	int deathTimer = -1;

	/**
	 * Base sizes of the left and right cannon projectiles; they grow by 10 and 15 for each item
	 * level above 1.
	 */
	int hitSpread1 = 40;
	int hitSpread2 = 50;

	@Override
	public int handleHit(Projectile p) {
		int result = 1;
		if (containsBullet(p) == 1) {
			BulletHitEffect bhe = p.getEffect();
			if (bhe != null)
				particles.add(bhe.start());

			if (p.getHitSound() != null) {
				// With i = randomInt(0, 100): below 70 plays the projectile's own sound, 70 to 79
				// plays hit_metal2, 80 to 89 plays hit_metal3, and anything higher plays
				// hit_metal4.
				if (p.getHitSound().equals("hit_metal_low")) {
					int i = Utils.randomInt(0, 100);

					if (i < 70) {
						GameUtil.audioManager.playSfx(p.getHitSound());
					} else if (i < 80) {
						GameUtil.audioManager.playSfx("hit_metal2");
					} else if (i < 90) {
						GameUtil.audioManager.playSfx("hit_metal3");
					} else if (i <= 100) {
						GameUtil.audioManager.playSfx("hit_metal4");
					}
				} else {
					GameUtil.audioManager.playSfx(p.getHitSound());
				}
			}

			if (health > 0) {
				// Damage is cut to a fifth, and the int compound assignment truncates: health 100
				// hit for 12 becomes (int) 97.6 = 97.
				health -= 0.2F * p.damage;
				if (health <= 0) {
					health = 0;
					GameProgress.hp = health;

					GameUtil.audioManager.playSfx("explode3");

					// Six explosions, with i = 0, 200, ..., 1000 as the last argument, scatter
					// around a point half a width left of and half a height above getX/getY.
					for (int i = 0; i <= 1000; i += 200) {
						particles.add(new ExplodeEffect(getX()
								- width / 2 + Utils.randomInt(-100, 100), getY()
								- height / 2 + Utils.randomInt(-40, 60),
								0.8F + 0.001F * Utils.randomInt(0, 300), i)
								.start());
					}

					// The van goes inactive at 1100 ms, before the lose timer ends at 1700 ms;
					// returning 2 skips the plain hp copy below.
					Globals.timers.startTimer(deathTimer, 1100);
					Globals.timers.startTimer(GameUtil.battleStage.loseTimer, 1700);
					return 2;
				} else {
					GameProgress.hp = health;
				}
			} else {
				result = 3;
			}
		} else {
			result = 0;
		}

		return result;
	}

	@Override
	public void init() {
		particles = new EffectList(10);

		velocity.setLength(0.3F);
		target.x = 790;
		target.y = 290;
		// Starting on the target's row keeps the path horizontal; moveTowardTarget(0) sets the
		// heading and the arrived flag without moving the van.
		position.setXY(0, target.y);
		health = GameProgress.hp;
		moveTowardTarget(0);

		shadowSprite = Globals.assetLoader.findImage("vehicle_shadow");
		bodySprites = new Sprite[] {
				Globals.assetLoader.findImage("cash_van_body1"),
				Globals.assetLoader.findImage("cash_van_body2") };
		sparkSprite1 = Globals.assetLoader.findImage("cash_van_sp1");
		sparkSprite2 = Globals.assetLoader.findImage("cash_van_sp2");

		width = bodySprites[0].getScaledWidth();
		height = bodySprites[0].getHeight();

		fireTimer1 = Globals.timers.acquire();
		fireTimer2 = Globals.timers.acquire();
		deathTimer = Globals.timers.acquire();

		cannonLeft = new FireLight1Effect(0, 0, 180F);
		cannonRight = new FireLight2Effect(0, 0, 180F);

		fire1 = new FireEffect(this, -158, -18).start();
		fire2 = new FireEffect(this, -120, -52).start();
		fire3 = new FireEffect(this, -155, -80).start();
		fire4 = new FireEffect(this, -45, -27).start();
		fire5 = new FireEffect(this, 4, -40).start();
	}

	@Override
	public void update(int gameTimeDelta) {
		// Clearing active here lets a VehicleList's updateAll free the van's slot right after this
		// call.
		if (Globals.timers.isFinished(deathTimer)) {
			Globals.timers.stopTimer(deathTimer);
			state.active = false;
		}

		fire1.update(gameTimeDelta);
		fire2.update(gameTimeDelta);
		fire3.update(gameTimeDelta);
		fire4.update(gameTimeDelta);
		fire5.update(gameTimeDelta);

		particles.update(gameTimeDelta);

		// The countdown keeps its leftover: from 0 with 16 ms steps it flips, then runs 60, 44,
		// 28, 12, -4 and flips again, so the bob changes every 4 frames.
		if (bobCountdown <= 0) {
			bobCountdown += 60;

			bobOffset = 0 - bobOffset;
			offset.setY(bobOffset);
		}

		bobCountdown -= gameTimeDelta;

		if (!Globals.timers.isRunning(bodyFrameTimer)) {
			Globals.timers.startTimer(bodyFrameTimer, 120 / bodySprites.length);
			bodyFrame++;
			if (bodyFrame >= bodySprites.length)
				bodyFrame = 0;
		}

		if (state.arrived) {
			if (cannonLeft != null) {
				cannonLeft.update(gameTimeDelta);
			}

			if (cannonRight != null) {
				cannonRight.update(gameTimeDelta);
			}

			Vehicle target = GameUtil.battleStage.enemies.findLeadVehicle();
			// The next delay is 800 minus up to 80 per level, so level 3 waits between 560 and 800
			// ms.
			if (target != null && GameProgress.itemState[2] > 0
					&& !Globals.timers.isRunning(fireTimer1)) {
				Globals.timers
						.startTimer(
								fireTimer1,
								fireInterval
										- BufferUtil.randomInRange(
												0,
												fireInterval
														/ 10
														* GameProgress.itemState[2]));

				cannonLeft.spriteInfo.position.set(getX() + sparkPos1.x, getY()
						+ sparkPos1.y);
				cannonLeft.start();

				// The aim point is random inside the target's box, which spans width left of getX
				// and height above getY; level 3 gives size 40 + 2 * 10 = 60.
				CashVanMetalHit hit = new CashVanMetalHit(this, target.getX()
						- Utils.randomInt(0, (int) target.width),
						target.getY()
								- Utils.randomInt(0, (int) target.height),
						hitSpread1 + (GameProgress.itemState[2] - 1) * 10);

				GameUtil.battleStage.enemies.hitVehicle(hit);
			}

			// The right cannon repeats the pattern with itemState[3], fireTimer2 and
			// CashVanMetalHitB; level 2 gives size 50 + 15 = 65.
			target = GameUtil.battleStage.enemies.findLeadVehicle();
			if (target != null && GameProgress.itemState[3] > 0
					&& !Globals.timers.isRunning(fireTimer2)) {
				Globals.timers
						.startTimer(
								fireTimer2,
								sparkInterval
										- BufferUtil.randomInRange(
												0,
												sparkInterval
														/ 10
														* GameProgress.itemState[3]));
				cannonRight.spriteInfo.position.set(getX() + sparkPos2.x,
						getY() + sparkPos2.y);
				cannonRight.start();

				CashVanMetalHitB hit = new CashVanMetalHitB(this,
						target.getX()
								- Utils.randomInt(0, (int) target.width),
						target.getY()
								- Utils.randomInt(0, (int) target.height),
						hitSpread2 + (GameProgress.itemState[3] - 1) * 15);

				GameUtil.battleStage.enemies.hitVehicle(hit);
			}
		}

		angle += angleSpeed * gameTimeDelta;
		angle %= 360;
	}

	@Override
	public void draw(NumberDrawer graphics) {

		if (shadowSprite != null)
			graphics.drawScaled(shadowSprite, getX(), getY(), 1, 0.7F, width
					/ shadowSprite.getWidth(), 1, 0, 0xBBFFFFFF);

		graphics.drawScaled(bodySprites[bodyFrame], getX(), getY(), 1, 1, 1, 1,
				0, 0xFFFFFFFF);

		// Multiplying by 1.0F forces float division: hp 450 of 1000 gives 45, which shows fire1
		// only.
		int percentageHp = (int) (100 * (1.0F * GameProgress.hp / GameProgress.maxHp));

		if (percentageHp < 50)
			fire1.draw(graphics);
		if (percentageHp < 40)
			fire2.draw(graphics);
		if (percentageHp < 30)
			fire3.draw(graphics);
		if (percentageHp < 20)
			fire4.draw(graphics);
		if (percentageHp < 10)
			fire5.draw(graphics);

		if (GameProgress.itemState[2] > 0) {
			graphics.drawScaled(sparkSprite1, getX() + sparkOffset1.x, getY()
					+ sparkOffset1.y, 0, 0, 1, 1, 0, 0xFFFFFFFF);
			if (cannonLeft != null)
				cannonLeft.draw(graphics);
		}

		if (GameProgress.itemState[3] > 0) {
			graphics.drawScaled(sparkSprite2, getX() + sparkOffset2.x, getY()
					+ sparkOffset2.y, 0, 0, 1, 1, 0, 0xFFFFFFFF);
			if (cannonRight != null)
				cannonRight.draw(graphics);
		}

		particles.draw(graphics);
	}

	/**
	 * The box covers width left of getX and height above getY; the left and top edges count as
	 * inside, the right and bottom edges as outside.
	 */
	public int containsBullet(Projectile bullet) {
		if (bullet.x >= (getX() - width)
				&& bullet.x < getX() && bullet.y >= (getY() - height)
				&& bullet.y < getY()) {
			return 1;
		} else {
			return 0;
		}
	}
}
