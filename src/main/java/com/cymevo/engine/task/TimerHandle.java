package com.cymevo.engine.task;

import com.engine.graphics.Globals;

class TimerHandle {
	int handle;

	private int startTime() {
		return Globals.timers.getStartTime(handle);
	}

	public boolean checkReady() {
		Globals.timers.tick(handle);
		return Globals.timers.isFinished(handle);
	}

	public long elapsed() {
		return System.currentTimeMillis() - startTime();
	}

	public void release() {
		Globals.timers.remove(handle);
	}
}
