/*
 * Collects Tracks in order; on build it turns them into one ActionTrack, registers it with its
 * ConfigData and returns the new id.
 */
package com.engine.animation;

import com.engine.action.ActionTrack;
import com.engine.config.ConfigData;

import java.util.Vector;

public class Animation {
	ConfigData config;
	boolean linear;
	Vector tracks = new Vector();

	public Animation(ConfigData config, boolean linear) {
		this.config = config;
		this.linear = linear;
	}

	public void add(Track track) {
		tracks.add(track);
	}

	/** 注册动作，返回其id */
	public int build() {
		return config.addAction(new ActionTrack((Track[]) tracks.toArray(new Track[tracks.size()])));
	}
}
