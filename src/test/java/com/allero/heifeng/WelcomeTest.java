/*
 * Drives the splash activity by moving the main looper's clock. It checks which of the four image
 * views is visible as time passes and which activity gets started. It also checks that only a tap
 * in the top-left quarter cuts the sequence short.
 */
package com.allero.heifeng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.meltetia.fankong.MainActivity;
import com.meltetia.fankong.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the splash shows its four images in turn, then hands on to the game activity; a tap in the top-left quarter skips. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
	final Welcome w = Robolectric.buildActivity(Welcome.class).setup().get();

	/**
	 * Moves the paused main looper's clock forward and runs each task that falls due.
	 */
	void wait(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Gives the index, 0 to 3, of the one visible image, or -1 if none is visible; fails if two
	 * are visible at once.
	 */
	int shown() {
		int[] ids = { R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4 };
		int seen = -1;
		for (int i = 0; i < 4; i++)
			if (w.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
				assertEquals(-1, seen);
				seen = i;
			}
		return seen;
	}

	/**
	 * Sends a down and an up at the same point, 50 ms apart.
	 */
	void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	void assertHandedOn() {
		Intent next = shadowOf(w).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(w.isFinishing());
	}

	@Test
	public void fourImagesThenTheGame() {
		for (int i = 0; i < 4; i++) {
			assertEquals(i, shown());
			wait(2400);
			assertEquals(i, shown());
			assertNull(shadowOf(w).getNextStartedActivity());
			// Steps 16 ms at a time for up to 1200 ms, until the image changes or the splash
			// finishes. So each image must last at least 2400 ms and change within 3600 ms.
			for (int t = 0; t < 1200 && shown() == i && !w.isFinishing(); t += 16)
				wait(16);
		}
		assertHandedOn();
	}

	@Test
	public void tapTopLeftSkips() {
		int width = w.getWindowManager().getDefaultDisplay().getWidth();
		int height = w.getWindowManager().getDefaultDisplay().getHeight();
		wait(500);
		// Each of these two taps has x or y at half the screen, outside the top-left quarter, so
		// both must be ignored.
		tap(width / 2, height / 8);
		tap(width / 8, height / 2);
		wait(100);
		assertNull(shadowOf(w).getNextStartedActivity());
		assertEquals(0, shown());
		tap(width / 8, height / 8);
		assertHandedOn();
	}
}
