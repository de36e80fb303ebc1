package com.cymevo.StreetGunfight.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.StreetGunfight.vehicle.Vehicle;
import com.meltetia.fankong.MainActivity;

import cn.cmgame.billing.api.GameInterface;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import start.Phone;

/** Grenades, repair and the SWAT gunner during a battle. */
@RunWith(RobolectricTestRunner.class)
public class BattleItemsTest {
	Phone p;

	@Test
	public void gunnerGrenadesRepair() throws Exception {
		p = new Phone(System.out).boot();
		p.tap(657, 376); // New game
		p.run(500);
		GameProgress.itemState[2] = 2; // SWAT gunner 1 at level 2
		p.tap(685, 430); // Start
		p.run(500);
		p.tap(740, 200); // repair with the van whole: a toast, no purchase
		assertEquals("您的血量是满的，无需修复。", ShadowToast.getTextOfLatestToast());
		until(() -> GameUtil.battleStage.enemies.size() > 0);
		// the gunner shoots the lead enemy by itself: 40 + (2 - 1) x 10
		Vehicle lead = GameUtil.battleStage.enemies.findLeadVehicle();
		until(() -> lead.health < 600);
		// 600 - 50 = 550.
		assertEquals(550, lead.health);

		// a grenade: one fewer (saved) and 1000 to everything on screen
		until(() -> lead.state.arrived);
		p.tap(740, 290);
		// A new game starts with 2; the decrement is already in the saved store.
		assertEquals(1, GameProgress.bombNum);
		assertEquals(1, prefs().getInt("bombNum", -1));
		assertEquals(0, lead.health);
		assertTrue(GameProgress.money >= 60);

		p.tap(740, 290);
		p.run(300);
		assertEquals(0, GameProgress.bombNum);
		p.tap(740, 290); // none left: the grenade purchase, refused
		p.run(300);
		assertEquals(0, GameProgress.bombNum);
		// 005 is the grenade purchase; answer 2 leaves the count at 0.
		assertEquals("[doBilling 005 -> 2]", billing());

		// repair of a damaged van: the repair purchase, refused, then paid
		GameProgress.hp = GameUtil.battleStage.van.health = 1000;
		p.tap(740, 200);
		assertEquals("[doBilling 005 -> 2, doBilling 006 -> 2]", billing());
		// A refused repair adds nothing.
		assertTrue(GameProgress.hp <= 1000);
		GameInterface.testPays = true;
		try {
			p.tap(740, 200);
		} finally {
			GameInterface.testPays = false;
		}
		assertEquals("装甲已完全修复!", ShadowToast.getTextOfLatestToast());
		// Allows up to 49 below maxHp.
		assertTrue(GameProgress.hp > GameProgress.maxHp - 50);
		assertEquals(GameProgress.hp, GameUtil.battleStage.van.health);
	}

	static android.content.SharedPreferences prefs() {
		return MainActivity.instance.getSharedPreferences("LocalStore", 0);
	}

	static String billing() {
		return ShadowLog.getLogsForTag("GameInterface").stream().map(l -> l.msg).toList().toString();
	}

	void until(BooleanSupplier c) {
		for (int t = 0; !c.getAsBoolean(); t += Phone.FRAME_MS) {
			assertTrue(t < 30000);
			p.frame();
		}
	}
}
