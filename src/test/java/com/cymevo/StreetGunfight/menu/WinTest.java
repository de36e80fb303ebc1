/*
 * Plays stage one unattended, with both SWAT gunners maxed, until the win screen shows, then
 * checks the battle's end state and that Next saves the following stage.
 */
package com.cymevo.StreetGunfight.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.meltetia.fankong.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Phone;

@RunWith(RobolectricTestRunner.class)
public class WinTest {
	@Test
	public void gunnersClearStageOneThenNext() throws Exception {
		Phone p = new Phone(System.out).boot();
		p.tap(657, 376); // New game
		p.run(500);
		// Set between New game and Start so the gunners fight from the first frame.
		GameProgress.itemState[2] = GameProgress.itemState[3] = 4; // both SWAT gunners at the top level
		p.tap(685, 430); // Start
		// t counts simulated milliseconds; the loop fails after 120000 ms, or 7500 frames, without
		// a win.
		for (int t = 0; !"WinScreen".equals(p.screen()); t += Phone.FRAME_MS) {
			assertTrue(t < 120000);
			p.frame();
		}
		assertEquals(0, GameUtil.battleStage.enemies.size());
		// At least 8 * 60 = 480 points must have been scored.
		assertTrue(GameProgress.score >= 8 * 60);
		assertTrue(GameUtil.battleStage.van.getX() > 790); // the van drives off
		assertTrue(GameUtil.audioManager.getMusic("win").isPlaying());

		p.run(500);
		p.tap(555, 300); // Next
		p.run(500);
		assertEquals("ShopScreen", p.screen());
		assertEquals(2, GameProgress.stageNum);
		// Next also writes the new stage number to LocalStore.
		assertEquals(2, MainActivity.instance.getSharedPreferences("LocalStore", 0).getInt("stageNum", -1));
	}
}
