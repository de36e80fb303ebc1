/*
 * Routes message codes 102 to 105 from the sending thread and receiver to the matching SMS method
 * on this handler's looper thread; other codes are ignored.
 */
package cn.lorviria.sms;

import android.os.Handler;
import android.os.Message;

class SmsResultHandler extends Handler {
	SMS sms;

	SmsResultHandler(SMS ctx) {
		sms = ctx;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 104:
			sms.onSendFailure();
			break;
		case 103:
			sms.onSendSuccess();
			break;
		case 102:
			sms.handleBack();
			break;
		case 105:
			sms.handleDone();
			break;
		}
	}
}
