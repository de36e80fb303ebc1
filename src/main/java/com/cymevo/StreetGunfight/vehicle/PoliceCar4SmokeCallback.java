/*
 * Damages a stage rectangle reaching 10 units beyond its owner's box on both sides, spanning two
 * thirds of height above y to one third below, with 300.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.cymevo.StreetGunfight.GameUtil;

class PoliceCar4SmokeCallback implements Callback {
   final PoliceCar4 owner;

   PoliceCar4SmokeCallback(PoliceCar4 owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      GameUtil.battleStage.damageArea(this.owner.getX() - this.owner.width - 10.0F, this.owner.getY() - this.owner.height + this.owner.height / 3.0F, this.owner.getX() + 10.0F, this.owner.getY() + this.owner.height / 3.0F, 300);
   }
}
