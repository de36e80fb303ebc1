/*
 * Registry of actions. addAction gives each ActionTrack the current list size as its id, so ids
 * run 0, 1, 2 in the order added. getAction returns null for any id outside the list, negative ids
 * included.
 */
package com.engine.config;

import com.engine.action.ActionTrack;
import com.engine.animation.Animation;

import java.util.Vector;

public class ConfigData {
	Vector actions = new Vector();

	public Animation createAnimation(boolean linear) {
		return new Animation(this, linear);
	}

	public int addAction(ActionTrack action) {
		action.setId(actions.size());
		actions.add(action);
		return action.getId();
	}

	public boolean hasAction(int id) {
		return id >= 0 && id < actions.size();
	}

	public ActionTrack getAction(int id) {
		return hasAction(id) ? (ActionTrack) actions.get(id) : null;
	}
}
