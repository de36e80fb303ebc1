/*
 * Integer ids of the game's screen layers, one per screen: exit confirm, title, help, shop, play,
 * pause, win, lose, result and others. They run from 0 to 13 with no gaps, and code such as
 * MenuButton passes them to the stage manager.
 */
package com.cymevo.StreetGunfight;

/**
 * 各个界面层的编号（GameUtil.initScenes 中注册）
 */
public class LevelConfig {

	public static final int EXIT_CONFIRM = 0;
	public static final int NEW_GAME = 1;
	public static final int TITLE_MENU = 2;
	public static final int HELP = 3;
	public static final int CREDIT = 4;
	public static final int SHOP = 5;
	public static final int PLAY = 6;
	public static final int PAUSE = 7;
	public static final int LOSE = 8;
	public static final int WIN = 9;
	public static final int RESULT = 10;
	public static final int SHOP_MENU = 11;
	public static final int WEAPON_INFO = 12;
	public static final int MONEY = 13;
}
