/*
 * The shot used by weapon branches 2 and 4. On impact it creates a BulletHitEffect at its point
 * and returns its owner's hit sound.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.cymevo.StreetGunfight.effect.BulletHitEffect;
import com.cymevo.StreetGunfight.game.projectile.Projectile;

class SpreadProjectile extends Projectile {
   final VehicleBase owner;

   SpreadProjectile(VehicleBase owner, float x, float y, float damage) {
      super(x, y, damage);
      this.owner = owner;
   }

   @Override
   public BulletHitEffect getEffect() {
      return new BulletHitEffect(this.x, this.y);
   }

   @Override
   public String getHitSound() {
      // The sound comes from the owner at hit time, so all shots from one vehicle share it.
      return this.owner.hitSound;
   }
}
