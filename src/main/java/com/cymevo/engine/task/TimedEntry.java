/*
 * Holds a task with the elapsed time used to sort it; equality is by identity.
 */
package com.cymevo.engine.task;

class TimedEntry {
	long time;
	Task task;

	public TimedEntry(long et, Task t) {
		this.time = et;
		this.task = t;
	}

	@Override
	public boolean equals(Object arg0) {
		return this == arg0;
	}
}
