/*
 * Starts a battle with almost no armour and waits for the lose screen. It then checks that Retry
 * builds a new battle at stage 1 with armour and music restored. It also checks that the lose
 * screen's Menu leads back to the title.
 */
package com.cymevo.StreetGunfight.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.BattleStage;
import com.cymevo.StreetGunfight.game.GameProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Phone;

@RunWith(RobolectricTestRunner.class)
public class LoseTest {
	Phone p;

	@Test
	public void vanDestroyedThenRetryThenMenu() throws Exception {
		p = new Phone(System.out).boot();
		p.tap(657, 376); // New game
		p.run(500);
		// Set before Start, so the battle begins with the van at 20.
		GameProgress.hp = 20; // a van nearly destroyed
		p.tap(685, 430); // Start
		waitFor("LoseScreen");
		assertEquals(0, GameProgress.hp);
		assertTrue(GameUtil.audioManager.getMusic("lose").isPlaying());
		assertFalse(GameUtil.audioManager.getMusic("bgm_fighting1").isPlaying());

		// Kept to prove that Retry builds a new BattleStage rather than reusing this one.
		BattleStage lost = GameUtil.battleStage;
		p.run(500);
		p.tap(555, 280); // Retry
		p.run(500);
		assertEquals("PlayScreen", p.screen());
		assertNotSame(lost, GameUtil.battleStage);
		assertEquals(1, GameProgress.stageNum);
		assertEquals(2500, GameProgress.hp); // at least half the maximum
		assertEquals(2500, GameUtil.battleStage.van.health);
		assertTrue(GameUtil.audioManager.getMusic("bgm_fighting1").isPlaying());

		// Both values are set so that the stored value and the van in the running battle agree.
		GameProgress.hp = GameUtil.battleStage.van.health = 4;
		waitFor("LoseScreen");
		p.run(500);
		p.tap(385, 280); // Menu
		p.run(500);
		assertEquals("TitleMenu", p.screen());
	}

	/**
	 * Runs frames until the named screen shows, and fails after 30000 ms of frame time.
	 */
	void waitFor(String screen) {
		for (int t = 0; !screen.equals(p.screen()); t += Phone.FRAME_MS) {
			assertTrue(t < 30000);
			p.frame();
		}
	}
}
