/*
 * Boots the game through Phone and drives the title menu with taps and drags at screen
 * coordinates, checking the screen on top by its class name after each step. The steps share
 * static state: GameProgress fields, GameUtil's stage and audio managers, and the "newgame" and
 * "LocalStore" preferences. Order matters: every button that returns to the title is tried first,
 * and New game comes last because it leaves the title for the shop.
 */
package com.cymevo.StreetGunfight.menu;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.layer.Layer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Phone;

/** Job 3 without a saved game (and the layer and button rules it rests on); job 11: New game writes the progress. */
@RunWith(RobolectricTestRunner.class)
public class TitleMenuTest {
	@Test
	public void titleMenuWithoutSavedGame() throws Exception {
		// Phone's screen, toast and dialog reports go into a buffer nobody reads, so this test
		// prints nothing.
		Phone p = new Phone(new PrintStream(new ByteArrayOutputStream())).boot();
		Layer title = GameUtil.stageManager.getLayer(LevelConfig.TITLE_MENU);
		// Fetched before any tap, this handle is read at the end to tell whether New game wrote
		// its flag.
		SharedPreferences newgame = p.game.getSharedPreferences("newgame", 0);

		// A tap holds for 100 ms of frames, then releases and draws one more frame; run(500) adds
		// 32 frames of 16 ms.
		p.tap(657, 305); // Continue: no saved game
		p.run(500);
		assertEquals("TitleMenu", p.screen());

		// The press starts on New game and moves out in ten steps before release, so no click may
		// fire; the absent key proves nothing was written.
		p.drag(657, 376, 300, 200); // New game pressed, released elsewhere
		p.run(500);
		assertEquals("TitleMenu", p.screen());
		assertFalse(newgame.contains("newgame"));

		p.tap(593, 445); // Help
		p.run(500);
		assertEquals("HelpScreen", p.screen());
		// Help opens over the title without hiding its layer.
		assertTrue(title.isVisible());
		p.tap(647, 440); // its Menu
		p.run(500);
		assertEquals("TitleMenu", p.screen());
		assertFalse(GameUtil.stageManager.getLayer(LevelConfig.HELP).isVisible());

		p.tap(719, 445); // Credits
		p.run(500);
		assertEquals("CreditScreen", p.screen());
		p.tap(630, 400);
		p.run(500);
		assertEquals("TitleMenu", p.screen());

		p.tap(33, 28); // sound off
		// The tap already ran its frames, so no run is needed; one tap clears both flags and
		// mutes, and the next restores both.
		assertFalse(GameProgress.musicEnabled || GameProgress.sfxEnabled);
		assertTrue(GameUtil.audioManager.isMuted());
		p.tap(33, 28);
		assertTrue(GameProgress.musicEnabled && GameProgress.sfxEnabled);
		assertFalse(GameUtil.audioManager.isMuted());

		p.tap(767, 28); // Exit
		p.run(500);
		assertEquals("ExitConfirmScreen", p.screen());
		// The exit confirm stops the rest music, and No starts it again.
		assertFalse(GameUtil.audioManager.getMusic("bgm_rest").isPlaying());
		p.tap(555, 330); // No
		p.run(500);
		assertEquals("TitleMenu", p.screen());
		assertTrue(GameUtil.audioManager.getMusic("bgm_rest").isPlaying());

		// Nonzero values make the reset to stage 1 and money 0 visible.
		GameProgress.stageNum = 7;
		GameProgress.money = 900;
		p.tap(657, 376); // New game: straight to the shop
		p.run(500);
		assertEquals("ShopScreen", p.screen());
		assertFalse(title.isVisible());
		assertEquals(1, GameProgress.stageNum);
		assertEquals(0, GameProgress.money);
		// The default is true, so false proves the flag was written as false.
		assertFalse(newgame.getBoolean("newgame", true));
		SharedPreferences store = p.game.getSharedPreferences("LocalStore", 0);
		assertEquals(1, store.getInt("stageNum", -1));
		assertEquals(0, store.getInt("money", -1));
		// Two bombs is the value a new game stores.
		assertEquals(2, store.getInt("bombNum", -1));
	}
}
