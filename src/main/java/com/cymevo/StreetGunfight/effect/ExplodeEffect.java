package com.cymevo.StreetGunfight.effect;

import com.engine.geom.Transform;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;

public class ExplodeEffect extends Effect
{
  public ExplodeEffect(float paramFloat1, float paramFloat2, float paramFloat3, int paramInt)
  {
    super(null, new Sprite[] { Globals.assetLoader.getSprite("explode1_1"), Globals.assetLoader.getSprite("explode1_3"), Globals.assetLoader.getSprite("explode1_4"), Globals.assetLoader.getSprite("explode1_5"), Globals.assetLoader.getSprite("explode1_7"), Globals.assetLoader.getSprite("explode1_8"), Globals.assetLoader.getSprite("explode1_9"), Globals.assetLoader.getSprite("explode1_11"), Globals.assetLoader.getSprite("explode1_12"), Globals.assetLoader.getSprite("explode1_13"), Globals.assetLoader.getSprite("explode1_15"), Globals.assetLoader.getSprite("explode1_17") }, new int[] { -1, 0, 2, 3, 4, 6, 7, 8, 10, 11, 12, 14, 16 }, new int[] { paramInt, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 }, new Transform(paramFloat1, paramFloat2, 0.5F, 0.75F, paramFloat3, paramFloat3), 1);
  }
}
