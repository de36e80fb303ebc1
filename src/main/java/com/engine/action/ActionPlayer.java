/*
 * Plays one ActionTrack by advancing a time cursor and sampling the track into its own
 * ActionFrame. setAction must be called before step, since step reads the track.
 */
package com.engine.action;

import com.engine.graphics.GameActivity;

public class ActionPlayer {
	ActionTrack track;
	ActionFrame frame = new ActionFrame();
	float speed = 1;
	float time;
	boolean playing;

	public void setAction(ActionTrack action) {
		track = action;
		time = action.getStartTime();
		playing = true;
		action.evaluate(time, frame);
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/** 按帧间隔推进 */
	public void step() {
		// Time is clamped at the track's end and playing turns false, so the frame keeps the final
		// values; for example, start 0, duration 500 and time 490 plus a delta of 16 becomes 500.
		time += GameActivity.getFrameDelta() * speed;
		if (time >= track.getStartTime() + track.getDuration()) {
			time = track.getStartTime() + track.getDuration();
			playing = false;
		}
		track.evaluate(time, frame);
	}

	public boolean isPlaying() {
		return playing;
	}

	public ActionTrack getTrack() {
		return track;
	}

	public ActionFrame getFrame() {
		return frame;
	}
}
