/*
 * Social object that ignores start and commands; init always uses it.
 */
package com.cymevo.sdk.noop;

import com.cymevo.sdk.spi.SocialBase;

public class NoopSocial extends SocialBase {
	@Override
	public void start() {
	}
	
	@Override
	public void onCommand(String data) {
	}
}
