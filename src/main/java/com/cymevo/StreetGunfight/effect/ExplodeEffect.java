/*
 * Plays a single explosion of twelve frames at 50 time units each at a fixed point. The last
 * constructor argument is the duration of the leading blank -1 slot, so it delays the explosion;
 * with 0 the first update skips straight to frame 0. The third argument fills both size slots of
 * the Transform.
 */
package com.cymevo.StreetGunfight.effect;

import com.engine.geom.Transform;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;

public class ExplodeEffect extends Effect
{
  public ExplodeEffect(float paramFloat1, float paramFloat2, float paramFloat3, int paramInt)
  {
    super(null, new Sprite[] { Globals.assetLoader.findImage("explode1_1"), Globals.assetLoader.findImage("explode1_3"), Globals.assetLoader.findImage("explode1_4"), Globals.assetLoader.findImage("explode1_5"), Globals.assetLoader.findImage("explode1_7"), Globals.assetLoader.findImage("explode1_8"), Globals.assetLoader.findImage("explode1_9"), Globals.assetLoader.findImage("explode1_11"), Globals.assetLoader.findImage("explode1_12"), Globals.assetLoader.findImage("explode1_13"), Globals.assetLoader.findImage("explode1_15"), Globals.assetLoader.findImage("explode1_17") }, new int[] { -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 }, new int[] { paramInt, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 }, new Transform(paramFloat1, paramFloat2, 0.5F, 0.75F, paramFloat3, paramFloat3), 1);
  }
}
