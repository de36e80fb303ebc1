/*
 * A ScreenBase subclass whose getDialog always returns null.
 */
package com.engine.scene;

import android.app.Dialog;

public class DialogScreen extends ScreenBase {
	
	public Dialog getDialog() {
		return null;
	}
}
