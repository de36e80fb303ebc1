/*
 * Groups sprites that share one Texture, indexed both by name and by insertion order. The
 * constructor adds a base sprite named after the set that covers the given rectangle, and
 * splitGrid divides that base sprite into cells. reloadTexture decodes the stored path again and
 * points every sprite at the new Texture.
 */
package com.engine.graphics;

import java.util.HashMap;
import java.util.Vector;

public class Imageset
{			
	/**
	 * addImage writes to this map and imageList together, which keeps name lookup and index lookup
	 * in step.
	 */
	HashMap imagesByName = new HashMap(50);	
	Vector imageList = new Vector(50);
	Texture texture;
	String path = "";
	ImageCache manager = null;
	String name;
	
	public Imageset(String name, String path, Texture texture, float x,float y, float w, float h, ImageCache manager)
	{
		this.texture = texture;
		this.path = path;
		this.name = name;
		this.manager = manager;
		addImage(name, x, y, w, h);
	}
	
	public Sprite getImageAt(int index)
	{
		// A negative index passes this check, and Vector.get then throws.
		if (index < imageList.size()) {
			return (Sprite) imageList.get(index);
		} else {
			Logger.logWarn("Not found id = " + index + " of Image!!!!");
			return null;
		}

	}

	
	public Sprite getImage(String imageName)
	{
		Sprite info = (Sprite)imagesByName.get(imageName);
		if(info == null)
		{
			Logger.logWarn("Not found name = " + imageName + " of Image!!!!");	
			return null;
		}
		return info;
	}
	
	public Sprite addImage(String imageName, float x, float y, float w, float h)
	{
		if(!imagesByName.containsKey(imageName))
		{
			Sprite info = new Sprite(imageName,x,y,w,h,this);
			imagesByName.put(imageName, info);
			imageList.add(info);
			
			return info;

		}
		
		Logger.logWarn("Create Failed, name=" + imageName + " already exist!!!!");	
		return null;
	}
	
	public void reloadTexture()
	{
		if(path != "")
		{
			texture = null;
			
			texture = new Texture(Globals.assetLoader.decodeBitmap(path));
			// Each sprite holds its own texture reference, so every one must be repointed or it
			// would keep the old texture.
			for (int i = 0; i < imageList.size(); i++) {
				Sprite info = (Sprite) imageList.get(i);
				info.texture = texture;
			}
		}
	}
	
	public void splitGrid(String prefix, int rowCount, int colCount)
	{
		Sprite baseImage = getImage(this.name);
		
		for(int y = 0; y < rowCount; y++ )
		{
			for(int x = 0; x < colCount; x++)
			{
				// Cells are numbered row by row as x + y*colCount: a 200x20 base split 1x10 gives
				// 20x20 cells at x 0, 20, ..., 180, named prefix0 to prefix9.
				addImage(prefix+(x+y*colCount), baseImage.position.x + x*(baseImage.getScaledWidth() / colCount), baseImage.position.y + y*(baseImage.getHeight() / rowCount), baseImage.getScaledWidth() / colCount, baseImage.getHeight() / rowCount);
			}
		}
	}
	
	public Sprite findImage(String imageName)
	{
		Sprite info = (Sprite)imagesByName.get(imageName);
		if(info == null)
			return null;
		return info;
	}
	
	public Texture getTexture()
	{
		return this.texture;
	}
}
