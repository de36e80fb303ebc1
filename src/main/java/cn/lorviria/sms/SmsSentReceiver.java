/*
 * Turns the system's SMS sent result into SMS state changes and handler messages, ignoring
 * broadcasts without the matching key.
 */
package cn.lorviria.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.security.SecureRandom;

class SmsSentReceiver extends BroadcastReceiver {
	static final String EXTRA_KEY = "egame_sms_key";
	/**
	 * Made once per process from two random longs in hex, so its length varies from 2 to 32
	 * characters.
	 */
	static final String KEY = Long.toHexString(new SecureRandom().nextLong())
			+ Long.toHexString(new SecureRandom().nextLong());

	SMS sms;

	SmsSentReceiver(SMS ctx) {
		sms = ctx;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || !KEY.equals(intent.getStringExtra(EXTRA_KEY))) {
			return;
		}
		// RESULT_OK sets state 2 and sets nextMessage to 105, so a later resend click calls
		// handleDone; any other code sets state -1 and posts 104.
		switch (getResultCode()) {
		case Activity.RESULT_OK:
			SMS.sendState = 2;
			Log.i("SMS", "SMS send ok");
			SMS.nextMessage = 105;

			sms.handler.sendEmptyMessage(103);
			break;
		default:
			SMS.sendState = -1;
			Log.e("SMS", "SMS send err:" + getResultCode());
			sms.handler.sendEmptyMessage(104);
			break;
		}
		// Cleared on both outcomes, letting SendClickListener start another send.
		SMS.sending = false;
	}
}
