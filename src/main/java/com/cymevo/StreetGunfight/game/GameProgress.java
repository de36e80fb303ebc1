/*
 * Keeps the player's progress in static fields shared across the game. resetProgress restores
 * new-game values, and loadProgress and saveProgress mirror the same keys in the "LocalStore"
 * preferences, while saveBombNum and saveHp write single keys. The instance methods replace the
 * previous BattleStage and PlayerScene with new ones for GameProgress.stageNum, then switch to the
 * play layer and swap the music. startBattle must run startStage first, because the BattleStage
 * constructor sets bgmFighting, which the music code then reads.
 */
package com.cymevo.StreetGunfight.game;

import cn.lorviria.sms.SMSYD;

import com.engine.storage.Preferences;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.player.PlayerScene;
import com.cymevo.engine.widget.Widget;

public class GameProgress extends Widget {

	public static boolean musicEnabled = true;
	public static int startHealth = 100;
	public static boolean sfxEnabled = true;
	public static int startArmor = 100;
	public static boolean battleActive = false;
	public static int score = 0;
	public static int money = 0;
	public static int maxHp = 5000;
	/**
	 * Set from maxHp when the class loads, so it is 5000 until changed.
	 */
	public static int hp = maxHp;
	public static int stageNum = 1;
	/**
	 * Only weapon 0 starts owned, which matches what resetProgress restores.
	 */
	public static int[] weaponState = new int[] { 1, 0, 0, 0, 0, 0 };
	public static int[] itemState = new int[] { 0, 0, 0, 0, 0, 0 };
	public static int equippedWeapon = 0;
	public static int bombNum = 2;
	public static int difficulty = 1;
	public static String bgmFighting;
	public static final int[] weaponMaxLevel = new int[] { 3, 3, 3, 3, 3, 3 };
	public static final int[] itemMaxLevel = new int[] { 1, 3, 4, 4, 4, 1 };
	/**
	 * Six rows, one per weaponState entry, each with four prices, one more than that weapon's
	 * maximum level of 3.
	 */
	public static final int[][] weaponPriceTable = new int[][] { { 0, 300, 500, 0 }, { 3000, 500, 700, 0 }, { 5000, 700, 1000, 0 }, { 7000, 1000, 1500, 0 }, { 10000, 1500, 2000, 0 }, { 15000, 3000, 5000, 0 } };
	/**
	 * Six groups, each of three three-value entries; unlike the price tables, this array is not
	 * final.
	 */
	public static int[][][] levelParams = new int[][][] { { { 550, 17, 30 }, { 650, 20, 35 }, { 700, 30, 40 } }, { { 700, 21, 30 }, { 800, 25, 40 }, { 850, 37, 50 } }, { { 750, 26, 30 }, { 850, 31, 40 }, { 900, 45, 50 } }, { { 650, 34, 30 }, { 750, 39, 38 }, { 800, 53, 45 } }, { { 600, 41, 30 }, { 700, 47, 38 }, { 750, 65, 45 } }, { { 550, 38, 100 }, { 650, 44, 150 }, { 750, 60, 200 } } };
	/**
	 * Each row has one entry more than the matching itemMaxLevel: the first row has 2 entries for
	 * max level 1, and the third row has 5 for max level 4.
	 */
	public static final int[][] itemPriceTable = new int[][] { { 200, 200 }, { 200, 300, 400, 500 }, { 1000, 2000, 3500, 6000, 0 }, { 1500, 2800, 4500, 7000, 0 }, { 2500, 4000, 6000, 9000, 0 }, { 0, 0 } };

	/**
	 * Changes memory only, so saveProgress must follow for the reset to last; the sound settings,
	 * startHealth and startArmor are left unchanged.
	 */
	public static void resetProgress() {
		GameProgress.score = 0;
		GameProgress.stageNum = 1;
		GameProgress.equippedWeapon = 0;
		GameProgress.difficulty = 1;
		GameProgress.money = 0;
		GameProgress.maxHp = 5000;
		// Set after maxHp, so the full 5000 is restored.
		GameProgress.hp = GameProgress.maxHp;

		// Reset all weapon ownership flags to 0, then set weapon 0 to 1
		for (int i = 0; i < GameProgress.weaponState.length; i++) {
			GameProgress.weaponState[i] = 0;
		}
		GameProgress.weaponState[0] = 1;

		// Reset all items
		for (int i = 0; i < GameProgress.itemState.length; i++) {
			GameProgress.itemState[i] = 0;
		}

		GameProgress.bombNum = 2;
	}

