/*
 * Runs one battle stage. The constructor sets the stage's fighting music name, takes four timers
 * from Globals.timers and fills a shuffled spawnQueue through buildSpawnQueue. Each active frame,
 * update2 moves vehicles from that queue into enemies on the spawn timer and adds random civilian
 * cars on the bonus timer. It then updates the shared static background, the van, both vehicle
 * lists and particles, and checks for a loss or a win. An empty queue with no enemies left sets
 * cleared and plays the win sound; once the win timer finishes, the play layer switches to WIN or
 * RESULT.
 */
package com.cymevo.StreetGunfight.game;

import android.media.MediaPlayer;

import com.engine.graphics.BufferUtil;
import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.cymevo.StreetGunfight.DeferredCleanup;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.effect.EffectList;
import com.cymevo.StreetGunfight.player.PlayerWindow;
import com.cymevo.StreetGunfight.stage.Scene;
import com.cymevo.StreetGunfight.stage.SceneA;
import com.cymevo.StreetGunfight.stage.SceneB;
import com.cymevo.StreetGunfight.stage.SceneC;
import com.cymevo.StreetGunfight.stage.SceneD;
import com.cymevo.StreetGunfight.vehicle.ArmyCar1;
import com.cymevo.StreetGunfight.vehicle.ArmyCar2;
import com.cymevo.StreetGunfight.vehicle.ArmyCar3;
import com.cymevo.StreetGunfight.vehicle.CashVan;
import com.cymevo.StreetGunfight.vehicle.CivilCar1;
import com.cymevo.StreetGunfight.vehicle.CivilCar2;
import com.cymevo.StreetGunfight.vehicle.CivilCar3;
import com.cymevo.StreetGunfight.vehicle.CivilCar7;
import com.cymevo.StreetGunfight.vehicle.Copter1;
import com.cymevo.StreetGunfight.vehicle.Copter2;
import com.cymevo.StreetGunfight.vehicle.Copter3;
import com.cymevo.StreetGunfight.vehicle.PoliceCar3;
import com.cymevo.StreetGunfight.vehicle.PoliceCar4;
import com.cymevo.StreetGunfight.vehicle.PoliceCarOne;
import com.cymevo.StreetGunfight.vehicle.PoliceCarTwo;
import com.cymevo.StreetGunfight.vehicle.Vehicle;
import com.cymevo.StreetGunfight.vehicle.VehicleList;
import com.cymevo.engine.Utils;
import com.cymevo.engine.widget.Widget;

import java.util.ArrayList;

public class BattleStage extends Widget {

	/**
	 * Static and shared by every BattleStage; selectBackground must run before draw or update2 use
	 * it, since neither of them sets it.
	 */
	public static Scene background;

	public BattleStage(int stageNum) {
		// Fighting music alternates every four stages: stage 6 gives (5/4)%2+1 = 2, so
		// "bgm_fighting2", while stages 1 to 4 and 9 to 12 give track 1.
		GameProgress.bgmFighting = "bgm_fighting" + Integer.toString((stageNum - 1) / 4 % 2 + 1);
		this.van = new CashVan();
		this.van.activate();
		this.enemies = new VehicleList(15);
		this.civilCars = new VehicleList(10);
		this.particles = new EffectList(50);
		this.loseTimer = Globals.timers.acquire();
		this.winTimer = Globals.timers.acquire();
		this.spawnTimer = Globals.timers.acquire();
		this.bonusTimer = Globals.timers.acquire();
		// Reads the static GameProgress.stageNum, not the constructor argument; stages up to 5
		// wait 6000 before the first enemy and 8000 before the first civilian car, later stages
		// 3000 and 5000.
		if (GameProgress.stageNum <= 5) {
			Globals.timers.startTimer(this.spawnTimer, 6000);
			Globals.timers.startTimer(this.bonusTimer, 8000);
		} else {
			Globals.timers.startTimer(this.spawnTimer, 3000);
			Globals.timers.startTimer(this.bonusTimer, 5000);
		}
		this.buildSpawnQueue(stageNum);
		this.spawnedFlag = 0;
	}

