/*
 * Walks the shop of a fresh game through the phone, with each tap followed by 500 ms. It covers
 * the low-coin dialog, unlocking and equipping weapons, upgrade prices, info pages, the repair kit
 * and armour. It also covers billed items refused and paid, and the values saved when leaving.
 */
package com.cymevo.StreetGunfight.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import cn.cmgame.billing.api.GameInterface;

import com.cymevo.StreetGunfight.game.GameProgress;
import com.meltetia.fankong.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import start.Phone;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	Phone p;

	@Test
	public void shopSellsUpgradesAndSavesOnLeaving() throws Exception {
		p = new Phone(System.out).boot();
		tap(657, 376); // New game
		assertEquals("ShopScreen", p.screen());

		// no coins: unlocking weapon 1 (3000) asks to buy coins, OK opens the coin screen
		tap(213, 206);
		// Weapon 1 costs 3000 and the game has 0 coins, so the tap opened the low-coin dialog
		// instead of unlocking.
		AlertDialog d = lowOnCoins();
		// The neutral button leads to the coin screen, and no unlock took place.
		d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		p.run(500);
		assertEquals("MoneyScreen", p.screen());
		assertEquals(0, GameProgress.weaponState[1]);
		tap(600, 140);
		assertEquals("ShopScreen", p.screen());
		// armour without coins: the same question, Cancel stays in the shop
		tap(582, 380);
		d = lowOnCoins();
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		p.run(500);
		assertEquals("ShopScreen", p.screen());
		assertEquals(0, GameProgress.itemState[4]);

		GameProgress.money = 100000;
		tap(213, 113); // locked weapon: not equipped
		assertEquals(0, GameProgress.equippedWeapon);
		tap(213, 206); // unlock weapon 1, equipped
		assertEquals(1, GameProgress.weaponState[1]);
		assertEquals(1, GameProgress.equippedWeapon);
		// 100000 - 3000 = 97000.
		assertEquals(97000, GameProgress.money);
		tap(90, 113); // owned weapon 0: equipped
		assertEquals(0, GameProgress.equippedWeapon);
		// Levels 1 and 2 cost 300 and 500, so 97000 - 800 = 96200; the third tap, at level 3,
		// charges nothing.
		for (int i = 0; i < 3; i++)
			tap(90, 206); // 300, 500, then at level 3 nothing
		assertEquals(3, GameProgress.weaponState[0]);
		assertEquals(96200, GameProgress.money);
		// No dialog has opened since the Cancel one, so none of these purchases ran short of
		// coins.
		assertSame(d, ShadowAlertDialog.getLatestAlertDialog());

		tap(115, 146); // weapon 0 info
		assertEquals("WeaponInfoScreen", p.screen());
		assertEquals(0, WeaponInfoScreen.pageIndex);
		tap(400, 240);
		assertEquals("ShopScreen", p.screen());
		tap(336, 289); // item 2 info
		assertEquals("WeaponInfoScreen", p.screen());
		assertEquals(8, WeaponInfoScreen.pageIndex);
		tap(400, 240);
		assertEquals("ShopScreen", p.screen());

		tap(90, 380); // repair kit with a whole van: nothing
		assertEquals(96200, GameProgress.money);
		GameProgress.hp = 1000;
		// Repair costs 200 and adds 20% of maxHp: 1000 + 0.2 × 5000 = 2000, and 96200 - 200 =
		// 96000.
		tap(90, 380); // 200 coins, 20% of maxHp
		assertEquals(2000, GameProgress.hp);
		assertEquals(96000, GameProgress.money);

		// The four levels cost 21500 in all (96000 - 21500 = 74500). maxHp rises from 5000 to
		// 9000, and hp rises by the same 4000, from 2000 to 6000.
		for (int i = 0; i < 5; i++)
			tap(582, 380); // armour 2500, 4000, 6000, 9000, then at level 4 nothing
		assertEquals(4, GameProgress.itemState[4]);
		assertEquals(9000, GameProgress.maxHp);
		assertEquals(6000, GameProgress.hp);
		assertEquals(74500, GameProgress.money);

		// SWAT 1, grenades, gift, SWAT 2: purchases 006, 009, 008, 007, refused
		tap(336, 365);
		tap(213, 365);
		tap(705, 365);
		tap(459, 365);
		// By tap position the purchases are 007 at x 336, 005 at 213, 009 at 705 and 008 at 459.
		// All are refused, so no item changes and no toast shows.
		List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("GameInterface");
		assertEquals("[doBilling 007 -> 2, doBilling 005 -> 2, doBilling 009 -> 2, doBilling 008 -> 2]",
				log.stream().map(l -> l.msg).toList().toString());
		assertEquals(0, GameProgress.itemState[2] + GameProgress.itemState[3] + GameProgress.itemState[5]);
		assertEquals(0, GameProgress.weaponState[5]);
		assertEquals(2, GameProgress.bombNum);
		assertEquals(0, ShadowToast.shownToastCount());

		// Only this tap is paid; finally resets testPays.
		GameInterface.testPays = true;
		try {
			tap(336, 365); // SWAT 1 paid
		} finally {
			GameInterface.testPays = false;
		}
		assertEquals("已解锁特警1!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, GameProgress.itemState[2]);
		// 2000 + 3500 + 6000 = 11500, which leaves 63000.
		for (int i = 0; i < 4; i++)
			tap(336, 380); // 2000, 3500, 6000, then at level 4 nothing
		assertEquals(4, GameProgress.itemState[2]);
		assertEquals(63000, GameProgress.money);

		// Saved keys count from 1: weapenState1 holds weaponState[0], itemState3 holds
		// itemState[2] and itemState5 holds itemState[4].
		tap(88, 430); // Menu: back to the title, the shop saved
		assertEquals("TitleMenu", p.screen());
		SharedPreferences saved = MainActivity.instance.getSharedPreferences("LocalStore", 0);
		assertEquals(63000, saved.getInt("money", -1));
		assertEquals(3, saved.getInt("weapenState1", -1));
		assertEquals(4, saved.getInt("itemState3", -1));
		assertEquals(4, saved.getInt("itemState5", -1));
		assertEquals(9000, saved.getInt("max_hp", -1));
		assertEquals(63000, GameProgress.money);
	}

	/**
	 * Each tap is followed by 500 ms so that a screen change or dialog has happened before the
	 * next check.
	 */
	void tap(float x, float y) {
		p.tap(x, y);
		p.run(500);
	}

	static AlertDialog lowOnCoins() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("金币不足，是否购买金币？", shadowOf(d).getMessage().toString().trim());
		return d;
	}
}
