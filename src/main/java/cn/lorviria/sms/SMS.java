/*
 * An activity that builds its own SMS confirm screen in code: a message line plus send, resend and
 * cancel buttons, driven by public static send parameters (fee code, address, content). onCreate
 * resets the shared static send state, builds the views and shows the confirm prompt through
 * handleBack. SendClickListener, ResendClickListener, SmsResultHandler and SmsSentReceiver each
 * get this activity, so they can reach its package-visible methods. onSendSuccess and
 * onSendFailure unregister the sent receiver and switch the buttons. Cancel ends with
 * RESULT_CANCELED and handleDone ends with RESULT_OK, and both finish the activity.
 */
package cn.lorviria.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SMS extends Activity {
	/**
	 * These three are static, so every instance shares them; onCreate puts all three back to these
	 * start values.
	 */
	static int nextMessage = 102;
	static int sendState = 0;
	static boolean sending = false;
	public static String sendingText = "正在发送短信,请稍候...";
	public static String feeCode;
	public static String sendAddress;
	public static String sendContent;

	Handler handler = new SmsResultHandler(this);
	Button sendButton;
	View cancelButton;
	Button resendButton;
	TextView messageText;
	BroadcastReceiver sentReceiver = new SmsSentReceiver(this);
	/**
	 * Guards unregisterSent so the receiver is unregistered at most once; unregistering a receiver
	 * that is not registered makes Android throw IllegalArgumentException.
	 */
	boolean receiverRegistered = false;
	SmsManager smsManager;

	/**
	 * True only for a code with at least one non-space character; null, "" and "  " all give
	 * false.
	 */
	static boolean checkFeeCode(String code) {
		return code != null && code.trim().length() > 0;
	}

	/**
	 * Needs the SmsManager set in onCreate and a non-empty static address and content, so it is
	 * false before onCreate runs.
	 */
	boolean isReady() {
		return smsManager != null && sendAddress != null && sendAddress.length() > 0
				&& sendContent != null && sendContent.length() > 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		smsManager = SmsManager.getDefault();
		sendState = 0;
		sending = false;
		nextMessage = 102;

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		messageText = new TextView(this);
		messageText.setGravity(Gravity.CENTER);
		layout.addView(messageText);

		LinearLayout buttons = new LinearLayout(this);
		buttons.setGravity(Gravity.CENTER);
		sendButton = new Button(this);
		sendButton.setOnClickListener(new SendClickListener(this));
		buttons.addView(sendButton);
		resendButton = new Button(this);
		resendButton.setOnClickListener(new ResendClickListener(this));
		buttons.addView(resendButton);
		Button cancel = new Button(this);
		cancel.setText("取消");
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		cancelButton = cancel;
		buttons.addView(cancel);
		layout.addView(buttons);
		setContentView(layout);

		// Sets the start texts and visibilities; it must come after the views above are made,
		// since it writes to them.
		handleBack();
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy so no registered receiver outlives the activity.
		unregisterSent();
		super.onDestroy();
	}

	private void unregisterSent() {
		if (receiverRegistered) {
			unregisterReceiver(sentReceiver);
			receiverRegistered = false;
		}
	}

	void onSendSuccess() {
		unregisterSent();
		messageText.setText("短信发送成功!");
		// The resend button is reused as an OK button here; sending is left unchanged.
		resendButton.setText("确定");
		resendButton.setVisibility(View.VISIBLE);
	}

	void onSendFailure() {
		unregisterSent();
		// Clearing sending lets a new send start, and the send button comes back labelled as
		// resend.
		sending = false;
		messageText.setText("短信发送失败!");
		sendButton.setText("重新发送");
		sendButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
	}

	void handleBack() {
		messageText.setText("是否发送短信?");
		sendButton.setText("发送");
		sendButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
		resendButton.setVisibility(View.GONE);
	}

	void handleDone() {
		setResult(RESULT_OK);
		finish();
	}
}