	public static void selectBackground(int stageNum) {
		// Scenes cycle every four stages through A, B, C, D: stage 9 gives 8/4%4 = 2, so SceneC,
		// and stage 17 wraps back to SceneA.
		switch ((stageNum - 1) / 4 % 4) {
			case 0:
				background = new SceneA();
				break;
			case 1:
				background = new SceneB();
				break;
			case 2:
				background = new SceneC();
				break;
			case 3:
				background = new SceneD();
				break;
			default:
				break;
		}
	}

	/**
	 * Applies the same area and param to civilian cars and enemies alike.
	 */
	public void damageArea(float x, float y, float width, float height, int param) {
		this.civilCars.damageInArea(x, y, width, height, param);
		this.enemies.damageInArea(x, y, width, height, param);
	}

	@Override
	public void draw() {
		// The shake offset is added only for this draw and subtracted at the end so it does not
		// build up across frames; the draw order puts the background at the back and particles on
		// top.
		this.setX(this.getX() + PlayerWindow.shakeOffset);
		background.draw(this.batch);
		this.van.render(this.batch);
		this.enemies.drawAll(this.batch);
		this.civilCars.drawAll(this.batch);
		this.particles.draw(this.batch);
		this.setX(this.getX() - PlayerWindow.shakeOffset);
	}

	@Override
	public void update2() {
		int frameDelta = GameActivity.getFrameDelta();
		if (GameProgress.battleActive) {
			// A spawn needs queued enemies, fewer than 12 on screen and a finished spawn timer;
			// the next delay is picked before the enemy is taken from the front of the queue.
			if (this.spawnQueue.size() > 0 && this.enemies.size() < 12 && Globals.timers.isFinished(this.spawnTimer)) {
				// Rolls 0 to 49 give a short gap of 500 to 2000, 50 to 89 a medium gap of 2000 to
				// 4000, and the rest a long gap of 5000 to 7000; a roll of 73 lands in the medium
				// gap.
				int roll = Utils.randomInt(0, 100);
				if (roll < 50) {
					Globals.timers.startTimer(this.spawnTimer, Utils.randomInt(500, 2000));
				} else if (roll < 90) {
					Globals.timers.startTimer(this.spawnTimer, Utils.randomInt(2000, 4000));
				} else {
					Globals.timers.startTimer(this.spawnTimer, Utils.randomInt(5000, 7000));
				}
				this.spawnedFlag = 1;
				this.enemies.add((Vehicle) this.spawnQueue.remove(0));
			}
			if (Globals.timers.isFinished(this.bonusTimer)) {
				Globals.timers.startTimer(this.bonusTimer, Utils.randomInt(4000, 8000));
				// Only types 12, 13, 14 and 18 build a car; other values leave vehicle null when
				// it is handed to add.
				int vehicleType = Utils.randomInt(12, 18);
				Vehicle vehicle = null;
				switch (vehicleType) {
					case 12:
						vehicle = new CivilCar1().activate();
						break;
					case 13:
						vehicle = new CivilCar2().activate();
						break;
					case 14:
						vehicle = new CivilCar3().activate();
						break;
					case 15:
					case 16:
					case 17:
					default:
						break;
					case 18:
						vehicle = new CivilCar7().activate();
						break;
				}
				this.civilCars.add(vehicle);
			}
			// Both flags are cleared before the updates below, so the sound check after them sees
			// hoverSoundWanted true only if it was set during this frame's updates.
			this.hovering = false;
			this.hoverSoundWanted = false;
			background.update(frameDelta);
			this.van.updateIfActive(frameDelta);
			this.enemies.updateAll(frameDelta);
			this.civilCars.updateAll(frameDelta);
			this.particles.update(frameDelta);
			DeferredCleanup.flushPending();
			MediaPlayer uh60 = GameUtil.audioManager.getMusic("uh60_idle");
			// The helicopter loop starts only while the stage is not cleared; when it is no longer
			// wanted it is paused and rewound, so the next start plays from the beginning.
			if (this.hoverSoundWanted && !uh60.isPlaying() && !this.cleared) {
				this.hoverSoundWanted = false;
				uh60.setLooping(true);
				uh60.start();
			} else if (!this.hoverSoundWanted && uh60.isPlaying()) {
				uh60.pause();
				uh60.seekTo(0);
			}
			// While the lose timer runs, the win timer is stopped every frame, ahead of the checks
			// below that start or read it.
			if (Globals.timers.isRunning(this.loseTimer)) {
				Globals.timers.stopTimer(this.winTimer);
			}
			if (Globals.timers.isFinished(this.loseTimer)) {
				Globals.timers.stopTimer(this.loseTimer);
				if (GameUtil.audioManager.getMusic("uh60_idle").isPlaying()) {
					GameUtil.audioManager.getMusic("uh60_idle").pause();
				}
				if (GameUtil.audioManager.getMusic(GameProgress.bgmFighting).isPlaying()) {
					GameUtil.audioManager.getMusic(GameProgress.bgmFighting).pause();
				}
				GameUtil.audioManager.getMusic("lose").start();
				GameUtil.stageManager.getLayer(LevelConfig.PLAY).switchTo(LevelConfig.LOSE);
			}
			// cleared is set only once, when the queue is empty and no enemies remain; it also
			// keeps the helicopter loop from starting again.
			if (!this.cleared && this.spawnQueue.size() <= 0 && this.enemies.size() <= 0) {
				this.cleared = true;
				Globals.timers.startTimer(this.winTimer, 1500);
				if (GameUtil.audioManager.getMusic(GameProgress.bgmFighting).isPlaying()) {
					GameUtil.audioManager.getMusic(GameProgress.bgmFighting).pause();
				}
				if (GameUtil.audioManager.getMusic("uh60_idle").isPlaying()) {
					GameUtil.audioManager.getMusic("uh60_idle").pause();
				}
				GameUtil.audioManager.getMusic("win").start();
			}
			if (this.cleared && Globals.timers.isFinished(this.winTimer)) {
				Globals.timers.stopTimer(this.winTimer);
				// Stages below 30 go to WIN; stage 30 and above go to RESULT.
				if (GameProgress.stageNum < 30) {
					GameUtil.stageManager.getLayer(LevelConfig.PLAY).switchTo(LevelConfig.WIN);
				} else if (GameProgress.stageNum >= 30) {
					GameUtil.stageManager.getLayer(LevelConfig.PLAY).switchTo(LevelConfig.RESULT);
				}
			} else if (this.cleared && Globals.timers.progress(this.winTimer) > 0.5f && this.van.target.x < 800.0f) {
				this.van.target.setX(1300.0f);
			}
		} else {
			// While the battle is inactive, the helicopter loop is silenced and rewound.
			MediaPlayer uh60 = GameUtil.audioManager.getMusic("uh60_idle");
			if (uh60.isPlaying()) {
				uh60.pause();
				uh60.seekTo(0);
			}
		}
	}

