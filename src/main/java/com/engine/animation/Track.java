/*
 * Base of the animation tracks: a start time and duration on the action's timeline, and apply,
 * which writes the value at a given fraction into a frame. The constructor takes duration before
 * startTime.
 */
package com.engine.animation;

import com.engine.action.ActionFrame;

public abstract class Track {
	public int startTime;
	public int duration;

	Track(int duration, int startTime) {
		this.duration = duration;
		this.startTime = startTime;
	}

	/** fraction: 0..1 */
	public abstract void apply(float fraction, ActionFrame frame);
}
