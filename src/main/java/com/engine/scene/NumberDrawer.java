/*
 * Draws lines, sprites and multi-digit numbers for a host widget, then hands them to the
 * GLRenderer singleton. Before drawing, it maps each position through the host's matrix,
 * multiplies scale by the host's world scale, adds the host's world rotation and multiplies the
 * color by its world tint. The position, scale and color fields are scratch values that each call
 * overwrites.
 */
package com.engine.scene;

import com.engine.graphics.Color;
import com.engine.graphics.GLRenderer;
import com.engine.graphics.Imageset;
import com.engine.graphics.Point2;
import com.engine.graphics.Rect;
import com.engine.graphics.Sprite;

public class NumberDrawer {
	Widget host;
	Point2 position, scale;
	Color color;
	int[] digits;
	Rect layout;
	float digitWidth;
	int digitCount;
	
	public NumberDrawer(Widget host) {
		this.host = host;
		position = new Point2();
		scale = new Point2();
		color = new Color();
		// Ten entries cover every decimal digit of Integer.MAX_VALUE, which has ten digits.
		digits = new int[10];
		layout = new Rect();
		digitWidth = 0;
		digitCount = 0;
	}
	
	public void clearClipRect() {
		GLRenderer.getInstance().clearClipRect();
	}
	
	public void drawLine(float x, float y, float x2, float y2, float thickness, Color color) {
		Point2 p1 = new Point2(x, y);
		Point2 p2 = new Point2(x2, y2);
		host.matrix.transform(host.matrix, p1, p1);
		host.matrix.transform(host.matrix, p2, p2);
		
		Color parentColor = host.worldState.tint;
		// Multiplies each component by the host tint, so an alpha of 0.5 under a parent alpha of
		// 0.5 draws at 0.25.
		this.color.set(
				color.alpha * parentColor.alpha,
				color.red * parentColor.red,
				color.green * parentColor.green,
				color.blue * parentColor.blue);
		// The thickness is passed as given and is not multiplied by the world scale.
		GLRenderer.getInstance().drawLine(p1.x, p1.y, p2.x, p2.y, thickness, this.color.argb);
	}
	
	public void setBlendMode(int mode) {
		GLRenderer.getInstance().setBlendMode(mode);
	}
	
	public void setClipRect(int x, int y, int w, int h) {
		position.set(x, y);
		host.matrix.transform(host.matrix, position, position);
		
		// The clip size is scaled but not rotated, and the int casts below truncate fractions.
		scale.x = w * host.worldState.scale.x;
		scale.y = h * host.worldState.scale.y;
		
		GLRenderer.getInstance().setClipRect((int) position.x, (int) position.y,
				(int) scale.x, (int) scale.y);
	}
	
	public void drawSprite(Sprite src, float x, float y, float originX, float originY, 
			float sx, float sy, float rotation, int argb) {
		if(src != null) {
			position.set(x, y);
			
			host.matrix.transform(host.matrix, position, position);
			scale.x = sx * host.worldState.scale.x;
			scale.y = sy * host.worldState.scale.y;
			
			Color parentColor = host.worldState.tint;
			// Unpacks argb into float components first, so the tint multiply below works on this
			// call's color.
			this.color.setArgb(argb);
			
			this.color.set(
					color.alpha * parentColor.alpha,
					color.red * parentColor.red,
					color.green * parentColor.green,
					color.blue * parentColor.blue);
			
			GLRenderer.getInstance().drawSprite(src, position.x, position.y, originX, originY, 
					scale.x, scale.y, rotation + host.worldState.rotation, this.color.argb);
		}
	}
	
	public void drawNumber(Sprite font, float x, float y, float originX, float originY,
			float sx, float sy, float rotation, int number, float spacing, int argb) {
		if(font != null) {
			Imageset set = font.getImageset();
			// Each digit cell is a tenth of the font sprite's scaled width.
			this.digitWidth = font.getScaledWidth() / 10;
		
			// split the number into decimal digits, least significant first
			digitCount = 0;
			// The do-while emits at least one digit, so 0 draws as "0". For example, 307 leaves
			// digits [7, 0, 3] and a digitCount of 3.
			do {
				digits[digitCount] = number % 10;
				number /= 10; 
				digitCount++;
			} while(number != 0);
			
			position.set(x, y);
			host.matrix.transform(host.matrix, position, position);
			scale.x = sx * host.worldState.scale.x;
			scale.y = sy * host.worldState.scale.y;
			
			Color parentColor = host.worldState.tint;
			this.color.setArgb(argb);
			
			this.color.set(
					color.alpha * parentColor.alpha,
					color.red * parentColor.red,
					color.green * parentColor.green,
					color.blue * parentColor.blue);
	
			for(int i = 0; i < digitCount; i++) {
				// Digits are read most significant first, and image index digit + 1 is used. Every
				// digit shares one screen position, and the x origin moves each one right by one
				// cell. With a width of 10, spacing 2, three digits and originX 0.5, the total
				// width is 3*12 - 2 = 34, so the origins are 17, 5 and -7.
				GLRenderer.getInstance().drawSprite(set.getImageAt(digits[digitCount - 1 - i] + 1), position.x, position.y, 
						originX * (digitCount * (this.digitWidth + spacing) - spacing) - i * (this.digitWidth + spacing), 
						originY * font.getHeight(), scale.x, scale.y, 
						rotation + host.worldState.rotation, this.color.argb);
			}
		}
	}

	public void drawScaled(Sprite src, float x, float y,
			float originX, float originY,
			float sx, float sy, float rotation, int argb) {
		if(src != null) {
			position.set(x, y);
			host.matrix.transform(host.matrix, position, position);
			scale.x = sx * host.worldState.scale.x;
			scale.y = sy * host.worldState.scale.y;
			
			Color parentColor = host.worldState.tint;
			this.color.setArgb(argb);
			
			this.color.set(
					color.alpha * parentColor.alpha,
					color.red * parentColor.red,
					color.green * parentColor.green,
					color.blue * parentColor.blue);
			
			// Unlike drawSprite, this converts the normalized origin into pixels using the
			// sprite's scaled width and height.
			GLRenderer.getInstance().drawSprite(src, position.x, position.y, originX * src.getScaledWidth(), 
					originY * src.getHeight(), scale.x, scale.y, 
					rotation + host.worldState.rotation, this.color.argb);
		}
	}
}
