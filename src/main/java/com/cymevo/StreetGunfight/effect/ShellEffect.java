/*
 * Animates an ejected shell that spins through nine frames five times while flying on an arc.
 * Having no owner, it moves by changing offsetX and offsetY in onUpdate, which draw adds to the
 * Transform position.
 */
package com.cymevo.StreetGunfight.effect;

import com.engine.geom.Transform;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;

public class ShellEffect extends Effect
{
  /**
   * Negative y starts the shell moving up the screen; the gravity step in onUpdate later turns it
   * downward.
   */
  float velocityX = 0.5F;
  float velocityY = -0.6F;

  public ShellEffect(float paramFloat1, float paramFloat2)
  {
    super(null, new Sprite[] { Globals.assetLoader.getImageset("player_shell").getImageAt(1), Globals.assetLoader.getImageset("player_shell").getImageAt(2), Globals.assetLoader.getImageset("player_shell").getImageAt(3), Globals.assetLoader.getImageset("player_shell").getImageAt(4), Globals.assetLoader.getImageset("player_shell").getImageAt(5), Globals.assetLoader.getImageset("player_shell").getImageAt(6), Globals.assetLoader.getImageset("player_shell").getImageAt(7), Globals.assetLoader.getImageset("player_shell").getImageAt(8), Globals.assetLoader.getImageset("player_shell").getImageAt(9) }, new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, new int[] { 30, 30, 30, 30, 30, 30, 30, 30, 30 }, new Transform(paramFloat1, paramFloat2, 0.5F, 0.5F, 1.2F, 1.2F), 5);
  }

  // Moves the shell and applies gravity to its vertical speed.
  @Override
  public void onUpdate(int paramInt)
  {
    this.offsetX += paramInt * this.velocityX;
    this.offsetY += paramInt * this.velocityY;
    // Gravity is added once per call regardless of dt; e.g. update(30) first moves y by -18 and
    // leaves velocityY at -0.56.
    this.velocityY += 0.04F;
  }
}
