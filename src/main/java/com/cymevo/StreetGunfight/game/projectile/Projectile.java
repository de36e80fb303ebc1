/*
 * Abstract shot that carries an impact point and a damage amount. Subclasses supply the effect and
 * sound used when it hits.
 */
package com.cymevo.StreetGunfight.game.projectile;

import com.cymevo.StreetGunfight.effect.BulletHitEffect;

public abstract class Projectile {
   public float x;
   public float y;
   public float damage;

   public Projectile(float x, float y, float damage) {
      this.x = x;
      this.y = y;
      this.damage = damage;
   }

   public abstract BulletHitEffect getEffect();

   public abstract String getHitSound();
}
