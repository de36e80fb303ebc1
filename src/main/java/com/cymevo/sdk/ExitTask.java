/*
 * Starts the social object and then finishes the activity stored by SdkManager.init.
 */
package com.cymevo.sdk;

import com.cymevo.sdk.core.MainThreadTask;

class ExitTask extends MainThreadTask {
	final ExitScheduler scheduler;
	ExitTask(ExitScheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public void run() {
		SdkManager.startSocial();
		SdkManager.activity.finish();
	}
}
