package com.cymevo.StreetGunfight.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.StreetGunfight.vehicle.CashVan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Phone;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Test
	public void pauseResumeSoundMenu() throws Exception {
		Phone p = new Phone(System.out).boot();
		p.tap(657, 376); // New game
		p.run(500);
		p.tap(685, 430); // Start
		p.run(500);
		CashVan van = GameUtil.battleStage.van;
		android.media.MediaPlayer bgm = GameUtil.audioManager.getMusic("bgm_fighting1");

		p.tap(765, 35); // pause button
		p.run(500);
		assertEquals("PauseScreen", p.screen());
		assertFalse(bgm.isPlaying());
		float x = van.getX();
		p.run(500);
		// Delta 0: no movement at all while paused.
		assertEquals(x, van.getX(), 0f); // the battle stands still

		p.tap(585, 145); // sound off
		assertFalse(GameProgress.musicEnabled);
		assertTrue(GameUtil.audioManager.isMuted());
		p.tap(585, 145); // sound on
		assertTrue(GameProgress.musicEnabled);
		assertFalse(GameUtil.audioManager.isMuted());

		p.tap(555, 280); // Resume
		p.run(500);
		assertEquals("PlayScreen", p.screen());
		assertTrue(bgm.isPlaying());
		assertTrue(van.getX() > x);

		// the back key (its key down also brings the SDK's exit confirm, dismissed by the next back)
		p.back();
		p.run(500);
		assertEquals("PauseScreen", p.screen());
		// The second back dismisses the exit confirm, the third resumes.
		p.back();
		p.back();
		p.run(500);
		assertEquals("PlayScreen", p.screen());
		// Back into the pause screen before going to the background.
		p.back();

		// the app goes to the background and comes back
		p.game.onPause();
		p.run(500);
		// Muted while in the background; on return it is unmuted but still paused.
		assertTrue(GameUtil.audioManager.isMuted());
		p.game.onResume();
		p.run(500);
		assertEquals("PauseScreen", p.screen());
		assertFalse(GameUtil.audioManager.isMuted());

		p.tap(385, 280); // Menu
		p.run(500);
		assertEquals("TitleMenu", p.screen());
		assertFalse(bgm.isPlaying());
	}
}
