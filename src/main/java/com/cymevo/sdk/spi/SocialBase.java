/*
 * Social contract; start is called by ExitTask through SdkManager.startSocial.
 */
package com.cymevo.sdk.spi;

import com.cymevo.sdk.core.SdkBase;

public abstract class SocialBase extends SdkBase {
	public abstract void start();
}
