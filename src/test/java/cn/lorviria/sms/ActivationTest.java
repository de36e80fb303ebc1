/*
 * Drives the game from the title into the shop and checks the activation purchase that follows
 * leaving the shop and re-entering through Continue. It covers a stage below four, a stage above
 * four before activation, a paid activation, and a stage after activation.
 */
package cn.lorviria.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.cymevo.StreetGunfight.game.GameProgress;
import com.meltetia.fankong.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import start.Phone;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
	Phone p;

	@Test
	public void leavingTheShopFromStageFourAsksForActivation() throws Exception {
		p = new Phone(System.out).boot();
		p.tap(657, 376); // New game
		p.run(500);
		// Stage 3 is below the threshold, so there is no billing call and the stage is saved as it
		// is.
		GameProgress.stageNum = 3;
		leaveShop();
		assertEquals("[]", billing());
		assertEquals(3, savedStage());

		// Stage 5 while not activated: purchase 001 is refused (logged as -> 2), and both the
		// saved and the live stage drop to 4.
		GameProgress.stageNum = 5;
		leaveShop();
		assertEquals("[doBilling 001 -> 2]", billing());
		assertFalse(GameInterface.getActivateFlag("001"));
		assertEquals(4, savedStage());
		assertEquals(4, GameProgress.stageNum);

		// With testPays set, the same purchase is paid (-> 1) and sets the activation flag;
		// finally clears testPays so that later requests are refused again.
		GameProgress.stageNum = 4;
		GameInterface.testPays = true;
		try {
			leaveShop();
		} finally {
			GameInterface.testPays = false;
		}
		assertEquals("[doBilling 001 -> 2, doBilling 001 -> 1]", billing());
		assertTrue(GameInterface.getActivateFlag("001"));
		assertEquals(4, savedStage());

		GameProgress.stageNum = 6;
		leaveShop(); // activated: no more asking, the stage stays
		assertEquals(2, ShadowLog.getLogsForTag("GameInterface").size());
		assertEquals(6, savedStage());
		assertEquals(6, GameProgress.stageNum);
	}

	/** Menu in the shop (it saves), then Continue on the title back into the shop. */
	void leaveShop() {
		assertEquals("ShopScreen", p.screen());
		p.tap(88, 430);
		p.run(500);
		assertEquals("TitleMenu", p.screen());
		p.tap(657, 305);
		p.run(500);
	}

	/**
	 * Lists every message logged under the GameInterface tag; gives "[]" when there is none.
	 */
	static String billing() {
		return ShadowLog.getLogsForTag("GameInterface").stream().map(l -> l.msg).toList().toString();
	}

	static int savedStage() {
		return MainActivity.instance.getSharedPreferences("LocalStore", 0).getInt("stageNum", -1);
	}
}
