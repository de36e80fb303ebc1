/*
 * The sampled state that tracks write into: position, pivot, scale starting at (1,1), rotation and
 * colour, each object made new per instance.
 */
package com.engine.action;

import com.engine.graphics.Color;
import com.engine.graphics.Point2;

public class ActionFrame {
	public Point2 position = new Point2();
	public Point2 pivot = new Point2();
	public Point2 scale = new Point2(1, 1);
	public float rotation = 0;
	public Color color = new Color();
}
