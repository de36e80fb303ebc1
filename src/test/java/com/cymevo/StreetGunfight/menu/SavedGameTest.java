/*
 * Writes a save straight into shared preferences before booting. It then checks that New game asks
 * first and that No keeps the save for Continue to load into the shop. It also checks that Yes
 * resets progress both in memory and in storage.
 */
package com.cymevo.StreetGunfight.menu;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import com.cymevo.StreetGunfight.game.GameProgress;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Phone;

/** Jobs 11 and 3: a game saved by an earlier run comes back through Continue; New game over it asks Yes/No. */
@RunWith(RobolectricTestRunner.class)
public class SavedGameTest {
	@Test
	public void savedGameComesBack() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Written before boot so that the game reads these values when it starts.
		app.getSharedPreferences("newgame", 0).edit().putBoolean("newgame", false).commit();
		SharedPreferences store = app.getSharedPreferences("LocalStore", 0);
		// Saved weapon keys count from 1, so weapenState3 is loaded into weaponState[2].
		store.edit().putInt("stageNum", 3).putInt("money", 1234).putInt("weapenState3", 1).putInt("bombNum", 5).commit();

		Phone p = new Phone(new PrintStream(new ByteArrayOutputStream())).boot();
		p.tap(657, 376); // New game
		p.run(500);
		assertEquals("NewGameScreen", p.screen());
		p.tap(555, 330); // No
		p.run(500);
		assertEquals("TitleMenu", p.screen());

		p.tap(657, 305); // Continue
		p.run(500);
		assertEquals("ShopScreen", p.screen());
		assertEquals(3, GameProgress.stageNum);
		assertEquals(1234, GameProgress.money);
		assertEquals(1, GameProgress.weaponState[2]);
		assertEquals(5, GameProgress.bombNum);

		p.tap(88, 430); // the shop's Menu
		p.run(500);
		assertEquals("TitleMenu", p.screen());
		p.tap(657, 376);
		p.run(500);
		assertEquals("NewGameScreen", p.screen());
		// Yes resets the stage to 1 and coins and weapon 2 to 0, and saves 2 grenades.
		p.tap(385, 330); // Yes
		p.run(500);
		assertEquals("ShopScreen", p.screen());
		assertEquals(1, GameProgress.stageNum);
		assertEquals(0, GameProgress.money);
		assertEquals(0, GameProgress.weaponState[2]);
		assertEquals(1, store.getInt("stageNum", -1));
		assertEquals(0, store.getInt("money", -1));
		assertEquals(2, store.getInt("bombNum", -1));
	}
}
