/*
 * Sends the prepared SMS off the UI thread and has its sent status come back as a broadcast to
 * SmsSentReceiver.
 */
package cn.lorviria.sms;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

class SmsSendThread extends Thread {
	SMS sms;

	SmsSendThread(SMS ctx) {
		sms = ctx;
	}

	@Override
	public void run() {
		// Without readiness and a valid fee code, failure code 104 is posted at once.
		if (sms.isReady() && SMS.checkFeeCode(SMS.feeCode)) {
			try {

				Intent sentIntent = new Intent("EGAME_SMS_SENT");
				// The broadcast is limited to this package and tagged with the process key that
				// the receiver checks.
				sentIntent.setPackage(sms.getPackageName());
				sentIntent.putExtra(SmsSentReceiver.EXTRA_KEY, SmsSentReceiver.KEY);
				PendingIntent psi = PendingIntent.getBroadcast(sms, 0,
						sentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				// Registered before sending so the sent broadcast cannot arrive unheard.
				sms.registerReceiver(sms.sentReceiver, new IntentFilter("EGAME_SMS_SENT"));
				sms.receiverRegistered = true;
				SmsManager manager = sms.smsManager;
				String address = SMS.sendAddress;
				String content = SMS.sendContent;
				manager.sendTextMessage(address, null, content, psi, null);

			} catch (Exception e) {
				SMS.sendState = -1;
				sms.handler.sendEmptyMessage(104);
			}
		} else
			sms.handler.sendEmptyMessage(104);
	}
}
