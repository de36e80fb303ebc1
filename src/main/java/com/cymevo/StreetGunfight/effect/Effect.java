/*
 * Runs a frame-sequence animation: start() rewinds and arms it, each update(dt) adds time and
 * steps frames, and draw() renders the current frame. frameSeq picks sprites from frames, and
 * frameTimes gives each sequence slot its duration, so it must be at least as long as frameSeq.
 * loops sets the lifetime: a negative value keeps the effect inert, zero repeats forever, and a
 * positive value plays that many passes and then clears playing. Subclasses hook in through
 * onStart, onUpdate, onSequenceEnd and onFinish.
 */
package com.cymevo.StreetGunfight.effect;

import com.engine.geom.Transform;
import com.engine.graphics.Sprite;
import com.engine.scene.NumberDrawer;
import com.cymevo.StreetGunfight.vehicle.Vehicle;

public class Effect
{
  float offsetX = 0.0F;
  float offsetY = 0.0F;
  boolean additiveBlend = false;

  public Effect(Vehicle paramVehicle, Sprite[] paramArrayOfSprite, int[] paramArrayOfInt1, int[] paramArrayOfInt2, Transform paramTransform, int paramInt)
  {
    this.owner = paramVehicle;
    this.frames = paramArrayOfSprite;
    this.frameSeq = paramArrayOfInt1;
    this.frameTimes = paramArrayOfInt2;
    this.spriteInfo = paramTransform;
    this.loops = paramInt;
    this.playing = false;
    this.frameIndex = 0;
    this.frameElapsed = 0;
    this.loopCount = 0;
  }

  public Effect start()
  {
    this.playing = true;
    this.frameIndex = 0;
    this.frameElapsed = 0;
    this.loopCount = 0;
    onStart();
    return this;
  }

  public void onStart()
  {
  }

  public void update(int paramInt)
  {
    if ((this.playing) && (this.loops >= 0))
    {
      // Leftover time carries into the next frame, but at most one frame is stepped per call; e.g.
      // frameTimes {100, 10} and update(120) leave frameIndex 1 with 20 elapsed.
      this.frameElapsed += paramInt;
      if (this.frameElapsed >= this.frameTimes[this.frameIndex])
      {
        this.frameElapsed -= this.frameTimes[this.frameIndex];
        this.frameIndex = (1 + this.frameIndex);
        if (this.frameIndex >= this.frameSeq.length)
        {
          this.frameIndex = 0;
          onSequenceEnd(this.frameElapsed);
          // With loops 0 this block is skipped, so the sequence wraps forever and onFinish never
          // runs.
          if ((this.loops > 0) && (this.loopCount < this.loops))
          {
            this.loopCount = (1 + this.loopCount);
            if (this.loopCount >= this.loops)
            {
              this.loopCount = 0;
              this.playing = false;
              onFinish(this.frameElapsed);
            }
          }
        }
      }
    }
    // Runs on every update, even when not playing, so subclass motion keeps going after the
    // animation ends.
    onUpdate(paramInt);
  }

  public void onUpdate(int paramInt)
  {
  }

  public void onSequenceEnd(int paramInt)
  {
  }

  public void onFinish(int paramInt)
  {
  }

  public void draw(NumberDrawer paramNumberDrawer)
  {
    if ((this.playing) && (this.loops >= 0))
    {
      // With an owner the offsets follow it each draw; without one they keep their own values,
      // which subclasses may move.
      if (this.owner != null)
      {
        this.offsetX = this.owner.getX();
        this.offsetY = this.owner.getY();
      }
      // Sequence entries outside the frame array (such as -1) draw nothing.
      if ((this.frameSeq[this.frameIndex] >= 0) && (this.frameSeq[this.frameIndex] < this.frames.length))
      {
        if (this.additiveBlend)
          paramNumberDrawer.setBlendMode(2);
        paramNumberDrawer.drawScaled(this.frames[this.frameSeq[this.frameIndex]], this.offsetX + this.spriteInfo.position.x, this.offsetY + this.spriteInfo.position.y, this.spriteInfo.anchor.x, this.spriteInfo.anchor.y, this.spriteInfo.scale.x, this.spriteInfo.scale.y, this.spriteInfo.rotation, this.spriteInfo.color.argb);
        if (this.additiveBlend)
          paramNumberDrawer.setBlendMode(1);
      }
    }
  }

  Vehicle owner;
  Sprite[] frames;
  int[] frameSeq;
  int[] frameTimes;
  public Transform spriteInfo;
  int loops;
  public boolean playing;
  int frameIndex;
  int frameElapsed;
  int loopCount;
}
