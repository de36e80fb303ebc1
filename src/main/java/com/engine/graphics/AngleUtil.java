package com.engine.graphics;

public class AngleUtil {
	
	public static float toDegrees(float radian) {
		return 57.29578F * radian;
	}
	
	public static float toRadians(float degree) {
		return 0.017453292F * degree;
	}
	
	public static float angleBetween(Point2 in1, Point2 in2) {
		float x = Math.abs(in1.x - in2.x);
		float y = Math.abs(in1.y - in2.y);

		if (x == 0f && y == 0f) {
			return 0f;
		}
		float angle = toDegrees((float) Math.asin((float)y / Math.sqrt(x*x + y*y)));

		if (in2.x < in1.x) {
			if (in2.y < in1.y) {
				angle = 180f - angle;
			}
			else {
				angle = 180f + angle;
			}
		}
		else {
			if (in2.y > in1.y) {
				angle = 360f - angle;
			}
		}
		
		return angle;
	}
}
