/*
 * Lets a subclass queue its run body onto the main thread's looper.
 */
package com.cymevo.sdk.core;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadTask implements Runnable {
	public void postToMainThread() {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(this);
	}
}
