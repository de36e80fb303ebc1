/*
 * Payment contract; SdkManager forwards resume, pause, destroy and configuration changes to it,
 * plus commands with an unmatched first field.
 */
package com.cymevo.sdk.spi;

import android.content.res.Configuration;

import com.cymevo.sdk.core.SdkBase;

public abstract class IapBase extends SdkBase {
	public abstract void onResume();
	public abstract void onPause();
	public abstract void onDestroy();
	public abstract void onConfigurationChanged(Configuration newConfig);
	
}
