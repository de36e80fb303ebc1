/*
 * Static helpers over the engine: random ints, rounding, angle conversion, and listing and reading
 * text assets through the activity held in Globals. The asset methods turn an IOException into a
 * skipped directory or an empty array rather than throwing.
 */
package com.cymevo.engine;

import com.engine.graphics.AngleUtil;
import com.engine.graphics.BufferUtil;
import com.engine.graphics.Globals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Utils {

	public static int randomInt(int start, int end) {
		return BufferUtil.randomInRange(start, end);
	}

	public static int round(float value) {
		return Math.round(value);
	}

	public static float degToRad(float degree) {
		return AngleUtil.toRadians(degree);
	}

	public static float radToDeg(float radian) {
		return AngleUtil.toDegrees(radian);
	}

	public static float normalizeAngle(float angle) {
		// Java's % keeps the sign of the input, so -30 stays -30 and 370 gives 10; results lie in
		// (-360, 360), not 0..360.
		return angle % 360;
	}

	public static String[] emptyStrings() {
		return new String[0];
	}

	/** 列出目录下以过滤后缀结尾的资源路径 */
	public static String[] listAssets(String[] dirs, String[] filters) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < dirs.length; i++) {
			String[] names;
			try {
				names = Globals.activity.getAssets().list(dirs[i]);
			} catch (IOException e) {
				continue;
			}
			for (int j = 0; j < names.length; j++) {
				// With no filters every name matches; otherwise the loop stops at the first suffix
				// that fits.
				boolean match = filters.length == 0;
				for (int k = 0; k < filters.length && !match; k++) {
					match = names[j].endsWith(filters[k]);
				}
				if (match) {
					// For example, directory "sfx" and name "a.ogg" give "sfx/a.ogg".
					list.add(dirs[i] + "/" + names[j]);
				}
			}
		}
		return (String[]) list.toArray(new String[list.size()]);
	}

	/** 读取资源文本的每一行（跳过空行） */
	public static String[] readLines(String fileName) {
		ArrayList list = new ArrayList();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					Globals.activity.getAssets().open(fileName), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines are trimmed, so a line of only spaces counts as empty and is skipped; a
				// read error at any point returns an empty array, dropping the lines already read.
				line = line.trim();
				if (line.length() > 0) {
					list.add(line);
				}
			}
			reader.close();
		} catch (IOException e) {
			return new String[0];
		}
		return (String[]) list.toArray(new String[list.size()]);
	}
}
