package com.engine.scene;

import com.engine.graphics.Color;
import com.engine.graphics.Point2;

class DrawParams {
	Point2 position;
	Point2 scale;
	Point2 velocity;
	Color tint;
	float alpha;
	int frame;
	
	public DrawParams() {
		position = new Point2();
		scale = new Point2(1, 1);
		velocity = new Point2();
		tint = new Color();
		alpha = 0;
		frame = 0;
	}
}
