package com.cymevo.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.cymevo.StreetGunfight.game.GameProgress;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import start.Phone;

/** Job 14: the SDK commands, sent from where the game sends them or from the GL thread, run on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class SdkCommandTest {
	static String billed() {
		StringBuilder b = new StringBuilder();
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("GameInterface"))
			b.append(i.msg).append(';');
		return b.toString();
	}

	/**
	 * Joined before returning, so whatever r posts is queued but has not yet run on the main
	 * thread.
	 */
	static void fromGlThread(Runnable r) throws InterruptedException {
		Thread t = new Thread(r);
		t.start();
		t.join();
	}

	@Test
	public void commandsFromTheGameReachTheirHandlersOnTheMainThread() throws Exception {
		Phone p = new Phone(new PrintStream(new ByteArrayOutputStream())).boot();
		assertTrue(SdkManager.iap instanceof com.cymevo.purchase.SmsPurchase);

		// "998": the title menu's More opens the SDK's more-games page
		p.tap(414, 456);
		p.run(100);
		assertEquals(1, GameInterface.moreGamesViews);

		// "321" from the GL thread: nothing shows until the main thread runs, then the confirm dialog
		fromGlThread(() -> SdkManager.dispatch("321"));
		// A dispatch off the main thread only posts; the dialog shows after a frame lets the main
		// thread run.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		p.frame();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("提示", shadowOf(d).getTitle());
		assertEquals("是否返回主菜单?", shadowOf(d).getMessage());
		assertEquals("取消", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// The neutral button closes the dialog once the main thread runs again.
		d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		p.frame();
		assertFalse(d.isShowing());

		// a toast asked for off the main thread shows on it
		fromGlThread(() -> SdkManager.showToast("您的血量是满的，无需修复。"));
		// The toast also waits for the main thread, so none is counted before the frame.
		assertEquals(0, ShadowToast.shownToastCount());
		p.frame();
		assertEquals("您的血量是满的，无需修复。", ShadowToast.getTextOfLatestToast());

		// "iap,001" gives "001" to the purchase, a bare code takes the default branch; both ask the billing SDK
		int money = GameProgress.money;
		fromGlThread(() -> {
			SdkManager.dispatch("iap,001");
			SdkManager.dispatch("003");
		});
		// Both commands were only queued. After the frame they bill 002 and 004, the same codes
		// PurchaseTest expects for 001 and 003; the purchases are unpaid, so the money is
		// unchanged.
		assertEquals("", billed());
		p.frame();
		assertEquals("doBilling 002 -> 2;doBilling 004 -> 2;", billed());
		assertEquals(money, GameProgress.money);

		// analysis, social, music, empty and unknown commands bill nothing and show nothing
		for (String c : new String[] { "analysis,event,002", "social,002", "music", "", "999", "iap" })
			SdkManager.dispatch(c);
		p.frame();
		assertEquals("doBilling 002 -> 2;doBilling 004 -> 2;", billed());
		// No new dialog, and the toast count is still the single one from above.
		assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, ShadowToast.shownToastCount());

		// "886" ends the game activity
		assertFalse(p.game.isFinishing());
		SdkManager.dispatch("886");
		p.frame();
		assertTrue(p.game.isFinishing());
	}
}
