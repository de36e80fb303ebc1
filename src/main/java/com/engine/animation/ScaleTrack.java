/*
 * A track that interpolates x and y scale separately between two points; for example, (1,1) to
 * (2,0.5) at fraction 0.5 gives (1.5,0.75). The from and to points are held by reference, as
 * passed in.
 */
package com.engine.animation;

import com.engine.action.ActionFrame;
import com.engine.graphics.Point2;

public class ScaleTrack extends Track {
	Point2 from, to;

	ScaleTrack(Point2 from, Point2 to, int duration, int startTime) {
		super(duration, startTime);
		this.from = from;
		this.to = to;
	}

	public static ScaleTrack create(Point2 from, Point2 to, int duration, int startTime) {
		return new ScaleTrack(from, to, duration, startTime);
	}

	@Override
	public void apply(float fraction, ActionFrame frame) {
		frame.scale.set(from.x + (to.x - from.x) * fraction, from.y + (to.y - from.y) * fraction);
	}
}
