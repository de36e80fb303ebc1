/*
 * Configures one vehicle type that fires through weapon branch oneState. init fills every tuning
 * field that VehicleBase reads each frame for movement, body animation, firing, the health bar,
 * rewards and death. update adds nothing to the base behaviour.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.game.GameConfig;

public class ArmyCar1 extends VehicleBase {
   @Override
   public void init() {
      this.state.type = GameConfig.sideRight;
      this.sortKey = GameConfig.sideCenter;
      this.weaponType = GameConfig.oneState;
      this.velocity.setLength(GameConfig.randomEnemySpeed());
      this.position.set(GameConfig.rightSpawnPath());
      // The target keeps the spawn y, so only its x is randomised.
      this.target.setXY(GameConfig.randomX(), this.position.y);
      this.bodyImages = new Sprite[]{Globals.assetLoader.findImage("army_car1_body1"), Globals.assetLoader.findImage("army_car1_body2"), Globals.assetLoader.findImage("army_car1_body3"), Globals.assetLoader.findImage("army_car1_body4")};
      this.showShadow = true;
      this.showHealthBar = true;
      this.healthBarOffsetY = -10.0F;
      this.maxHealth = 1200;
      this.killScore = 220;
      this.cashReward = 120;
      // Size is read from the first body frame, so bodyImages must be assigned before these two
      // lines.
      this.width = this.bodyImages[0].getScaledWidth();
      this.height = this.bodyImages[0].getHeight();
      this.reloadTime = 250;
      this.shotDamage = 40;
      this.fireSound = null;
      this.hitSound = "hit_metal_low";
      this.explodeSound = "explode4";
      // VehicleBase runs this hook once, on destruction, before it adds cash and score.
      this.deathCallback = new ArmyCar1SmokeCallback(this);
   }

   @Override
   public void update(int delta) {
      super.update(delta);
   }
}
