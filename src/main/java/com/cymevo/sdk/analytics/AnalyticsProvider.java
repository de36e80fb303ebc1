/*
 * Analytics implementation chosen by SdkManager.init; its constructor reads a channel value from
 * SdkManager.appInfo meta-data. onCommand acts only on an "event" first field, passing the rest
 * after the first comma to logEvent.
 */
package com.cymevo.sdk.analytics;

import android.util.Log;

import com.cymevo.sdk.SdkManager;
import com.cymevo.sdk.spi.AnalyticsBase;

public class AnalyticsProvider extends AnalyticsBase {
	String channel;
	
	public AnalyticsProvider() {
		channel = SdkManager.appInfo.metaData.getString("UMENG_CHANNEL");
        Log.d("ttgm", "友盟渠道:" + channel);
	}
	
	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onCommand(String data) {
		String cmd = SdkManager.getField(data, 0);
		if (cmd.equals("event")) {
			logEvent(SdkManager.getSegment(data, 1));
		}
	}

	@Override
	public void logEvent(String event) {
	}
}
