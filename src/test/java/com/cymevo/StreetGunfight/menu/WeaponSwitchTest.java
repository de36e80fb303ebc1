/*
 * Starts a new game, enters battle and opens the in-battle weapon menu three times, checking the
 * shared PlayerGun and GameProgress after each choice. Choosing Resume, a locked weapon or an
 * owned one each return to the play screen, and only the owned one changes the gun.
 */
package com.cymevo.StreetGunfight.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.StreetGunfight.player.PlayerGun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Phone;

@RunWith(RobolectricTestRunner.class)
public class WeaponSwitchTest {
	@Test
	public void switchWeaponInBattle() throws Exception {
		Phone p = new Phone(System.out).boot();
		p.tap(657, 376); // New game
		p.run(500);
		// Set after New game has reset progress and before Start, so the battle begins with this
		// weapon owned.
		GameProgress.weaponState[1] = 2; // P90 owned, level 2
		p.tap(685, 430); // Start
		p.run(500);
		// The same gun object is checked after each switch, so a switch must change it in place.
		PlayerGun gun = GameUtil.currentScene.gun;

		p.tap(690, 35); // the weapon menu
		p.run(500);
		assertEquals("ShopMenu", p.screen());
		assertFalse(GameProgress.battleActive);
		p.tap(520, 360); // Resume
		p.run(500);
		assertEquals("PlayScreen", p.screen());
		assertTrue(GameProgress.battleActive);

		p.tap(690, 35);
		p.run(500);
		p.tap(531, 165); // SG556, locked: nothing changes
		p.run(500);
		assertEquals("PlayScreen", p.screen());
		assertEquals(0, GameProgress.equippedWeapon);
		assertEquals(30, gun.clipSize);

		p.tap(690, 35);
		p.run(500);
		p.tap(398, 165); // P90
		p.run(500);
		assertEquals("PlayScreen", p.screen());
		assertEquals(1, GameProgress.equippedWeapon);
		assertEquals(40, gun.clipSize);
		assertTrue(gun.reloading);
		// 1900 ms is 119 frames, about 1904 ms of clock, enough for the reload that the switch
		// started to end.
		p.run(1900);
		assertFalse(gun.reloading);
	}
}
