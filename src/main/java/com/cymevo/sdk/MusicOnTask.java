/*
 * Task whose run calls the static SdkManager.musicOn; posted on dialog confirm.
 */
package com.cymevo.sdk;

import com.cymevo.sdk.core.MainThreadTask;

class MusicOnTask extends MainThreadTask {
	final SdkManager manager;
	MusicOnTask(SdkManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		SdkManager.musicOn();
	}
}
