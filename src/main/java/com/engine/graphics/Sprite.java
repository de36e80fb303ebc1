/*
 * Describes a rectangle of an Imageset's texture as a ready-to-draw quad: six vertices forming two
 * triangles from the origin to width and height, plus matching texture coordinates.
 * GLRenderer.drawSprite feeds vertices and texCoords straight to GL.
 */
package com.engine.graphics;

import java.nio.FloatBuffer;

public class Sprite 
{
	String name;
	Point2 position;
	Vector2 size;
	Rect rect;
	FloatBuffer vertices;
	Texture texture;
	FloatBuffer texCoords;
	Imageset imageset;
	
	public Sprite(String name, float x, float y, float width, float height, Imageset imageset)
	{
		this.name = name;
		position = new Point2(x,y);
		size = new Vector2(width, height);
		rect = new Rect(position, size);
	
		// The triangles (0,h),(0,0),(w,h) and (w,h),(0,0),(w,0) cover the rectangle, with z 0.
		float[] verts = new float[]
		{
				0, height, 0  ,
				0, 0, 0  ,
				width, height, 0 ,
				width, height, 0 ,
				0, 0, 0,
				width, 0, 0,
			};
		vertices = BufferUtil.toFloatBuffer(verts);
		
		texture = imageset.getTexture();
		// Pixel positions are scaled to UVs: with a uvScale.x of 1/256, x 32 and width 64 give
		// left 0.125 and right 0.375.
		float left = texture.uvScale.x*x;
		float bottom = texture.uvScale.y*y;
		float right = left + texture.uvScale.x*width;
		float top = bottom + texture.uvScale.y*height;
		float[] uvs = new float[]
		{
				left, top,
				left, bottom,
				right, top,
				right, top,
				left, bottom,
				right, bottom,
			};
		texCoords = BufferUtil.toFloatBuffer(uvs);
		this.imageset = imageset;
	}
	
	public Texture getTexture()
	{
		return texture;
	}
	
	public Imageset getImageset()
	{
		return imageset;
	}
	
	public float getWidth()
	{
		return size.x;
	}
	
	public float getScaledWidth()
	{
		return size.x;
	}
	
	public float getHeight()
	{
		return size.y;
	}

}
