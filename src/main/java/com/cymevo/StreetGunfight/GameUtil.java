/*
 * Static hub for shared game state: the sound manager, the layer manager, a 400 by 240 design size
 * with its offset, and the root, loader, progress and battle references. RootScene calls
 * initScenes on its first activation. initScenes fetches the Loader and Root scenes, loads audio,
 * cuts the number image sheets, binds the layer manager to the root scene and registers fourteen
 * screen layers under LevelConfig keys. It then attaches a new GameProgress to the root.
 * showTitleMenu and consumeBack work through those registered layers.
 */
package com.cymevo.StreetGunfight;

import android.util.Log;

import com.engine.graphics.Globals;
import com.engine.graphics.Point2;
import com.engine.graphics.SoundManager;
import com.engine.graphics.Sprite;
import com.cymevo.StreetGunfight.game.BattleStage;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.StreetGunfight.player.PlayerScene;
import com.cymevo.StreetGunfight.menu.CreditScreen;
import com.cymevo.StreetGunfight.menu.ExitConfirmScreen;
import com.cymevo.StreetGunfight.menu.HelpScreen;
import com.cymevo.StreetGunfight.menu.LoseScreen;
import com.cymevo.StreetGunfight.menu.MoneyScreen;
import com.cymevo.StreetGunfight.menu.NewGameScreen;
import com.cymevo.StreetGunfight.menu.PauseScreen;
import com.cymevo.StreetGunfight.menu.PlayScreen;
import com.cymevo.StreetGunfight.menu.ResultScreen;
import com.cymevo.StreetGunfight.menu.ShopMenu;
import com.cymevo.StreetGunfight.menu.ShopScreen;
import com.cymevo.StreetGunfight.menu.TitleMenu;
import com.cymevo.StreetGunfight.menu.WeaponInfoScreen;
import com.cymevo.StreetGunfight.menu.WinScreen;
import com.cymevo.engine.layer.Layer;
import com.cymevo.engine.layer.LayerManager;
import com.cymevo.engine.task.TaskScene;

/**
 * 与游戏逻辑相关的一些常量或者方法
 * 
 */
public class GameUtil {

	/**
	 * 音效管理器
	 */
	public final static SoundManager audioManager = new SoundManager();

	/**
	 * 场景层管理器
	 */
	public final static LayerManager stageManager = new LayerManager();

	/**
	 * 游戏主画幅
	 */
	public static final Point2 designSize = new Point2(400, 240);

	/**
	 * 游戏主画幅在屏幕居中的偏移
	 */
	public static Point2 viewOffset = new Point2(0, 0);

	/**
	 * 打印错误信息，并以除零异常中断
	 * 
	 * @param logInfo
	 *            错误信息
	 */
	public static void logError(String logInfo) {
		Log.w("StreetGunfight", logInfo);
		// Integer division by zero throws ArithmeticException, so code after a logError call never
		// runs unless a caller catches it.
		int i = 1 / 0;
	}

	/**
	 * 打印警告信息
	 * 
	 * @param logInfo
	 *            警告信息
	 */
	public static void logWarning(String logInfo) {
		Log.w("StreetGunfight", logInfo);
	}

	/**
	 * 打印调试信息
	 * 
	 * @param logInfo
	 *            调试信息
	 */
	public static void logDebug(String logInfo) {
		Log.d("StreetGunfight", logInfo);
	}

	/**
	 * 加载全局共享的资源
	 */
	public static void loadResources() {
		// 加载音效
		audioManager.load("audio");
		
		//加载数字图片
		Globals.assetLoader.getImageset("number_money").splitGrid(
				"number_money", 1, 10);
		// Each number sheet is cut into a 1 by 10 grid under its own name; player_shell below uses
		// 1 by 9.
		Globals.assetLoader.getImageset("number_bomb").splitGrid(
				"number_bomb", 1, 10);
		Globals.assetLoader.getImageset("number_price").splitGrid(
				"number_price", 1, 10);
		
		Globals.assetLoader.getImageset("player_shell").splitGrid(
				"player_shell", 1, 9);
	}

	/**
	 * 场景加载器
	 */
	public static com.cymevo.engine.task.LoaderScene loaderNode;

	/**
	 * 游戏的进度信息
	 */
	public static GameProgress gameProgress;

	/**
	 * 根场景
	 */
	public static TaskScene rootNode;

	public static final String[] assetDirs = {};
	public static final String[] assetFilters = {};
	public static final String[] preloadFiles = {};

	/**
	 * 切换到主菜单层
	 */
	public static void showTitleMenu() {
		// 切换到主菜单
		stageManager.getLayer(LevelConfig.TITLE_MENU).switchTo(
				LevelConfig.TITLE_MENU);
	}

	public static BattleStage battleStage = null;

	/**
	 * 当前的战斗场景
	 */
	public static PlayerScene currentScene;

	/**
	 * 加载资源并初始化所有场景层
	 */
	public static void initScenes() {
		// This relies on the controller already holding scenes registered as Loader and Root; a
		// scene of another type makes the cast throw ClassCastException.
		loaderNode = (com.cymevo.engine.task.LoaderScene) Globals.controller
				.findScene("Loader");
		rootNode = (TaskScene) Globals.controller.findScene("Root");

		// 加载所有资源
		loadResources();

		stageManager.setScene(rootNode);

		// 各个场景的场景层
		stageManager.addLayer(new ExitConfirmScreen(), LevelConfig.EXIT_CONFIRM);
		// All fourteen layers are keyed by LevelConfig constants, which showTitleMenu and other
		// callers use to look them up; ExitConfirmScreen above is the first.
		stageManager.addLayer(new NewGameScreen(), LevelConfig.NEW_GAME);
		stageManager.addLayer(new TitleMenu(), LevelConfig.TITLE_MENU);
		stageManager.addLayer(new HelpScreen(), LevelConfig.HELP);
		stageManager.addLayer(new CreditScreen(), LevelConfig.CREDIT);
		stageManager.addLayer(new ShopScreen(), LevelConfig.SHOP);
		stageManager.addLayer(new PlayScreen(), LevelConfig.PLAY);
		stageManager.addLayer(new PauseScreen(), LevelConfig.PAUSE);
		stageManager.addLayer(new LoseScreen(), LevelConfig.LOSE);
		stageManager.addLayer(new WinScreen(), LevelConfig.WIN);
		stageManager.addLayer(new ResultScreen(), LevelConfig.RESULT);
		stageManager.addLayer(new ShopMenu(), LevelConfig.SHOP_MENU);
		stageManager.addLayer(new WeaponInfoScreen(), LevelConfig.WEAPON_INFO);
		stageManager.addLayer(new MoneyScreen(), LevelConfig.MONEY);

		// Progress is created after the layers and added as a child of the root scene.
		gameProgress = new GameProgress();
		rootNode.addChild(gameProgress);
	}

	/**
	 * 查找Sprite，不负责生成
	 * @param resName 资源名
	 * @return 找到的Sprite
	 */
	public static Sprite findImage(String resName) {
		// Unlike TitleLayer, this method does not fall back to loading the file when the lookup
		// misses.
		return Globals.assetLoader.findImage(resName);
	}

	/**
	 * 处理返回按键的动作
	 * @return 存在顶层时为true
	 */
	public static boolean consumeBack() {
		Layer activeLayer = stageManager
				.getTopLayer();

		// With no layer on top, back is reported as not handled, and RootScene.onKeyUp passes that
		// false on.
		if (activeLayer == null)
			return false;

		// 传递返回按键事件
		activeLayer.onBack();
		// Any top layer counts as having handled back, whatever its onBack does.
		return true;
	}
}
