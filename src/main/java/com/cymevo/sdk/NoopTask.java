/*
 * Task whose run does nothing; SdkManager uses it as reloadTask.
 */
package com.cymevo.sdk;

import com.cymevo.sdk.core.MainThreadTask;

class NoopTask extends MainThreadTask {
	NoopTask() {
	}

	@Override
	public void run() {
	}
}
