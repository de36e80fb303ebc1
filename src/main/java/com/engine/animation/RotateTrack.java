/*
 * A track that sets the frame's rotation linearly between two values, so 0 to 90 at fraction 0.5
 * gives 45. Values are not wrapped: going from 350 to 10 passes back through 180 rather than
 * forward by 20.
 */
package com.engine.animation;

import com.engine.action.ActionFrame;

public class RotateTrack extends Track {
	float from, to;

	RotateTrack(float from, float to, int duration, int startTime) {
		super(duration, startTime);
		this.from = from;
		this.to = to;
	}

	public static RotateTrack create(float from, float to, int duration, int startTime) {
		return new RotateTrack(from, to, duration, startTime);
	}

	@Override
	public void apply(float fraction, ActionFrame frame) {
		frame.rotation = from + (to - from) * fraction;
	}
}
