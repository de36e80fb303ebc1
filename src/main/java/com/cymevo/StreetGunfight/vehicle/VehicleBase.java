/*
 * Shared behaviour for vehicles that shoot at the stage's van, with subclasses filling the tuning
 * fields in init. Each update advances particles, flips a small vertical bob, cycles body frames
 * and fires when the fire timer lapses. It also starts the death sequence once health is zero and
 * deactivates the vehicle off range or after the death timer. handleHit tests a projectile against
 * the vehicle's box, subtracts damage and can trigger explodeIfDestroyed, whose timer guard lets
 * rewards be paid at most once. draw renders the shadow, bobbing body, clipped health bar and
 * particles in that order.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.engine.graphics.BufferUtil;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.engine.scene.NumberDrawer;
import com.cymevo.StreetGunfight.DeferredCleanup;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.StreetGunfight.effect.BulletHitEffect;
import com.cymevo.StreetGunfight.effect.EffectList;
import com.cymevo.StreetGunfight.effect.ExplodeEffect;
import com.cymevo.StreetGunfight.game.projectile.Projectile;
import com.cymevo.engine.Utils;

public abstract class VehicleBase extends Vehicle {
   /**
    * Looked up once at class initialisation, so Globals.assetLoader must be ready before this
    * class is first used.
    */
   static Sprite shadowImage = Globals.assetLoader.findImage("vehicle_shadow");
   static Sprite bloodBackImage = Globals.assetLoader.findImage("vehicle_blood_back");
   static Sprite bloodFrontImage = Globals.assetLoader.findImage("vehicle_blood_front");
   Sprite[] bodyImages;
   /**
    * Frame of bodyImages drawn now; it wraps to 0 after the last frame.
    */
   int bodyIndex = 0;
   /**
    * Handle from Globals.timers. Each instance acquires its own handles for frames, bobbing,
    * firing and death.
    */
   int bodyFrameTimer = Globals.timers.acquire();
   boolean showShadow;
   boolean showHealthBar;
   float healthBarOffsetY;
   /**
    * Its sign flips on every bob tick, so the body alternates between +0.3 and -0.3.
    */
   float bobOffset = 0.3F;
   int bobTimer;
   /**
    * Picks the firing branch in update. Value 1 fires difficulty-scaled bullets, 2 and 4 fire
    * unscaled spread shots, and any other value never fires.
    */
   int weaponType;
   int fireTimer;
   int reloadTime;
   int shotDamage;
   int deathTimer;
   /**
    * Length of the death timer, 800 by default. The body is hidden once more than 450 of it has
    * elapsed.
    */
   int deathDelay;
   String fireSound;
   String hitSound;
   String explodeSound;
   /**
    * Hit and explosion effects owned by this vehicle, capacity argument 10.
    */
   EffectList particles;
   int killScore;
   int cashReward;
   /**
    * Optional hook run once at destruction, before rewards are added.
    */
   Callback deathCallback;

   public VehicleBase() {
      this.bobTimer = Globals.timers.acquire();
      this.fireTimer = Globals.timers.acquire();
      this.deathTimer = Globals.timers.acquire();
      this.deathDelay = 800;
      this.particles = new EffectList(10);
      this.killScore = 0;
      this.cashReward = 0;
      this.activate();
      this.health = this.maxHealth;
   }

   @Override
   public void init() {
   }

   /**
    * Returns 0 on a miss, 1 when the vehicle survives the hit, 2 for the killing hit, and 3 for a
    * hit while health is already at or below zero.
    */
   @Override
   public int handleHit(Projectile projectile) {
      int result = 1;
      int hit = this.isHitBy(projectile);
      if (hit == 1) {
         BulletHitEffect effect = projectile.getEffect();
         if (effect != null) {
            this.particles.add(effect.start());
         }

         if (projectile.getHitSound() != null) {
            GameUtil.audioManager.playSfx(projectile.getHitSound());
         }

         if (this.health > 0) {
            // Damage is a float, so the result is truncated back to int. For example, 1000 minus
            // 40.8 leaves 959.
            this.health = (int)(this.health - projectile.damage);
            if (this.health <= 0) {
               // Clamped to 0 so the health-bar fraction never drops below zero.
               this.health = 0;
               this.explodeIfDestroyed();
               result = 2;
            }
         } else {
            result = 3;
         }

         return result;
      } else {
         return 0;
      }
   }

   @Override
   public void update(int delta) {
      this.particles.update(delta);
      // bob the body up and down
      if (!Globals.timers.isRunning(this.bobTimer)) {
         // The flip happens only when the 60 timer has lapsed, so the bob rate does not depend on
         // how often update runs.
         Globals.timers.startTimer(this.bobTimer, 60);
         this.bobOffset = 0.0F - this.bobOffset;
         this.offset.setY(this.bobOffset);
      }

      if (!Globals.timers.isRunning(this.bodyFrameTimer)) {
         // The frame period is reloadTime split across the frames by integer division: 250 over 4
         // gives 62. bodyImages must be non-empty.
         Globals.timers.startTimer(this.bodyFrameTimer, this.reloadTime / this.bodyImages.length);
         ++this.bodyIndex;
         if (this.bodyIndex >= this.bodyImages.length) {
            this.bodyIndex = 0;
         }
      }

      CashVan player;
      switch(this.weaponType) {
      case 1:
         if (!Globals.timers.isRunning(this.fireTimer)) {
            // The next shot waits reloadTime plus a random jitter of up to a tenth either way, so
            // 250 gives about 225 to 275.
            Globals.timers.startTimer(this.fireTimer, this.reloadTime + BufferUtil.randomInRange(0 - this.reloadTime / 10, this.reloadTime / 10));
            // fireSound only gates whether a sound plays; the clip played is always
            // sfx_bullet_shoot.
            if (this.fireSound != null) {
               GameUtil.audioManager.playSfx("sfx_bullet_shoot");
            }

            player = GameUtil.battleStage.van;
            // The impact point is random inside the van's box, which extends left and up from its
            // getX and getY. Damage rises 10 percent per difficulty step above 1, so 40 at
            // difficulty 3 becomes 48.
            player.hitIfActive(new BulletProjectile(this, player.getX() - Utils.randomInt(0, Utils.round(player.width)), player.getY() - Utils.randomInt(0, Utils.round(player.height)), this.shotDamage * (1.0F + 0.1F * (GameProgress.difficulty - 1))));
         }
         break;
      case 2:
      case 4:
         if (!Globals.timers.isRunning(this.fireTimer)) {
            Globals.timers.startTimer(this.fireTimer, this.reloadTime + BufferUtil.randomInRange(0 - this.reloadTime / 10, this.reloadTime / 10));
            if (this.bodyImages != null) {
               if (this.fireSound != null) {
                  GameUtil.audioManager.playSfx("sfx_bullet_shoot");
               }

               player = GameUtil.battleStage.van;
               // Aimed the same way, but uses the raw shotDamage and fires only when bodyImages is
               // set.
               player.hitIfActive(new SpreadProjectile(this, player.getX() - Utils.randomInt(0, Utils.round(player.width)), player.getY() - Utils.randomInt(0, Utils.round(player.height)), this.shotDamage));
            }
         }
         break;
      default:
         break;
      }

      // Runs every frame as well as from handleHit. Its own guard keeps the death sequence to one
      // start.
      this.explodeIfDestroyed();
      // The body vanishes once more than 450 of the death timer has elapsed. The vehicle
      // deactivates after the timer finishes.
      if (Globals.timers.isRunning(this.deathTimer) && Globals.timers.elapsedMs(this.deathTimer) > 450) {
         this.state.visible = false;
      } else if (Globals.timers.isFinished(this.deathTimer)) {
         this.state.active = false;
      }

      // Leaving the x range from -100 to 1100 deactivates the vehicle without any reward.
      if (this.position.x <= -100.0F || this.position.x >= 1100.0F) {
         this.state.active = false;
      }

   }

   @Override
   public void draw(NumberDrawer drawer) {
      if (this.state.visible) {
         if (this.showShadow) {
            // The shadow width is 95 percent of the vehicle width relative to the shadow sprite.
            // It is placed half a width left of position.x, plus a further 1 percent.
            drawer.drawScaled(shadowImage, this.position.x - this.width / 2.0F - 0.01F * this.width, this.position.y, 0.5F, 0.7F, this.width / shadowImage.getWidth() * 0.95F, 1.2F, 0.0F, -855638017);
         }

         if (this.bodyImages[this.bodyIndex] != null) {
            Sprite body = this.bodyImages[this.bodyIndex];
            float x = this.getX();
            float y = this.getY();
            // bobOffset is added here, matching the value stored in offset.y.
            drawer.drawScaled(body, x, this.bobOffset + y, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F, -1);
         }
      }

      // Drawn whenever enabled, even after state.visible turns false.
      if (this.showHealthBar) {
         drawer.drawScaled(bloodBackImage, this.position.x - this.width / 2.0F - 1.0F, this.position.y - this.height - 20.0F - 1.0F + this.healthBarOffsetY, 0.5F, 0.0F, 1.0F, 1.0F, 0.0F, -1);
         // limit the front bar to the remaining health fraction
         drawer.setClipRect((int)(this.position.x - this.width / 2.0F - bloodFrontImage.getScaledWidth() / 2.0F), (int)(this.position.y - this.height - 20.0F + this.healthBarOffsetY), (int)(bloodFrontImage.getScaledWidth() * (1.0F * this.health / this.maxHealth)), (int)bloodFrontImage.getHeight());
         drawer.drawScaled(bloodFrontImage, this.position.x - this.width / 2.0F, this.position.y - this.height - 20.0F + this.healthBarOffsetY, 0.5F, 0.0F, 1.0F, 1.0F, 0.0F, -1);
         // Clearing the clip keeps later draws, including the particles, unclipped.
         drawer.clearClipRect();
      }

      // Drawn last so hit and explosion effects cover the body and the bar.
      this.particles.draw(drawer);
   }

   /**
    * The box spans getX()-width up to, but not including, getX(), and likewise getY()-height to
    * getY(). A vehicle with no health is never hit.
    */
   public int isHitBy(Projectile projectile) {
      return this.health > 0 && projectile.x >= this.getX() - this.width && projectile.x < this.getX() && projectile.y >= this.getY() - this.height && projectile.y < this.getY() ? 1 : 0;
   }

   public void explodeIfDestroyed() {
      // Once started, the death timer is either running or finished, so this block runs at most
      // once per vehicle.
      if (this.health <= 0 && !Globals.timers.isRunning(this.deathTimer) && !Globals.timers.isFinished(this.deathTimer)) {
         Globals.timers.startTimer(this.deathTimer, this.deathDelay);
         if (this.deathCallback != null) {
            this.deathCallback.run();
         }

         // Rewards are paid here, so the two calls to this method cannot pay them twice.
         GameProgress.money += this.cashReward;
         GameProgress.score += this.killScore;
         DeferredCleanup.addPending(this.explodeSound);

         // Three explosions start at delays 0, 200 and 400. On x they scatter within 40 percent of
         // half the width around the centre; on y they range from about -0.27 to +0.53 of the
         // height. The third argument grows with width, so width 100 gives 0.4 to 0.6.
         for(int delay = 0; delay <= 400; delay += 200) {
            this.particles.add((new ExplodeEffect(this.getX() - this.width / 2.0F + Utils.randomInt(Utils.round(-this.width / 2.0F * 0.8F), Utils.round(this.width / 2.0F * 0.8F)), this.getY() - this.height / 2.0F + Utils.randomInt(Utils.round(-this.height / 3.0F * 0.8F), Utils.round(this.height / 3.0F * 2.0F * 0.8F)), 0.001F * (4.0F * this.width + Utils.randomInt(0, 200)), delay)).start());
         }

      }
   }
}
