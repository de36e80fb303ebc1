/*
 * Payment object whose every lifecycle and command method does nothing; init selects it when the
 * meta-data value does not match the expected payment type.
 */
package com.cymevo.sdk.noop;

import android.content.res.Configuration;

import com.cymevo.sdk.spi.IapBase;

public class NoopIap extends IapBase {

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onCommand(String data) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}
}