	/**
	 * Fills spawnQueue from a per-stage pool of enemy type codes 1 to 10 with a count for each
	 * type, then shuffles it; pools exist only for stages 1 to 30.
	 */
	public void buildSpawnQueue(int stageNum) {
		// Enemy type pool based on stage
		int[] enemyTypes;
		switch (stageNum) {
			case 1:
			case 2:
				enemyTypes = new int[] { 1 };
				break;
			case 3:
			case 4:
				enemyTypes = new int[] { 1, 2 };
				break;
			case 5:
			case 6:
				enemyTypes = new int[] { 1, 2, 3 };
				break;
			case 7:
			case 8:
				enemyTypes = new int[] { 1, 2, 3, 4 };
				break;
			case 9:
				enemyTypes = new int[] { 1, 2, 3, 4, 5 };
				break;
			case 10:
				enemyTypes = new int[] { 1, 2, 3, 4, 5, 5 };
				break;
			case 11:
			case 12:
				enemyTypes = new int[] { 1, 1, 2, 6 };
				break;
			case 13:
			case 14:
				enemyTypes = new int[] { 2, 3, 6, 9 };
				break;
			case 15:
			case 16:
				enemyTypes = new int[] { 3, 6, 9, 7 };
				break;
			case 17:
			case 18:
				enemyTypes = new int[] { 4, 6, 9, 7, 8 };
				break;
			case 19:
				enemyTypes = new int[] { 6, 9, 7, 8, 10 };
				break;
			case 20:
				enemyTypes = new int[] { 4, 5, 6, 9, 7, 8, 10 };
				break;
			case 21:
			case 22:
				enemyTypes = new int[] { 1, 2, 5, 6, 7 };
				break;
			case 23:
			case 24:
				enemyTypes = new int[] { 2, 3, 5, 6, 7, 9 };
				break;
			case 25:
			case 26:
				enemyTypes = new int[] { 3, 4, 5, 7, 8, 9 };
				break;
			case 27:
			case 28:
				enemyTypes = new int[] { 4, 5, 7, 8, 9, 10 };
				break;
			case 29:
				enemyTypes = new int[] { 1, 2, 3, 4, 6, 7, 8 };
				break;
			case 30:
				enemyTypes = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
				break;
			default:
				enemyTypes = null;
				break;
		}

		// Number of each enemy type
		int[] wave;
		// From stage 3 to 28, odd stages get 6 of each type and even ones 8: stage 13 gives
		// 12%2*2+6 = 6, so 4 types make 24 enemies, while stage 10 gives 8 each over 6 entries, so
		// 48 enemies with 16 Copter1, since type 5 is listed twice.
		if (stageNum == 1) {
			wave = new int[] { 8 };
		} else if (stageNum == 2) {
			wave = new int[] { 12 };
		} else if (stageNum == 29) {
			wave = new int[] { 8, 8, 8, 8, 8, 8, 8 };
		} else if (stageNum == 30) {
			wave = new int[] { 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
		} else {
			wave = new int[enemyTypes.length];
			for (int i = 0; i < enemyTypes.length; i++) {
				wave[i] = (stageNum - 1) % 2 * 2 + 6;
			}
		}

		// Clear previous spawn queue and add enemies
		this.spawnQueue.clear();
		// Runs after spawnQueue is cleared, so a rebuild replaces the queue instead of appending
		// to it; each type code adds wave[i] vehicles.
		for (int i = 0; i < enemyTypes.length; i++) {
			for (int j = 0; j < wave[i]; j++) {
				int enemyType = enemyTypes[i];
				Vehicle enemy = null;
				switch (enemyType) {
					case 1:
						// activate is called here, when the enemy is queued, not when update2
						// later adds it to enemies.
						enemy = new PoliceCarOne().activate();
						break;
					case 2:
						enemy = new PoliceCarTwo().activate();
						break;
					case 3:
						enemy = new PoliceCar3().activate();
						break;
					case 4:
						enemy = new PoliceCar4().activate();
						break;
					case 5:
						enemy = new Copter1().activate();
						break;
					case 6:
						enemy = new ArmyCar1().activate();
						break;
					case 7:
						enemy = new ArmyCar2().activate();
						break;
					case 8:
						enemy = new ArmyCar3().activate();
						break;
					case 9:
						enemy = new Copter2().activate();
						break;
					case 10:
						enemy = new Copter3().activate();
						break;
				}
				if (enemy != null) {
					this.spawnQueue.add(enemy);
				} else {
					GameUtil.logWarning("pre span error!");
				}
			}
		}

		// Shuffle the spawn queue
		for (int i = 0; i < this.spawnQueue.size() * 2; i++) {
			// Over 2n passes, each position i % n is swapped with a random index, so every
			// position is visited twice; 6 enemies give 12 swaps, and an empty queue never enters
			// the loop, so the modulo is never taken by zero.
			Vehicle swap1 = (Vehicle) this.spawnQueue.get(i % this.spawnQueue.size());
			int idx = BufferUtil.randomInRange(0, this.spawnQueue.size() - 1);
			Vehicle swap2 = (Vehicle) this.spawnQueue.get(idx);
			this.spawnQueue.set(i % this.spawnQueue.size(), swap2);
			this.spawnQueue.set(idx, swap1);
		}
	}

	/**
	 * Timer handles stay -1 until the constructor takes them from Globals.timers.
	 */
	public int loseTimer = -1;
	public int winTimer = -1;
	public CashVan van;
	public VehicleList enemies;
	public VehicleList civilCars;
	public EffectList particles;
	public int spawnTimer = -1;
	public int bonusTimer = -1;
	public boolean cleared = false;
	public boolean hovering = false;
	public boolean hoverSoundWanted = false;
	/**
	 * Raw list of Vehicle, taken from index 0 by update2; an empty list together with no enemies
	 * is the clear condition.
	 */
	ArrayList spawnQueue = new ArrayList();
	int spawnedFlag = 0;

}
