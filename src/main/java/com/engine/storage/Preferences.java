/*
 * Wraps a private SharedPreferences file named by open; reads go straight to it and writes go
 * through one editor made in the constructor. put calls are only staged: get does not see them
 * until commit, which writes synchronously and returns whether it succeeded.
 */
package com.engine.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.engine.graphics.Globals;

public class Preferences {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	Preferences(SharedPreferences prefs) {
		this.prefs = prefs;
		editor = prefs.edit();
	}

	public static Preferences open(String name) {
		// Globals.activity must already be set when open is called.
		return new Preferences(Globals.activity.getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		editor.putInt(key, value);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
	}

	public boolean commit() {
		return editor.commit();
	}
}
