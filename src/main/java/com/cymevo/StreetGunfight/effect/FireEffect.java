/*
 * Plays a nine-frame fire animation that follows a vehicle, with its position given relative to
 * that vehicle. Because loops is 0 it never finishes on its own. Each frame lasts 30 plus
 * Utils.randomInt(-8, 8) time units and both size slots get 1.0 plus 0.01 times
 * Utils.randomInt(-20, 20), drawn once per instance, so separate fires flicker out of step.
 */
package com.cymevo.StreetGunfight.effect;

import com.engine.geom.Transform;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;
import com.cymevo.engine.Utils;
import com.cymevo.StreetGunfight.vehicle.Vehicle;

public class FireEffect extends Effect
{
  public FireEffect(Vehicle paramVehicle, float paramFloat1, float paramFloat2)
  {
    super(paramVehicle, new Sprite[] { Globals.assetLoader.findImage("fire_1"), Globals.assetLoader.findImage("fire_2"), Globals.assetLoader.findImage("fire_3"), Globals.assetLoader.findImage("fire_4"), Globals.assetLoader.findImage("fire_5"), Globals.assetLoader.findImage("fire_6"), Globals.assetLoader.findImage("fire_7"), Globals.assetLoader.findImage("fire_8"), Globals.assetLoader.findImage("fire_9") }, new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, new int[] { Utils.randomInt(-8, 8) + 30, Utils.randomInt(-8, 8) + 30, Utils.randomInt(-8, 8) + 30, Utils.randomInt(-8, 8) + 30, Utils.randomInt(-8, 8) + 30, Utils.randomInt(-8, 8) + 30, Utils.randomInt(-8, 8) + 30, Utils.randomInt(-8, 8) + 30, Utils.randomInt(-8, 8) + 30 }, new Transform(paramFloat1, paramFloat2, 1.0F, 1.0F, 1.0F + 0.01F * Utils.randomInt(-20, 20), 1.0F + 0.01F * Utils.randomInt(-20, 20)), 0);
  }
}
