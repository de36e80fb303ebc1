/*
 * Mutable pair of floats used for sizes in Rect and Texture; copy and clone return a new instance.
 */
package com.engine.graphics;

public class Vector2 {

	public float x,y;
	
	public Vector2(){
		this.set(0,0);
	}
	
	public Vector2(float x,float y){
		this.set(x,y);
	}
	
	public Vector2 copy(){
		return new Vector2(this.x, this.y);
	}
	
	public void set(float x,float y){
		this.x = x;this.y = y;
	}
	
	@Override
	public Object clone() {
		return copy();
	}

}
