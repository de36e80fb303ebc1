/*
 * Converts between degrees and radians and measures the direction from one point to another as a
 * degree angle from 0 up to 360.
 */
package com.engine.graphics;

public class AngleUtil {
	
	public static float toDegrees(float radian) {
		return 57.29578F * radian;
	}
	
	public static float toRadians(float degree) {
		return 0.017453292F * degree;
	}
	
	public static float angleBetween(Point2 from, Point2 to) {
		float x = Math.abs(from.x - to.x);
		float y = Math.abs(from.y - to.y);

		// Coincident points return 0 before the division by a zero length.
		if (x == 0f && y == 0f) {
			return 0f;
		}
		// asin of the absolute offsets gives only 0 to 90; the branches place it in its quadrant,
		// e.g. from (0,0) to (1,1) gives 45 then 360 − 45 = 315, while to (1,−1) it stays 45.
		float angle = toDegrees((float) Math.asin(y / Math.sqrt(x*x + y*y)));

		if (to.x < from.x) {
			if (to.y < from.y) {
				angle = 180f - angle;
			}
			else {
				angle = 180f + angle;
			}
		}
		else {
			if (to.y > from.y) {
				angle = 360f - angle;
			}
		}
		
		return angle;
	}
}
