/*
 * Same two-flash, single-pass pattern as FireLight1Effect with a second pair of images: frames 0
 * and 1, a 50-unit blank, frames 0 and 1 again.
 */
package com.cymevo.StreetGunfight.effect;

import com.engine.geom.Transform;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;

public class FireLight2Effect extends Effect
{
  public FireLight2Effect(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    super(null, new Sprite[] { GameUtil.findImage("npc_firelight2_1"), GameUtil.findImage("npc_firelight2_2") }, new int[] { 0, 1, -1, 0, 1 }, new int[] { 50, 50, 50, 50, 50 }, new Transform(paramFloat1, paramFloat2, 0.0F, 0.5F, 1.0F, 1.0F, paramFloat3), 1);
  }
}
