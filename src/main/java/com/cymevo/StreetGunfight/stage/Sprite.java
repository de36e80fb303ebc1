/*
 * One scrolling backdrop piece: setup fills every field and returns the sprite for chaining into
 * SpriteList.add. Each move advances x by speed per millisecond and removes the sprite from its
 * owning list once it leaves the range -200 to 1000.
 */
package com.cymevo.StreetGunfight.stage;

import com.engine.scene.NumberDrawer;

public class Sprite {
	com.engine.graphics.Sprite image;
	float x;
	float y;
	float depth;
	float originX;
	float originY;
	float scaleX;
	float speed;

	SpriteList owner = null;
	int index = -1;

	public Sprite setup(com.engine.graphics.Sprite image,  float x,  float y, float depth, float originX, float originY, float scaleX,  float speed){
		this.image = image;
		this.x = x;
		this.y = y;
		this.depth = depth;
		this.originX = originX;
		this.originY = originY;
		this.scaleX = scaleX;
		this.speed = speed;
		return this;
	}

	public void move(int delta_ms){
		x += speed * delta_ms;

		// drop the sprite once it has scrolled out of view
		if((x - image.getScaledWidth() * originX + image.getScaledWidth() * Math.abs(scaleX) < -200) ||
		   (x - image.getScaledWidth() * originX > 1000)){
			// owner must already be set by SpriteList.add. Example: scaled width 100, originX 0,
			// scaleX 0.8 gives removal once x drops below -280.
			owner.remove(this);
		}


	}

	public void draw(NumberDrawer gl){
		// A negative scaleX flips the horizontal origin, so originX 0 is passed as 1; both scale
		// arguments use the magnitude except the signed first.
		if(scaleX < 0){
			gl.drawScaled(image, x, y, 1 - originX, originY, scaleX, Math.abs(scaleX), 0.0f, -1);
		}
		else{
			gl.drawScaled(image, x, y, originX, originY, scaleX, Math.abs(scaleX), 0.0f, -1);
		}

	}


}
