/*
 * Combines several Tracks into one action with a shared time span. The constructor takes the
 * earliest start and latest end and notes which kinds of track are present; evaluate then applies
 * each track to a frame at a given time. Ids come from ConfigData.addAction. Position and pivot
 * are not animated here, so hasPosition and hasPivot answer false.
 */
package com.engine.action;

import com.engine.animation.ColorTrack;
import com.engine.animation.RotateTrack;
import com.engine.animation.ScaleTrack;
import com.engine.animation.Track;

public class ActionTrack {
	int id = -1;
	Track[] tracks;
	int startTime;
	int duration;
	boolean scale, rotation, color;

	public ActionTrack(Track[] tracks) {
		this.tracks = tracks;
		// For example, tracks spanning 100..300 and 200..400 give a start of 100 and a duration of
		// 300; with no tracks, both are 0.
		int end = 0;
		startTime = tracks.length > 0 ? tracks[0].startTime : 0;
		for (int i = 0; i < tracks.length; i++) {
			startTime = Math.min(startTime, tracks[i].startTime);
			end = Math.max(end, tracks[i].startTime + tracks[i].duration);
			scale |= tracks[i] instanceof ScaleTrack;
			rotation |= tracks[i] instanceof RotateTrack;
			color |= tracks[i] instanceof ColorTrack;
		}
		duration = end - startTime;
	}

	/** 求time时刻的值：同类的轨道，已开始的后者覆盖前者 */
	public void evaluate(float time, ActionFrame frame) {
		for (int i = 0; i < tracks.length; i++) {
			Track track = tracks[i];
			// A track that has not started is still applied, at fraction 0, if it is the first of
			// its class, so the frame gets that kind's start value early. Tracks later in the
			// array then overwrite earlier ones.
			if (time >= track.startTime || isFirstOfKind(i)) {
				// A zero duration jumps straight to 1; for example, start 100, duration 200 and
				// time 150 give 0.25, clamped to 0..1.
				float fraction = track.duration > 0 ? (time - track.startTime) / track.duration : 1;
				track.apply(Math.max(0, Math.min(1, fraction)), frame);
			}
		}
	}

	boolean isFirstOfKind(int index) {
		for (int i = 0; i < index; i++) {
			// Exact classes are compared, so a subclass counts as a different kind.
			if (tracks[i].getClass() == tracks[index].getClass()) {
				return false;
			}
		}
		return true;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public int getStartTime() {
		return startTime;
	}

	public int getDuration() {
		return duration;
	}

	public boolean hasPosition() {
		return false;
	}

	public boolean hasPivot() {
		return false;
	}

	public boolean hasScale() {
		return scale;
	}

	public boolean hasRotation() {
		return rotation;
	}

	public boolean hasColor() {
		return color;
	}
}
