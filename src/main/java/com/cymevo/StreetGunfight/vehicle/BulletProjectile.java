/*
 * A hit-scan shot fired by a vehicle. On impact it spawns a BulletHitEffect at its point and
 * reports its owner's hit sound.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.cymevo.StreetGunfight.effect.BulletHitEffect;
import com.cymevo.StreetGunfight.game.projectile.Projectile;

class BulletProjectile extends Projectile {
   final VehicleBase owner;

   BulletProjectile(VehicleBase owner, float x, float y, float damage) {
      super(x, y, damage);
      this.owner = owner;
   }

   @Override
   public BulletHitEffect getEffect() {
      return new BulletHitEffect(this.x, this.y);
   }

   @Override
   public String getHitSound() {
      // Read after the hit, so the owner's current hitSound is used.
      return this.owner.hitSound;
   }
}
