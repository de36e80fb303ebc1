/*
 * Clears a stage set up as the last one. It then checks that the saved game restarts at stage 1
 * with difficulty 2, and that the first enemy shot now costs 5 instead of 4.
 */
package com.cymevo.StreetGunfight.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.cymevo.StreetGunfight.game.GameProgress;
import com.meltetia.fankong.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Phone;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
	@Test
	public void lastStageClearedStartsOverHarder() throws Exception {
		Phone p = new Phone(System.out).boot();
		p.tap(657, 376); // New game
		p.run(500);
		GameProgress.itemState[2] = GameProgress.itemState[3] = 4;
		p.tap(685, 430); // Start
		p.run(500);
		// Set after Start, while the battle is already running.
		GameProgress.stageNum = 30; // as if this were the last stage
		for (int t = 0; !"ResultScreen".equals(p.screen()); t += Phone.FRAME_MS) {
			// Allows up to 120000 ms of frame time for the stage to be cleared.
			assertTrue(t < 120000);
			p.frame();
		}
		p.run(500);
		p.tap(545, 305); // Menu
		p.run(500);
		assertEquals("TitleMenu", p.screen());
		SharedPreferences saved = MainActivity.instance.getSharedPreferences("LocalStore", 0);
		assertEquals(1, saved.getInt("stageNum", -1));
		assertEquals(2, saved.getInt("difficulty", -1));

		p.tap(657, 305); // Continue
		p.run(500);
		assertEquals(1, GameProgress.stageNum);
		p.tap(685, 430); // Start
		p.run(500);
		int hp = GameProgress.hp;
		// Waits for the first drop in hp, and fails after 30000 ms.
		for (int t = 0; GameProgress.hp == hp; t += Phone.FRAME_MS) {
			assertTrue(t < 30000);
			p.frame();
		}
		assertEquals(5, hp - GameProgress.hp); // 0.2 x 20 x 1.1, no longer 4
	}
}
