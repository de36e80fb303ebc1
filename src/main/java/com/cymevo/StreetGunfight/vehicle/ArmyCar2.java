/*
 * Sets up a tougher variant on weapon branch twoState: more health, reward and shot damage.
 * VehicleBase then drives movement, animation, firing and death from these fields, and update only
 * delegates to it.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.game.GameConfig;

public class ArmyCar2 extends VehicleBase {
   @Override
   public void init() {
      this.state.type = GameConfig.sideRight;
      this.sortKey = GameConfig.sideCenter;
      this.weaponType = GameConfig.twoState;
      this.velocity.setLength(GameConfig.randomEnemySpeed());
      this.position.set(GameConfig.rightSpawnPath());
      // Only the x of the target is random, because y is copied from the spawn position.
      this.target.setXY(GameConfig.randomX(), this.position.y);
      this.bodyImages = new Sprite[]{Globals.assetLoader.findImage("army_car2_body1"), Globals.assetLoader.findImage("army_car2_body2"), Globals.assetLoader.findImage("army_car2_body3"), Globals.assetLoader.findImage("army_car2_body4")};
      this.showShadow = true;
      this.showHealthBar = true;
      this.healthBarOffsetY = -10.0F;
      this.maxHealth = 1600;
      this.killScore = 260;
      this.cashReward = 160;
      // These lines depend on bodyImages being set, since both dimensions come from the first
      // frame.
      this.width = this.bodyImages[0].getScaledWidth();
      this.height = this.bodyImages[0].getHeight();
      this.reloadTime = 250;
      this.shotDamage = 50;
      this.fireSound = null;
      this.hitSound = "hit_metal_low";
      this.explodeSound = "explode4";
      // Runs once from explodeIfDestroyed when health first reaches zero.
      this.deathCallback = new ArmyCar2SmokeCallback(this);
   }

   @Override
   public void update(int delta) {
      super.update(delta);
   }
}
