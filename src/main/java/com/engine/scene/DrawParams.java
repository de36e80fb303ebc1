/*
 * Per-draw transform and tint values, defaulting to unit scale, zero rotation and status, and new
 * position, pivot and tint objects.
 */
package com.engine.scene;

import com.engine.graphics.Color;
import com.engine.graphics.Point2;

class DrawParams {
	Point2 position;
	Point2 scale;
	Point2 pivot;
	Color tint;
	float rotation;
	int status;
	
	public DrawParams() {
		position = new Point2();
		scale = new Point2(1, 1);
		pivot = new Point2();
		tint = new Color();
		rotation = 0;
		status = 0;
	}
}
