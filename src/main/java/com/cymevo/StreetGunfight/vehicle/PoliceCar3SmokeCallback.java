/*
 * When run once on death, damages the stage rectangle around the owner, 10 units past each side
 * and offset down by a third of its height, passing 300.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.cymevo.StreetGunfight.GameUtil;

class PoliceCar3SmokeCallback implements Callback {
   final PoliceCar3 owner;

   PoliceCar3SmokeCallback(PoliceCar3 owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      GameUtil.battleStage.damageArea(this.owner.getX() - this.owner.width - 10.0F, this.owner.getY() - this.owner.height + this.owner.height / 3.0F, this.owner.getX() + 10.0F, this.owner.getY() + this.owner.height / 3.0F, 300);
   }
}
