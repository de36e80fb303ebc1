/*
 * Plain holder of a position, anchor, scale, rotation and colour, each Point2 and Color made new
 * per instance; the six-argument constructor sets rotation to 0.
 */
package com.engine.geom;

import com.engine.graphics.Color;
import com.engine.graphics.Point2;

public class Transform {
	public Point2 position;
	public Point2 anchor;
	public Point2 scale;
	public float rotation;
	public Color color;

	public Transform(float x, float y, float ax, float ay, float sx, float sy) {
		this(x, y, ax, ay, sx, sy, 0);
	}

	public Transform(float x, float y, float ax, float ay, float sx, float sy, float rotation) {
		position = new Point2(x, y);
		anchor = new Point2(ax, ay);
		scale = new Point2(sx, sy);
		this.rotation = rotation;
		color = new Color();
	}
}
