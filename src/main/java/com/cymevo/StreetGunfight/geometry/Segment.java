/*
 * Tracks a direction between two referenced points; the direction refreshes only in update(), so
 * call it after the points move or change before reading getAngle.
 */
package com.cymevo.StreetGunfight.geometry;

public class Segment
{
  public Segment()
  {
    this.direction = new PolarVector();
  }

  public Segment update()
  {
    this.direction.setBetween(this.start, this.end);
    return this;
  }

  public Segment setPoints(Vector2 paramVector2, Vector2 paramVector21)
  {
    this.start = paramVector2;
    this.end = paramVector21;
    return this;
  }

  public float getAngle()
  {
    return this.direction.getAngle();
  }

  Vector2 start;
  Vector2 end;
  final PolarVector direction;
}
