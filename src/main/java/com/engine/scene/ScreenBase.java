/*
 * Abstract base holding a slot index that starts at -1.
 */
package com.engine.scene;

public abstract class ScreenBase {
	public int slot = -1;
}
