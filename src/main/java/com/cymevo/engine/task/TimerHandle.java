/*
 * Wraps an int timer id in Globals.timers. checkReady calls elapsedMs, discarding its result,
 * before reading isFinished. elapsed subtracts the timer's start time from the wall-clock
 * System.currentTimeMillis.
 */
package com.cymevo.engine.task;

import com.engine.graphics.Globals;

class TimerHandle {
	int handle;

	private long startTime() {
		return Globals.timers.getStartTime(handle);
	}

	public boolean checkReady() {
		Globals.timers.elapsedMs(handle);
		return Globals.timers.isFinished(handle);
	}

	public long elapsed() {
		return System.currentTimeMillis() - startTime();
	}

	public void release() {
		Globals.timers.release(handle);
	}
}
