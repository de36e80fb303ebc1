/*
 * Plays a one-shot bullet-impact animation at a fixed point, drawn 2 units right of the given x.
 * The leading -1 sequence entry shows nothing for 100 time units, then the eight frames follow at
 * 10 units each.
 */
package com.cymevo.StreetGunfight.effect;

import com.engine.geom.Transform;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.GameUtil;

public class BulletHitEffect extends Effect
{
  public BulletHitEffect(float paramFloat1, float paramFloat2)
  {
    super(null, new Sprite[] { GameUtil.findImage("bullet_hit_1"), GameUtil.findImage("bullet_hit_2"), GameUtil.findImage("bullet_hit_3"), GameUtil.findImage("bullet_hit_4"), GameUtil.findImage("bullet_hit_5"), GameUtil.findImage("bullet_hit_6"), GameUtil.findImage("bullet_hit_7"), GameUtil.findImage("bullet_hit_8") }, new int[] { -1, 0, 1, 2, 3, 4, 5, 6, 7 }, new int[] { 100, 10, 10, 10, 10, 10, 10, 10, 10 }, new Transform(paramFloat1 + 2.0F, paramFloat2, 0.77F, 0.45F, 0.7F, 0.7F), 1);
  }
}