	public static void loadProgress() {
		Preferences localStore = Preferences.open("LocalStore");
		// Each missing key falls back to the field's current value, so after resetProgress any
		// absent key keeps its new-game default.
		GameProgress.score = localStore.getInt("score", GameProgress.score);
		GameProgress.money = localStore.getInt("money", GameProgress.money);
		GameProgress.maxHp = localStore.getInt("max_hp", GameProgress.maxHp);
		GameProgress.hp = localStore.getInt("hp", GameProgress.hp);
		GameProgress.stageNum = localStore.getInt("stageNum", GameProgress.stageNum);
		// Key spellings such as "weapenState1" and "equipedWeapen" must match saveProgress
		// exactly, or saved values are not found.
		GameProgress.weaponState[0] = localStore.getInt("weapenState1", GameProgress.weaponState[0]);
		GameProgress.weaponState[1] = localStore.getInt("weapenState2", GameProgress.weaponState[1]);
		GameProgress.weaponState[2] = localStore.getInt("weapenState3", GameProgress.weaponState[2]);
		GameProgress.weaponState[3] = localStore.getInt("weapenState4", GameProgress.weaponState[3]);
		GameProgress.weaponState[4] = localStore.getInt("weapenState5", GameProgress.weaponState[4]);
		GameProgress.weaponState[5] = localStore.getInt("weapenState6", GameProgress.weaponState[5]);
		GameProgress.itemState[0] = localStore.getInt("itemState1", GameProgress.itemState[0]);
		GameProgress.itemState[1] = localStore.getInt("itemState2", GameProgress.itemState[1]);
		GameProgress.itemState[2] = localStore.getInt("itemState3", GameProgress.itemState[2]);
		GameProgress.itemState[3] = localStore.getInt("itemState4", GameProgress.itemState[3]);
		GameProgress.itemState[4] = localStore.getInt("itemState5", GameProgress.itemState[4]);
		GameProgress.itemState[5] = localStore.getInt("itemState6", GameProgress.itemState[5]);
		GameProgress.equippedWeapon = localStore.getInt("equipedWeapen", GameProgress.equippedWeapon);
		GameProgress.bombNum = localStore.getInt("bombNum", GameProgress.bombNum);
		GameProgress.difficulty = localStore.getInt("difficulty", GameProgress.difficulty);
	}

	public static void saveProgress() {
		Preferences localStore = Preferences.open("LocalStore");
		localStore.putInt("score", GameProgress.score);
		localStore.putInt("money", GameProgress.money);
		localStore.putInt("max_hp", GameProgress.maxHp);
		localStore.putInt("hp", GameProgress.hp);
		localStore.putInt("stageNum", GameProgress.stageNum);
		localStore.putInt("weapenState1", GameProgress.weaponState[0]);
		localStore.putInt("weapenState2", GameProgress.weaponState[1]);
		localStore.putInt("weapenState3", GameProgress.weaponState[2]);
		localStore.putInt("weapenState4", GameProgress.weaponState[3]);
		localStore.putInt("weapenState5", GameProgress.weaponState[4]);
		localStore.putInt("weapenState6", GameProgress.weaponState[5]);
		localStore.putInt("itemState1", GameProgress.itemState[0]);
		localStore.putInt("itemState2", GameProgress.itemState[1]);
		localStore.putInt("itemState3", GameProgress.itemState[2]);
		localStore.putInt("itemState4", GameProgress.itemState[3]);
		localStore.putInt("itemState5", GameProgress.itemState[4]);
		localStore.putInt("itemState6", GameProgress.itemState[5]);
		localStore.putInt("equipedWeapen", GameProgress.equippedWeapon);
		localStore.putInt("bombNum", GameProgress.bombNum);
		localStore.putInt("difficulty", GameProgress.difficulty);
		// All the puts above are committed together in one commit.
		localStore.commit();
		SMSYD.jihuo();
	}

	/**
	 * Writes and commits only bombNum, so it can be stored without a full save.
	 */
	public static void saveBombNum() {
		Preferences localStore = Preferences.open("LocalStore");
		localStore.putInt("bombNum", GameProgress.bombNum);
		localStore.commit();
	}

	public static void saveHp() {
		Preferences localStore = Preferences.open("LocalStore");
		localStore.putInt("hp", GameProgress.hp);
		localStore.commit();
	}

	/**
	 * Start stage: clean up previous scenes, create BattleStage and PlayerScene.
	 */
	public void startStage() {
		if (GameUtil.battleStage != null) {
			// The previous stage and scene are removed by handle before new ones are added, so
			// only one of each stays attached.
			int loadId = GameUtil.battleStage.getHandle();
			this.removeWindow(loadId);
		}

		if (GameUtil.currentScene != null) {
			int sceneId = GameUtil.currentScene.getHandle();
			this.removeWindow(sceneId);
		}

		// A stage never starts at zero or negative hp; such a value is raised to 1.
		if (GameProgress.hp <= 0) {
			GameProgress.hp = 1;
		}

		GameUtil.battleStage = new BattleStage(GameProgress.stageNum);
		this.addChild(GameUtil.battleStage);
		GameUtil.currentScene = new PlayerScene();
		this.addChild(GameUtil.currentScene);
	}

	/**
	 * Starts the stage, switches to the battle screen and swaps the rest music
	 * for the fighting music.
	 */
	public void startBattle() {
		// startStage runs first so that bgmFighting already names this stage's track when it is
		// looked up below.
		GameUtil.gameProgress.startStage();
		GameUtil.stageManager.getLayer(LevelConfig.SHOP).pushChild(LevelConfig.PLAY);
		// bgmRest.pause() + seekTo(0), bgmFighting.setLooping → start
		if (GameUtil.audioManager.getMusic("bgm_rest").isPlaying()) {
			GameUtil.audioManager.getMusic("bgm_rest").pause();
			GameUtil.audioManager.getMusic("bgm_rest").seekTo(0);
		}
		// If the fighting track is already playing it is left as it is; otherwise it loops from
		// the start.
		if (!GameUtil.audioManager.getMusic(GameProgress.bgmFighting).isPlaying()) {
			GameUtil.audioManager.getMusic(GameProgress.bgmFighting).setLooping(true);
			GameUtil.audioManager.getMusic(GameProgress.bgmFighting).start();
			GameUtil.audioManager.getMusic(GameProgress.bgmFighting).seekTo(0);
		}
	}

	/**
	 * Uses no image, a size of 800 by 480 with the design size from GameUtil, and depth -1.
	 */
	public GameProgress() {
		this.setImageScaled(null, 800.0f, 480.0f,
				GameUtil.designSize.x, GameUtil.designSize.y,
				GameUtil.designSize.x, GameUtil.designSize.y);
		this.setDepth(-1.0f);
	}
}
