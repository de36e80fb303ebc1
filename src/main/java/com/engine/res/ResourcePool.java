/*
 * Keeps one lazily created pool that reads whole asset files into byte arrays, held in a map under
 * the file name.
 */
package com.engine.res;

import com.engine.graphics.Globals;
import com.engine.graphics.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/** 预读的资源文件 */
public class ResourcePool {
	static ResourcePool instance;
	HashMap data = new HashMap();

	public static ResourcePool getInstance() {
		if (instance == null) {
			instance = new ResourcePool();
		}
		return instance;
	}

	public void load(String fileName) {
		try {
			InputStream in = Globals.activity.getAssets().open(fileName);
			byte[] bytes = new byte[in.available()];
			in.read(bytes);
			in.close();
			data.put(fileName, bytes);
		} catch (IOException e) {
			// On a failed open or read the file is only logged, and nothing is stored under its
			// name.
			Logger.logWarn("Load Failed, path=" + fileName);
		}
	}
}
