/*
 * Configures a lighter vehicle on the oneState branch that reloads faster (200). After each base
 * update, it also raises the battle stage's hovering flag. All movement, animation, firing and
 * death logic comes from VehicleBase reading these fields.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameConfig;

public class PoliceCar3 extends VehicleBase {
   @Override
   public void init() {
      this.state.type = GameConfig.sideRight;
      this.sortKey = GameConfig.sideCenter;
      this.weaponType = GameConfig.oneState;
      this.velocity.setLength(GameConfig.randomEnemySpeed());
      this.position.set(GameConfig.rightSpawnPath());
      // The target shares the spawn y, so only the x coordinate is random.
      this.target.setXY(GameConfig.randomX(), this.position.y);
      this.bodyImages = new Sprite[]{Globals.assetLoader.findImage("police_car3_body1"), Globals.assetLoader.findImage("police_car3_body2"), Globals.assetLoader.findImage("police_car3_body3"), Globals.assetLoader.findImage("police_car3_body4")};
      this.showShadow = true;
      this.showHealthBar = true;
      // Raises the health bar 5 units higher than the default.
      this.healthBarOffsetY = -5.0F;
      this.maxHealth = 1000;
      this.killScore = 100;
      this.cashReward = 100;
      // bodyImages must already be set, because the dimensions come from frame 0.
      this.width = this.bodyImages[0].getScaledWidth();
      this.height = this.bodyImages[0].getHeight();
      // With 4 body frames, this gives a frame period of 50 from integer division in the base.
      this.reloadTime = 200;
      this.shotDamage = 30;
      this.fireSound = null;
      this.hitSound = "hit_metal_low";
      this.explodeSound = "explode4";
      this.deathCallback = new PoliceCar3SmokeCallback(this);
   }

   @Override
   public void update(int delta) {
      super.update(delta);
      // Set on every update call after the base update has run, whether or not the vehicle is
      // still visible.
      GameUtil.battleStage.hovering = true;
   }
}
