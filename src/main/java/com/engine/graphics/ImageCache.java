/*
 * Keeps Imagesets in one map keyed by name, decoding bitmaps from the app assets into Textures
 * when a set is first created. loadImage keys a set by its file name without folder and extension,
 * while createImageset and loadImageNamed take the name from the caller; all three refuse a name
 * already in the map. findImage resolves a sprite name by trying a set of that name and then a
 * fixed series of shared sets. reloadAll and reloadImageset rebuild textures from stored paths,
 * and release removes a set and deletes its GL texture.
 */
package com.engine.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImageCache
{
	HashMap imagesets = new HashMap(50);
	
	public Sprite loadImage(String fileName)
	{
		// "ui/okN.png" gives "okN.png" and then "okN"; a name with no dot makes substring(0, -1)
		// throw.
		String loadImageName = fileName.substring(fileName.lastIndexOf("/") + 1);
		String pureImageName = loadImageName.substring(0, loadImageName.lastIndexOf("."));

		Sprite info = null;

		// On a duplicate name the existing set's base sprite is returned instead of decoding the
		// file again.
		if (imagesets.containsKey(pureImageName)) {
			Logger.logWarn("Load Failed, path=" + fileName
					+ " already exist!!!!");
			info = ((Imageset) imagesets.get(pureImageName))
					.getImage(pureImageName);
		} else {
			Bitmap bitmap = decodeBitmap(fileName);
			if(bitmap == null)
				return null;
			
			Imageset newInfo = new Imageset(pureImageName,fileName,new Texture(bitmap),0,0,bitmap.getWidth(),bitmap.getHeight(),this);

			imagesets.put(pureImageName, newInfo);

			// images whose name ends with "N" are split into a 1x10 grid
			String lastChar = pureImageName.substring(pureImageName.length() - 1, pureImageName.length());
			// For "okN" this adds sprites "okN0" to "okN9" to the same set.
			if (lastChar.equals("N")) {
				newInfo.splitGrid(pureImageName, 1, 10);
			}

			// Returns the base sprite, which covers the whole bitmap.
			info = ((Imageset) imagesets.get(pureImageName))
					.getImage(pureImageName);
		}

		return info;

	}
	
	//load the image as the specified name
	public Imageset createImageset(String imageName,String fileName)
	{
	    // Returns null both when decoding fails and when the name is taken, so callers can't tell
	    // the two cases apart.
	    if (!imagesets.containsKey(imageName))
        {    
			Bitmap bitmap = decodeBitmap(fileName);
			if(bitmap == null)
				return null;
	    	Imageset infoSet = new Imageset(imageName,fileName, new Texture(bitmap),0,0,bitmap.getWidth(),bitmap.getHeight(),this);
	        imagesets.put(imageName, infoSet);	        
	        return infoSet;
        }
		Logger.logWarn("Load Failed, path=" + fileName + " already exist!!!!");
		return null;
	}
	
	public void reloadAll()
	{
		Iterator iter = imagesets.entrySet().iterator();
		while(iter.hasNext())
		{
			Map.Entry<String, Imageset> item = (Map.Entry) iter.next();
			Imageset imageset = item.getValue();
			imageset.reloadTexture();
		}
	}
	
	public Bitmap decodeBitmap(String fileName)
	{
		InputStream inputStream = null;
		Bitmap bitmap = null;
		try {
			// Paths are relative to the asset root; an IOException is logged with the same text as
			// a duplicate, and null is returned.
			inputStream = GameActivity.instance.getAssets().open(
					fileName);
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			Logger.logVerbose("Load success, path=" + fileName);
		} catch (IOException e) {
			Logger.logWarn("Load Failed, path=" + fileName
					+ " already exist!!!");
			return null;
		}
		return bitmap;
	}

	
	/**
	 * Like loadImage but under the caller's name, without grid splitting, and a duplicate name
	 * yields null instead of the existing sprite.
	 */
	public Sprite loadImageNamed(String fileName,String imageName)
	{
        if (imagesets.containsKey(imageName))
        {
			Logger.logWarn("Load Failed, path=" + fileName + " already exist!!!!");
        }
        else
        {
			Bitmap bitmap = decodeBitmap(fileName);
			if(bitmap != null)
			{
				Imageset newInfo = new Imageset(imageName,fileName,new Texture(bitmap),0,0,bitmap.getWidth(),bitmap.getHeight(),this);
				imagesets.put(imageName, newInfo);
				
				return ((Imageset)imagesets.get(imageName)).getImage(imageName);
			}
        }
		return null;
	}
	
	/**
	 * Same lookup as findImageset, but a missing name is logged.
	 */
	public Imageset getImageset(String imageSetName)
	{
		Imageset info = (Imageset)imagesets.get(imageSetName);
		if(info == null)
		{
			Logger.logWarn("Not found name=" + imageSetName + " of ImagesetInfo!!!!");	
			return null;
		}
		return info;
	}
	
	public Imageset findImageset(String imageSetName)
	{
		return (Imageset)imagesets.get(imageSetName);
	}
	
	public Sprite findImage(String imageName)
	{
		// A set named exactly like the image ends the search, because each set's base sprite
		// carries the set's name.
		Imageset s = findImageset(imageName);
		if(s != null)
			return s.findImage(imageName);
		
		// Falls through the shared sets in a fixed order, "big", "effect", "site", "small" and
		// then "ui", and the first set holding the name wins.
		s = findImageset("big");
		if(s != null)
		{
			Sprite i = s.findImage(imageName);
			if(i != null) 
				return i;
		}
		
		s = findImageset("effect");
		if(s != null)
		{
			Sprite i = s.findImage(imageName);
			if(i != null) 
				return i;
		}
		
		s = findImageset("site");
		if(s != null)
		{
			Sprite i = s.findImage(imageName);
			if(i != null) 
				return i;
		}
		
		s = findImageset("small");
		if(s != null)
		{
			Sprite i = s.findImage(imageName);
			if(i != null) 
				return i;
		}

		 s = findImageset("ui");
		if(s != null)
		{
			Sprite i = s.findImage(imageName);
			if(i != null) 
				return i;
		}

		// The last resort uses getImageset and getImage, so a miss here is logged, unlike the
		// earlier silent lookups.
		s = getImageset("default");
		if (s != null) 
		{
			return s.getImage(imageName);
		}
		return null;
	}
	
	
	public void release(String imageSetName)
	{
		// Removing the entry first means a second release of the same name finds nothing and
		// deletes no texture.
		Imageset info = (Imageset)imagesets.remove(imageSetName);
		if(info != null)
		{
			GameActivity.gl.glDeleteTextures(1, new int[] { info.texture.textureId }, 0);
		}
	}
	
		public void reloadImageset(String imageSetName)
	{
		if(imagesets.containsKey(imageSetName))
		{
			Imageset info = (Imageset)imagesets.get(imageSetName);
			info.reloadTexture();
		}
	}	
}
