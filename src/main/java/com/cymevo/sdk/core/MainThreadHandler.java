/*
 * Takes the "msg" string from each message's bundle and forwards it to the owning SdkBase's
 * onMessage.
 */
package com.cymevo.sdk.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class MainThreadHandler extends Handler {
	final SdkBase owner;
	
	MainThreadHandler(SdkBase base) {
		this.owner = base;
	}
	
	@Override
	public void handleMessage(final Message msg) {
		Bundle bundle = msg.getData();
		String str = bundle.getString("msg");

		this.owner.onMessage(str);
	}
}
