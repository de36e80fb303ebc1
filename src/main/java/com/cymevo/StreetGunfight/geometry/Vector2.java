/*
 * Mutable 2D vector with public x and y fields. While locked is true every setter silently leaves
 * the values unchanged, though the public fields can still be written directly.
 */
package com.cymevo.StreetGunfight.geometry;

public class Vector2
{
  public Vector2()
  {
    this.locked = false;
  }

  public float getX()
  {
    return this.x;
  }

  public Vector2 setX(float paramFloat)
  {
    if (!this.locked)
      this.x = paramFloat;
    return this;
  }

  public Vector2 setXY(float paramFloat1, float paramFloat2)
  {
    if (!this.locked)
    {
      this.x = paramFloat1;
      this.y = paramFloat2;
    }
    return this;
  }

  public Vector2 set(Vector2 paramVector2)
  {
    if (!this.locked)
    {
      this.x = paramVector2.x;
      this.y = paramVector2.y;
    }
    return this;
  }

  public float getY()
  {
    return this.y;
  }

  public Vector2 setY(float paramFloat)
  {
    if (!this.locked)
      this.y = paramFloat;
    return this;
  }

  public Vector2 copy()
  {
    return new Vector2().set(this);
  }

  public Vector2 moveY(float paramFloat)
  {
    if (!this.locked)
      this.y = (paramFloat + this.y);
    return this;
  }

  @Override
  public Object clone()
  {
    // Goes through copy, so PolarVector's override makes clone return a PolarVector with both
    // forms filled.
    return copy();
  }

  protected boolean dirty = false;
  protected boolean locked = false;
  public float x = 0.0F;
  public float y = 0.0F;
}
