/*
 * Builds five animations through the shared config data and stores the id that build() returns for
 * each in a static field. Each one follows the same order: create a builder, add its timed tracks,
 * then build. The ids stay at their -1 defaults until an instance of this class is constructed.
 */
package com.engine.scene;

import com.engine.animation.Animation;
import com.engine.animation.ColorTrack;
import com.engine.animation.RotateTrack;
import com.engine.animation.ScaleTrack;
import com.engine.graphics.Color;
import com.engine.graphics.Globals;
import com.engine.graphics.Point2;

public class AnimationIds {	
	/**
	 * Holds -1 until the constructor has run.
	 */
	public static int scaleAnim = -1;
	public static int rotateAnim = -1;
	public static int pathAnim = -1;
	public static int fadeInAnim = -1;
	public static int fadeOutAnim = -1;
	
	public AnimationIds() {
		Animation builder;
		
		builder = Globals.configData.createAnimation(true);
		builder.add(ScaleTrack.create(new Point2(1, 1), new Point2(1.1f, 1.1f), 100, 0));
		scaleAnim = builder.build();
		
		builder = Globals.configData.createAnimation(true);
		builder.add(ScaleTrack.create(new Point2(1, 1), new Point2(0.3f, 1.3f), 100, 0));
		// The scale tracks chain together: each one starts from the scale the previous one ends
		// at, and the last argument steps through 0, 100 and 200.
		builder.add(ScaleTrack.create(new Point2(0.3f, 1.3f), new Point2(1.3f, 0.3f), 100, 100));
		builder.add(ScaleTrack.create(new Point2(1.3f, 0.3f), new Point2(1, 1), 100, 200));
		pathAnim = builder.build();
		
		builder = Globals.configData.createAnimation(true);
		builder.add(RotateTrack.create(0, 90, 100, 0));
		// Rotates out to 90 and then back to 0, so the animation ends where it started.
		builder.add(RotateTrack.create(90, 0, 100, 100));
		rotateAnim = builder.build();
		
		builder = Globals.configData.createAnimation(true);
		// Only the first color component differs: 0 to 1 here, and 1 to 0 in the fade-out below.
		builder.add(ColorTrack.create(new Color(0f, 1f, 1f, 1f), new Color(1f, 1f, 1f, 1f), 200, 0));
		fadeInAnim = builder.build();
		
		builder = Globals.configData.createAnimation(true);
		builder.add(ColorTrack.create(new Color(1f, 1f, 1f, 1f), new Color(0f, 1f, 1f, 1f), 200, 0));
		fadeOutAnim = builder.build();
		
	}
}
