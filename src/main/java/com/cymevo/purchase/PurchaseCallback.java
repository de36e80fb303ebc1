/*
 * Receives SMS payment results: on success it hands the item code back to the owning purchase
 * object to grant the reward, then saves a persistent "store" flag in default preferences, which
 * SmsPurchase.Store reads back.
 */
package com.cymevo.purchase;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.lorviria.sms.PayCallback;

import com.cymevo.StreetGunfight.GameEntry;

class PurchaseCallback implements PayCallback {
	final SmsPurchase owner;
	
	PurchaseCallback(SmsPurchase s){
		this.owner = s;
	}
	
	// Remembers that a purchase has succeeded
	public void BaoCun(){
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(GameEntry.instance);
        settings.edit().putBoolean("store", true).commit();
	}
	
	@Override
	public void onPaySuccess(String str) {
		owner.grantItem(str);
		BaoCun();
	}

	@Override
	public void onPayFailure(String str, int i) {
	}

	@Override
	public void onPayPending(String str, int i) {
	}

}
