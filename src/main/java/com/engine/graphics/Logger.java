/*
 * Thin wrappers over android.util.Log, all under the tag "debug".
 */
package com.engine.graphics;

import android.util.Log;

public class Logger {

	static int level = 0;

	/**
	 * Logs at error priority when lvl is at least level, which starts at 0.
	 */
	public static void logIfLevel(int lvl, String message) {
		if (lvl >= Logger.level)
			Log.e("debug", message);
	}

	public static void logVerbose(String message) {
		Log.v("debug", message);
	}

	public static void logWarn(String message) {
		Log.w("debug", message);
	}

	public static void logError(String message) {
		Log.e("debug", message);
	}
}
