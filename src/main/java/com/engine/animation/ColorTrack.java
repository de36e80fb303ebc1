/*
 * A track that blends all four colour channels linearly from one colour to another; for example,
 * alpha from 0 to 1 at fraction 0.25 writes 0.25.
 */
package com.engine.animation;

import com.engine.action.ActionFrame;
import com.engine.graphics.Color;

public class ColorTrack extends Track {
	Color from, to;

	ColorTrack(Color from, Color to, int duration, int startTime) {
		super(duration, startTime);
		this.from = from;
		this.to = to;
	}

	public static ColorTrack create(Color from, Color to, int duration, int startTime) {
		return new ColorTrack(from, to, duration, startTime);
	}

	@Override
	public void apply(float fraction, ActionFrame frame) {
		// set takes alpha first, then red, green and blue.
		frame.color.set(from.alpha + (to.alpha - from.alpha) * fraction,
				from.red + (to.red - from.red) * fraction,
				from.green + (to.green - from.green) * fraction,
				from.blue + (to.blue - from.blue) * fraction);
	}
}
