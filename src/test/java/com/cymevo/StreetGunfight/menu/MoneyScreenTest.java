/*
 * Opens the coin screen from the shop and checks that each of its three packs starts a billing
 * request. Refused requests change nothing. A paid request adds coins, saves them and shows a
 * toast.
 */
package com.cymevo.StreetGunfight.menu;

import static org.junit.Assert.assertEquals;

import cn.cmgame.billing.api.GameInterface;

import com.cymevo.StreetGunfight.game.GameProgress;
import com.meltetia.fankong.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import start.Phone;

@RunWith(RobolectricTestRunner.class)
public class MoneyScreenTest {
	@Test
	public void coinPacksGoThroughBilling() throws Exception {
		Phone p = new Phone(System.out).boot();
		p.tap(657, 376); // New game
		p.run(500);
		p.tap(540, 432); // the shop's coin button
		p.run(500);
		assertEquals("MoneyScreen", p.screen());

		// Taps at y 190, 242 and 295 request purchases 002, 003 and 004 in that order, and each is
		// refused.
		for (int y : new int[] { 190, 242, 295 }) {
			p.tap(530, y);
			p.run(300);
		}
		assertEquals("[doBilling 002 -> 2, doBilling 003 -> 2, doBilling 004 -> 2]",
				ShadowLog.getLogsForTag("GameInterface").stream().map(l -> l.msg).toList().toString());
		assertEquals(0, GameProgress.money);
		assertEquals(0, ShadowToast.shownToastCount());

		// Only this one tap is paid; finally resets testPays even if the tap throws.
		GameInterface.testPays = true;
		try {
			p.tap(530, 242);
			p.run(300);
		} finally {
			GameInterface.testPays = false;
		}
		assertEquals("金币增加了25000!", ShadowToast.getTextOfLatestToast());
		assertEquals(25000, GameProgress.money);
		assertEquals(25000, MainActivity.instance.getSharedPreferences("LocalStore", 0).getInt("money", -1));

		// Close returns to the shop, and the coins are kept.
		p.tap(600, 140); // Close
		p.run(500);
		assertEquals("ShopScreen", p.screen());
		assertEquals(25000, GameProgress.money);
	}
}
