/*
 * Analytics contract; SdkManager calls onResume and onPause from its own lifecycle methods.
 */
package com.cymevo.sdk.spi;

import com.cymevo.sdk.core.SdkBase;

public abstract class AnalyticsBase extends SdkBase {
	public abstract void onResume();
	public abstract void onPause();
	public abstract void logEvent(String event);
}
