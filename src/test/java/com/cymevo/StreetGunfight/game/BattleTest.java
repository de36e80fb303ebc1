/*
 * Plays the first battle through the test phone, advancing time frame by frame. It checks the
 * stage set-up, aiming and firing, damage, kill rewards, reloading and a helicopter's shot. It
 * then calls the backdrop and spawn-queue builders directly for other stages.
 */
package com.cymevo.StreetGunfight.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.player.PlayerGun;
import com.cymevo.StreetGunfight.stage.SceneA;
import com.cymevo.StreetGunfight.stage.SceneB;
import com.cymevo.StreetGunfight.stage.SceneC;
import com.cymevo.StreetGunfight.stage.SceneD;
import com.cymevo.StreetGunfight.vehicle.Copter3;
import com.cymevo.StreetGunfight.vehicle.PoliceCarOne;
import com.cymevo.StreetGunfight.vehicle.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import start.Phone;

@RunWith(RobolectricTestRunner.class)
public class BattleTest {
	Phone p;
	List<Vehicle> cars;

	@Test
	public void startAimFireKillReload() throws Exception {
		p = new Phone(System.out).boot();
		p.tap(657, 376); // New game
		p.run(500);
		GameProgress.weaponState[0] = 3; // MP5 at level 3
		p.tap(685, 430); // Start
		p.run(500);
		assertEquals("PlayScreen", p.screen());
		assertTrue(BattleStage.background instanceof SceneA);
		// Copied so that later checks still see all eight cars, whatever the battle does to the
		// queue.
		cars = new ArrayList<>(GameUtil.battleStage.spawnQueue);
		assertEquals(8, cars.size());
		for (Vehicle v : cars)
			assertTrue(v instanceof PoliceCarOne);
		assertTrue(GameUtil.audioManager.getMusic("bgm_fighting1").isPlaying());
		PlayerGun gun = GameUtil.currentScene.gun;
		assertEquals(40, gun.ammo);

		// the first enemy's first shot: 0.2 x 20
		until(() -> GameProgress.hp < 5000);
		assertEquals(4996, GameProgress.hp);

		until(() -> cars.stream().anyMatch(v -> v.state.arrived));
		// The drag distance is the crosshair's move divided by 1.2. For a car at x 700 the target
		// is 600, which is 200 right of the mid-screen 400, so the finger moves about 166.7.
		Vehicle car = cars.stream().filter(v -> v.state.arrived).findFirst().get();
		// the crosshair starts mid-screen and follows the drag 1.2 times; aim at the car's middle (200 x 90)
		p.drag(300, 300, 300 + (car.getX() - 100 - 400) / 1.2f, 300 + (car.getY() - 45 - 240) / 1.2f);
		p.tap(710, 405); // fire
		// Shots fired is the number of rounds gone from the full 40, and each one costs the cars
		// 60 in total from their 600 each.
		int shots = 40 - gun.ammo;
		assertTrue(shots > 0);
		assertEquals(60 * shots, damage());

		until(() -> {
			p.hold(710, 405, 100);
			return car.health == 0;
		});
		p.run(100);
		// Each killed car adds 60 to money and 60 to score.
		long kills = cars.stream().filter(v -> v.health == 0).count();
		assertEquals(60 * kills, GameProgress.money);
		assertEquals(60 * kills, GameProgress.score);

		until(() -> {
			p.hold(710, 405, 200);
			return gun.ammo == 0;
		});
		// 300 ms after the last round the gun is reloading, and 2300 ms later it is back to 40.
		p.run(300);
		assertTrue(gun.reloading);
		assertEquals(0, gun.ammo);
		p.run(2300);
		assertEquals(40, gun.ammo);

		// the last stages' helicopter shoots the van too (a shot may fall on the van's edge and miss)
		int hp = GameProgress.hp;
		// The loop runs at most five updates, each followed by 250 ms of looper time, and stops at
		// the first hit; that one hit costs 12.
		Vehicle copter = new Copter3().activate();
		for (int i = 0; i < 5 && GameProgress.hp == hp; i++) {
			copter.update(Phone.FRAME_MS);
			ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
		}
		assertEquals(hp - 12, GameProgress.hp);

		// other stages: backdrops B, C, D, then A again; queues of each type 6 (odd stage) or 8 (even) times
		Class<?>[] backdrops = { SceneB.class, SceneB.class, SceneC.class, SceneD.class, SceneA.class };
		// Stages 5, 8, 9, 16 and 17 map to the backdrop class at the same index.
		int[] stages = { 5, 8, 9, 16, 17 };
		for (int i = 0; i < stages.length; i++) {
			BattleStage.selectBackground(stages[i]);
			assertEquals(backdrops[i], BattleStage.background.getClass());
		}
		// Each pair is a value passed to buildSpawnQueue and the queue size it must produce.
		int[][] queues = { { 2, 12 }, { 3, 12 }, { 10, 48 }, { 30, 80 } };
		for (int[] q : queues) {
			GameUtil.battleStage.buildSpawnQueue(q[0]);
			assertEquals(q[1], GameUtil.battleStage.spawnQueue.size());
		}
	}

	int damage() {
		return cars.stream().mapToInt(v -> 600 - v.health).sum();
	}

	/**
	 * Runs frames until the condition holds, and fails once 30000 ms of frame time have passed.
	 */
	void until(BooleanSupplier c) {
		for (int t = 0; !c.getAsBoolean(); t += Phone.FRAME_MS) {
			assertTrue(t < 30000);
			p.frame();
		}
	}
}
