/*
 * A main-thread task whose run opens the billing SDK's more-games page on SdkManager.activity; it
 * keeps its SmsPurchase owner.
 */
package com.cymevo.purchase;

import cn.cmgame.billing.api.GameInterface;

import com.cymevo.sdk.SdkManager;
import com.cymevo.sdk.core.MainThreadTask;

class ReloadTask extends MainThreadTask {
	final SmsPurchase owner;
	ReloadTask(SmsPurchase owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		GameInterface.viewMoreGames(SdkManager.activity);
	}
}
