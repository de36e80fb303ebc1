/*
 * Drives every purchase code through SdkManager.dispatch, first with billing unpaid and then with
 * GameInterface.testPays on, reading the billing log, toasts and GameProgress. buy and paid share
 * the booted Phone, and assertSaved checks after each that LocalStore matches memory. Only paid
 * calls may change progress.
 */
package com.cymevo.purchase;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import cn.cmgame.billing.api.GameInterface;
import cn.lorviria.sms.SMSYD;

import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.sdk.SdkManager;
import com.meltetia.fankong.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import start.Phone;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Each code here bills the billing code at the same index in BILLED, as paid checks by index.
	 */
	static final String[] CODES = { "001", "002", "003", "004", "005", "006", "007", "008", "009" };
	/**
	 * For example "001" bills "002", and "009" bills "005" again.
	 */
	static final String[] BILLED = { "002", "003", "004", "005", "006", "007", "008", "009", "005" };
	Phone p;

	@Test
	public void eachPurchaseBillsItsIndexAndGrantsOnlyWhenPaid() throws Exception {
		p = new Phone(System.out).boot();
		// A known, saved start, with hp 1000 so an armor repair shows as a change.
		GameProgress.resetProgress();
		GameProgress.hp = 1000;
		GameProgress.saveProgress();

		for (String code : CODES)
			buy(code);
		List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("GameInterface");
		assertEquals(CODES.length, log.size());
		for (int i = 0; i < CODES.length; i++)
			assertEquals("doBilling " + BILLED[i] + " -> 2", log.get(i).msg);
		// Unpaid, each bill logs "-> 2" and grants nothing: no toast, money, bombs or unlocks.
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(0, GameProgress.money);
		assertEquals(2, GameProgress.bombNum);
		assertEquals(1000, GameProgress.hp);
		assertEquals(0, GameProgress.itemState[2] + GameProgress.itemState[3] + GameProgress.itemState[4]
				+ GameProgress.itemState[5] + GameProgress.weaponState[5]);
		assertSaved();

		// the tagged request bills the grenade pack's code as the plain one does, whatever was billed before
		buy("001");
		// Code "004" billed through the tagged request must still log "005", even after "001" was
		// billed just before it.
		SMSYD.requestPurchaseWithTag("004", p.game, ((SmsPurchase) SdkManager.iap).smsListener,
				"0011C1104011022195375111022195302601MC099334000000000000000000000000", "", "", true);
		p.run(100);
		log = ShadowLog.getLogsForTag("GameInterface");
		assertEquals("doBilling 005 -> 2", log.get(log.size() - 1).msg);
		assertEquals(2, GameProgress.bombNum);

		// The finally puts the flag back whatever fails.
		GameInterface.testPays = true;
		try {
			paid("001", "金币增加了10000!");
			paid("002", "金币增加了25000!");
			paid("003", "金币增加了75000!");
			// 10000 + 25000 + 75000 = 110000.
			assertEquals(110000, GameProgress.money);
			paid("004", "手雷增加了3个!");
			// The two starting bombs plus three.
			assertEquals(5, GameProgress.bombNum);
			paid("005", "装甲已完全修复!");
			assertEquals(5000, GameProgress.hp);
			paid("006", "已解锁特警1!");
			paid("007", "已解锁特警2!");
			assertEquals(1, GameProgress.itemState[2]);
			assertEquals(1, GameProgress.itemState[3]);
			paid("008", "已解锁M60机枪改装版! 手雷增加了6个! 加强防御已升级为满级!");
			assertEquals(1, GameProgress.weaponState[5]);
			assertEquals(5, GameProgress.equippedWeapon);
			// 5 + 6 = 11 bombs.
			assertEquals(11, GameProgress.bombNum);
			assertEquals(4, GameProgress.itemState[4]);
			assertEquals(9000, GameProgress.maxHp);
			assertEquals(9000, GameProgress.hp);
			assertEquals(1, GameProgress.itemState[5]);
			paid("009", "手雷增加了3个!");
		} finally {
			GameInterface.testPays = false;
		}
		// 11 + 3 = 14; "009" grants bombs only, so money stays 110000.
		assertEquals(14, GameProgress.bombNum);
		assertEquals(110000, GameProgress.money);
	}

	/**
	 * Dispatch, then 100 ms of frames, 7 frames of 16 ms, for the purchase to run on the main
	 * thread.
	 */
	void buy(String code) {
		SdkManager.dispatch(code);
		p.run(100);
	}

	/**
	 * The last billing entry must be the paid one, "-> 1", for BILLED at code - 1, so "004" looks
	 * for "005"; exactly one new toast must show the given text.
	 */
	void paid(String code, String toast) {
		int toasts = ShadowToast.shownToastCount();
		buy(code);
		List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("GameInterface");
		assertEquals("doBilling " + BILLED[Integer.parseInt(code) - 1] + " -> 1", log.get(log.size() - 1).msg);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertSaved();
	}

	/** What is in memory is what LocalStore holds. */
	static void assertSaved() {
		// A -1 default makes a missing key fail; the keys differ from the field names,
		// "weapenState6" holds weaponState[5] and itemState[i] sits under "itemState" + (i + 1),
		// so itemState[2] is "itemState3".
		SharedPreferences store = MainActivity.instance.getSharedPreferences("LocalStore", 0);
		assertEquals(GameProgress.money, store.getInt("money", -1));
		assertEquals(GameProgress.bombNum, store.getInt("bombNum", -1));
		assertEquals(GameProgress.hp, store.getInt("hp", -1));
		assertEquals(GameProgress.maxHp, store.getInt("max_hp", -1));
		assertEquals(GameProgress.weaponState[5], store.getInt("weapenState6", -1));
		for (int i = 2; i < 6; i++)
			assertEquals(GameProgress.itemState[i], store.getInt("itemState" + (i + 1), -1));
	}
}
