/*
 * Base task with an empty run. isFinished defaults to true, and equality is by identity only.
 */
package com.cymevo.engine.task;

public class Task {
	public void run() {
	}

	public boolean isFinished() {
		return true;
	}

	@Override
	public boolean equals(Object another) {
		return this == another;
	}
}
