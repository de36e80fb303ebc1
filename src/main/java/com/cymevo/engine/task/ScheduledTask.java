/*
 * Pairs a task with a timer handle; readiness, elapsed time and release all go through that
 * handle.
 */
package com.cymevo.engine.task;

class ScheduledTask {
	TimerHandle handle;
	Task task;

	public void release() {
		handle.release();
	}

	public boolean isDone() {
		return handle.checkReady();
	}

	public long elapsed() {
		return handle.elapsed();
	}
}
