/*
 * Moves a command string onto the main thread. handleCommand stores the string under the key "msg"
 * in a Message and sends it to a MainThreadHandler. onMessage then calls onCommand, which calls
 * handleCode; handleCode is empty here for subclasses to fill.
 */
package com.cymevo.sdk.core;

import android.os.Bundle;
import android.os.Message;

public abstract class SdkBase {
	MainThreadHandler handler = new MainThreadHandler(this);

	public void handleCommand(String data) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("msg", data);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	void onMessage(String data) {
		onCommand(data);
	}

	public void onCommand(String data) {
		handleCode(data);
	}

	public void handleCode(String code) {
	}
}
