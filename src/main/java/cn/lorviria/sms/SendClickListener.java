/*
 * Starts one background SMS send per click, hiding the send and cancel buttons and showing the
 * sending text first.
 */
package cn.lorviria.sms;

import android.view.View;

class SendClickListener implements View.OnClickListener {
	SMS sms;

	SendClickListener(SMS ctx) {
		sms = ctx;
	}

	@Override
	public void onClick(View v) {
		// Repeat clicks do nothing until SmsSentReceiver clears the sending flag.
		if (!SMS.sending) {
			SMS.sending = true;
			sms.sendButton.setVisibility(View.GONE);
			sms.messageText.setText(SMS.sendingText);
			sms.cancelButton.setVisibility(View.GONE);
			new SmsSendThread(sms).start();
		}
	}
}
