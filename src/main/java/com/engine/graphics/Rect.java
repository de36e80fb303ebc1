/*
 * Axis-aligned rectangle stored as four edges, with bottom at top plus height. Width is right
 * minus left and height bottom minus top, and the size constructor puts the corner at position:
 * (10, 20) with size (30, 40) gives left 10, right 40, top 20, bottom 60.
 */
package com.engine.graphics;

public class Rect {

	public float top,bottom,left,right;
	
	public Rect(){
		this.top = this.bottom = this.left = this.right = 0;
	}
	
	public Rect(Rect rect){
		this.top = rect.top;
		this.bottom = rect.bottom;
		this.left = rect.left;
		this.right = rect.right;
	}
	
	public Rect(Point2 position, Vector2 size){
		this.top = position.y;
		this.bottom = position.y + size.y;
		this.left = position.x;
		this.right = position.x + size.x;
	}
	
	
	public float getWidth(){
		return this.right - this.left;
	}
	
	public float getHeight(){
		return this.bottom - this.top;
	}
	
	public Rect copy() {
		return new Rect(this);
	}
	
	@Override
	public Object clone() {
		return copy();
	}
}
