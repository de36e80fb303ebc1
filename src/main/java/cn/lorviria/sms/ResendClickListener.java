/*
 * Posts whatever message code SMS.nextMessage holds at click time to the SMS handler.
 */
package cn.lorviria.sms;

import android.view.View;

class ResendClickListener implements View.OnClickListener {
	SMS sms;

	ResendClickListener(SMS ctx) {
		sms = ctx;
	}

	@Override
	public void onClick(View v) {
		sms.handler.sendEmptyMessage(SMS.nextMessage);
	}
}
