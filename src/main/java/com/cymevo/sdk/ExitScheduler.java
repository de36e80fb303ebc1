/*
 * When run, creates an ExitTask and runs it immediately in the same call.
 */
package com.cymevo.sdk;

import com.cymevo.sdk.core.MainThreadTask;

class ExitScheduler extends MainThreadTask {
	@Override
	public void run() {
    	new ExitTask(this).run();
	}
}
