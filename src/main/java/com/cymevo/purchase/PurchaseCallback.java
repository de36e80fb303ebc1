package com.cymevo.purchase;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.lorviria.sms.f;

import com.cymevo.StreetGunfight.GameEntry;

class PurchaseCallback implements f {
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
	public void a(String str) {
		owner.grantItem(str);
		BaoCun();
	}

	@Override
	public void a(String str, int i) {
	}

	@Override
	public void b(String str, int i) {
	}

}
