/*
 * Helpers for a random integer in an inclusive range and for copying a float array into a direct,
 * native-order FloatBuffer of the kind GL vertex calls read.
 */
package com.engine.graphics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

public class BufferUtil {
	static float[] scratch; 
	static Random random;

	/**
	 * Bounds may come in either order and both are included: randomInRange(5, 2) gives range 3 and
	 * a result from 2 to 5.
	 */
	public static int randomInRange(int start, int end) {
		int range = 0;
		if (start > end) {
			range = start - end;
		}
		else {
			range = end - start;
		}

		return (Math.abs(random.nextInt()) % (range + 1)) + Math.min(start, end);
	}
	
	
	public static FloatBuffer toFloatBuffer(float[] in) {
		// setup vertex array
		ByteBuffer vbb = ByteBuffer.allocateDirect(in.length*4);

		// Native byte order lets GL read the floats in the device's own layout; each float takes 4
		// bytes in the allocation above.
		vbb.order(ByteOrder.nativeOrder());

		FloatBuffer floatBfr = vbb.asFloatBuffer();

		// After the put the position is at the end, so it is rewound to 0 for a reader to start at
		// the first element.
		floatBfr.put(in);
		((Buffer) floatBfr).position(0);

		
		return floatBfr;
	}
	
	static {
		scratch = new float[2];

		random = new Random();
	}

}
