/*
 * Task whose run calls the static SdkManager.musicOff; posted on dialog cancel.
 */
package com.cymevo.sdk;

import com.cymevo.sdk.core.MainThreadTask;

class MusicOffTask extends MainThreadTask {
	final SdkManager manager;
	MusicOffTask(SdkManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		SdkManager.musicOff();
	}
}
