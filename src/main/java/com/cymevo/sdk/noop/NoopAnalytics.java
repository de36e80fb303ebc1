/*
 * Analytics object whose every method does nothing; init selects it when meta-data names no
 * analytics provider.
 */
package com.cymevo.sdk.noop;

import com.cymevo.sdk.spi.AnalyticsBase;

public class NoopAnalytics extends AnalyticsBase {
	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onCommand(String data) {
	}

	@Override
	public void logEvent(String event) {
	}
}
