/*
 * Keeps a vector in both Cartesian form, the inherited x and y, and polar form, angle in degrees
 * and length, and recomputes one whenever the other is set. Angles run counterclockwise from +x
 * with screen y pointing down, so 90 degrees is negative y. Every setter honours the inherited
 * locked flag and returns this. setXY and set(Vector2) are rerouted, so code holding a plain
 * Vector2 reference sets polar values through setXY but Cartesian values through set.
 */
package com.cymevo.StreetGunfight.geometry;

import com.cymevo.engine.Utils;

public class PolarVector extends Vector2
{
  public PolarVector()
  {
    this.angle = 0.0F;
    this.length = 0.0F;
  }

  // Screen y grows downward, so the y component is negated.
  private void updateCartesian()
  {
    // Zero length maps to exact zeros instead of trig results.
    if (this.length == 0.0F)
    {
      this.y = 0.0F;
      this.x = 0.0F;
      return;
    }
    this.x = ((float)(this.length * Math.cos(Utils.degToRad(this.angle))));
    this.y = (-(float)(this.length * Math.sin(Utils.degToRad(this.angle))));
  }

  private void updatePolar()
  {
    if ((this.x == 0.0F) && (this.y == 0.0F))
    {
      this.angle = 0.0F;
      this.length = 0.0F;
      return;
    }
    // Axis-aligned cases give exact angles and keep atan from dividing by zero.
    if (this.x == 0.0F)
    {
      this.angle = this.y < 0.0F ? 90.0F : 270.0F;
      this.length = Math.abs(this.y);
      return;
    }
    if (this.y == 0.0F)
    {
      this.angle = this.x > 0.0F ? 0.0F : 180.0F;
      this.length = Math.abs(this.x);
      return;
    }
    // f is the reference angle in 0..90; the branches place it by quadrant, e.g. (-1, -1) gives
    // 180 - 45 = 135 and (1, 1) gives 360 - 45 = 315.
    float f = Utils.radToDeg((float)Math.abs(Math.atan(this.y / this.x)));
    if (this.y < 0.0F)
    {
      if (!(this.x > 0.0F))
        f = 180.0F - f;
    }
    else if (this.x < 0.0F)
      f += 180.0F;
    else
      f = 360.0F - f;
    this.angle = f;
    this.length = (float)Math.sqrt((this.x * this.x + this.y * this.y));
  }

  // The two arguments are taken as angle and length.
  @Override
  public Vector2 setXY(float paramFloat1, float paramFloat2)
  {
    return setPolar(paramFloat1, paramFloat2);
  }

  @Override
  public Vector2 set(Vector2 paramVector2)
  {
    return setFromVector(paramVector2);
  }

  public PolarVector setBetween(Vector2 paramVector2, Vector2 paramVector21)
  {
    if (!this.locked)
      setCartesian(paramVector21.x - paramVector2.x, paramVector21.y - paramVector2.y);
    return this;
  }

  public PolarVector set(PolarVector paramPolarVector)
  {
    if (!this.locked)
    {
      this.angle = paramPolarVector.angle;
      this.length = paramPolarVector.length;
      // super.set copies x and y directly, so both forms come from the source and nothing is
      // recomputed.
      super.set(paramPolarVector);
    }
    return this;
  }

  public PolarVector setPolar(float paramFloat1, float paramFloat2)
  {
    if (!this.locked)
    {
      // Only values at or beyond plus or minus 360 are normalized; smaller negative angles are
      // stored as given, and negative lengths clamp to 0.
      if ((paramFloat1 >= 360.0F) || (paramFloat1 <= -360.0F))
        paramFloat1 = Utils.normalizeAngle(paramFloat1);
      if (paramFloat2 < 0.0F)
        paramFloat2 = 0.0F;
      if ((this.angle != paramFloat1) || (this.length != paramFloat2))
      {
        this.angle = paramFloat1;
        this.length = paramFloat2;
        updateCartesian();
      }
    }
    return this;
  }

  public PolarVector setFromVector(Vector2 paramVector2)
  {
    if (!this.locked)
      setCartesian(paramVector2.x, paramVector2.y);
    return this;
  }

  @Override
  public Vector2 copy()
  {
    return copyPolar();
  }

  public PolarVector setCartesian(float paramFloat1, float paramFloat2)
  {
    if ((!this.locked) && ((this.x != paramFloat1) || (this.y != paramFloat2)))
    {
      // super.setXY is needed because this class's setXY takes polar arguments.
      super.setXY(paramFloat1, paramFloat2);
      updatePolar();
    }
    return this;
  }

  public float getAngle()
  {
    return this.angle;
  }

  public PolarVector setAngle(float paramFloat)
  {
    if (!this.locked)
    {
      if ((paramFloat >= 360.0F) || (paramFloat <= -360.0F))
        paramFloat = Utils.normalizeAngle(paramFloat);
      if (this.angle != paramFloat)
      {
        this.angle = paramFloat;
        updateCartesian();
      }
    }
    return this;
  }

  public PolarVector copyPolar()
  {
    return new PolarVector().set(this);
  }

  public PolarVector setLength(float paramFloat)
  {
    if (!this.locked)
    {
      if (paramFloat < 0.0F)
        paramFloat = 0.0F;
      if (this.length != paramFloat)
      {
        this.length = paramFloat;
        updateCartesian();
      }
    }
    return this;
  }

  private float angle = 0.0F;
  private float length = 0.0F;
}
