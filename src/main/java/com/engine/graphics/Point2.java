/*
 * Mutable 2D float point with copy helpers; copy and clone return a new Point2, while zero, unit
 * and scratch are shared static instances whose fields remain writable.
 */
package com.engine.graphics;

public class Point2 {

	public float x, y;

	public final static Point2 zero = new Point2();
	public static Point2 unit = new Point2(1,1);
	public static Point2 scratch = new Point2();
	
	public Point2() {
		this.set(0,0);
	}
	
	public Point2(float x, float y) {
		this.set(x, y);
	}
	
	public Point2(Point2 point) {
		this.set(point.x, point.y);
	}

	public float getX() {
		return x;
	}
	
	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public void copyFrom(Point2 point) {
		this.x = point.x;
		this.y = point.y;
	}


	public float getY() {
		return y;
	}
	
	public Point2 copy() {
		return new Point2(x, y);
	}
	
	@Override
	public Object clone() {
		return copy();
	}
	
	@Override
	public String toString() {
		return "d_x : "+x+" d_y : "+y;
	}

}
