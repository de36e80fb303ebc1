/*
 * Task that, when run, shows text in a short toast on SdkManager.activity.
 */
package com.cymevo.sdk;

import android.widget.Toast;

import com.cymevo.sdk.core.MainThreadTask;

class ToastTask extends MainThreadTask {
	private final String text;
	ToastTask(String text) {
		this.text = text;
	}

	@Override
	public void run() {
		Toast.makeText(SdkManager.activity, text, Toast.LENGTH_SHORT).show();
	}
}
