/*
 * Configures another vehicle on the oneState branch with 1200 health and 45 damage per shot. Its
 * health bar sits 20 units higher. Like the other police variant, update sets the stage's hovering
 * flag after the base update.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameConfig;

public class PoliceCar4 extends VehicleBase {
   @Override
   public void init() {
      this.state.type = GameConfig.sideRight;
      this.sortKey = GameConfig.sideCenter;
      this.weaponType = GameConfig.oneState;
      this.velocity.setLength(GameConfig.randomEnemySpeed());
      this.position.set(GameConfig.rightSpawnPath());
      // Only x is random; y follows the spawn point.
      this.target.setXY(GameConfig.randomX(), this.position.y);
      this.bodyImages = new Sprite[]{Globals.assetLoader.findImage("police_car4_body1"), Globals.assetLoader.findImage("police_car4_body2"), Globals.assetLoader.findImage("police_car4_body3"), Globals.assetLoader.findImage("police_car4_body4")};
      this.showShadow = true;
      this.showHealthBar = true;
      this.healthBarOffsetY = -20.0F;
      this.maxHealth = 1200;
      this.killScore = 120;
      this.cashReward = 120;
      // Depends on bodyImages already being assigned, because the size comes from the first frame.
      this.width = this.bodyImages[0].getScaledWidth();
      this.height = this.bodyImages[0].getHeight();
      this.reloadTime = 250;
      this.shotDamage = 45;
      this.fireSound = null;
      this.hitSound = "hit_metal_low";
      this.explodeSound = "explode4";
      this.deathCallback = new PoliceCar4SmokeCallback(this);
   }

   @Override
   public void update(int delta) {
      super.update(delta);
      // Applied every frame after the base class's movement, firing and death handling.
      GameUtil.battleStage.hovering = true;
   }
}
