/*
 * Exercises the SMS confirm activity. The static SMS fields are set before it is built, and
 * tapping Send hands a text to the shadow SmsManager. The test then fires the recorded sent
 * PendingIntent with a result code and checks the message text, the buttons and the result the
 * activity finishes with.
 */
package cn.lorviria.sms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

/** Job 17: the SMS confirm screen sends the fee SMS and shows what the sent result says. */
@RunWith(RobolectricTestRunner.class)
public class SmsScreenTest {
	SMS sms;

	@Before
	public void open() {
		SMS.feeCode = "302301";
		SMS.sendAddress = "10658424";
		SMS.sendContent = "0011C1104011022195375111022195302301MC099334";
		// Cleared so that sent() stays null until this activity sends, which is the condition
		// send() waits on.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		sms = Robolectric.buildActivity(SMS.class).setup().get();
	}

	static ShadowSmsManager.TextSmsParams sent() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	/** Taps Send; waits for the sending thread and the main thread. */
	void send() throws InterruptedException {
		sms.sendButton.performClick();
		// Polls at most 200 times 10 ms, about two seconds. It stops as soon as an SMS is recorded
		// or the failure text appears, and each pass idles the main looper so work posted from the
		// sending thread runs.
		for (int i = 0; i < 200 && sent() == null && !"短信发送失败!".equals(text()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The phone's radio answers the sent intent with a result code. */
	void result(int code) throws Exception {
		// Fires the PendingIntent that was passed along with the SMS, carrying the given code as
		// its result.
		sent().getSentIntent().send(code);
		shadowOf(Looper.getMainLooper()).idle();
	}

	String text() {
		return sms.messageText.getText().toString();
	}

	@Test
	public void sendSucceedsAndConfirmCloses() throws Exception {
		assertEquals("是否发送短信?", text());
		assertEquals(View.GONE, sms.resendButton.getVisibility());
		send();
		assertEquals("10658424", sent().getDestinationAddress());
		assertEquals(SMS.sendContent, sent().getText());
		// While a send is under way only the sending text shows, and both Send and Cancel are
		// gone.
		assertEquals(SMS.sendingText, text());
		assertEquals(View.GONE, sms.sendButton.getVisibility());
		assertEquals(View.GONE, sms.cancelButton.getVisibility());
		result(Activity.RESULT_OK);
		assertEquals("短信发送成功!", text());
		// After success the resend button carries the confirm label, and closing through it
		// finishes with RESULT_OK.
		assertEquals("确定", sms.resendButton.getText().toString());
		sms.resendButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sms.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
	}

	@Test
	public void failedSendCanBeSentAgainOrCancelled() throws Exception {
		send();
		// a broadcast of the same action from elsewhere does not count as the result
		sms.sendBroadcast(new android.content.Intent("EGAME_SMS_SENT").setPackage(sms.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SMS.sendingText, text());
		// A failure code shows the failure text, relabels Send for a resend and brings Cancel
		// back.
		result(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertEquals("短信发送失败!", text());
		assertEquals("重新发送", sms.sendButton.getText().toString());
		assertEquals(View.VISIBLE, sms.cancelButton.getVisibility());
		// Cleared again so the retry's polling waits for a new SMS instead of seeing the first
		// one.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		send();
		result(SmsManager.RESULT_ERROR_NO_SERVICE);
		assertEquals("短信发送失败!", text());
		sms.cancelButton.performClick();
		assertTrue(sms.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(sms).getResultCode());
	}

	@Test
	public void noFeeCodeSendsNothing() throws Exception {
		sms.finish();
		// A fee code of a single space sends nothing. The failure text shows at once, which is
		// also what ends send()'s polling, and Send stays visible.
		SMS.feeCode = " ";
		sms = Robolectric.buildActivity(SMS.class).setup().get();
		send();
		assertNull(sent());
		assertEquals("短信发送失败!", text());
		assertEquals(View.VISIBLE, sms.sendButton.getVisibility());
	}
}
