/*
 * Exercises TimerManager against Robolectric's system clock, which pass() moves forward. JUnit
 * builds a new instance for each test, so each starts with a fresh manager and a freshly acquired,
 * unstarted id.
 */
package com.engine.graphics;

import static org.junit.Assert.*;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The engine's timers: start, progress, finish, stop, speed and reuse of freed timers. */
@RunWith(RobolectricTestRunner.class)
public class TimerManagerTest {
	final TimerManager timers = new TimerManager();
	final int id = timers.acquire();

	static void pass(int ms) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
	}

	@Test
	public void runsToItsEnd() {
		assertFalse(timers.isRunning(id));
		assertFalse(timers.isFinished(id));
		// An unstarted timer reports progress -1.
		assertEquals(-1f, timers.progress(id), 0);

		timers.startTimer(id, 1000);
		pass(250);
		assertTrue(timers.isRunning(id));
		// 250 of 1000 ms is 0.25, with 750 ms left.
		assertEquals(0.25f, timers.progress(id), 0.001f);
		assertEquals(750, timers.remainingMs(id));
		assertFalse(timers.isFinished(id));

		// 250 + 800 = 1050 ms, so it is finished with 50 ms of overtime and progress capped at 1.
		pass(800);
		assertTrue(timers.isFinished(id));
		assertFalse(timers.isRunning(id));
		assertEquals(1f, timers.progress(id), 0);
		assertEquals(50, timers.overtimeMs(id));

		// Starting again clears the finished state.
		timers.startTimer(id, 100);
		assertFalse(timers.isFinished(id));
	}

	@Test
	public void stoppedNeverFinishes() {
		timers.startTimer(id, 100);
		timers.stopTimer(id);
		pass(500);
		// A stopped timer reads like one never started.
		assertFalse(timers.isFinished(id));
		assertFalse(timers.isRunning(id));
		assertEquals(-1f, timers.progress(id), 0);
	}

	@Test
	public void speedScalesTime() {
		// At speed 2, 250 ms counts as 500 of 1000, so progress is 0.5 and another 250 ms finishes
		// it.
		timers.startScaledTimer(id, 1000, 2);
		pass(250);
		assertEquals(0.5f, timers.progress(id), 0.001f);
		pass(250);
		assertTrue(timers.isFinished(id));
	}

	@Test
	public void releasedTimerIsReused() {
		int other = timers.acquire();
		assertNotEquals(id, other);
		// Once released, a start on the old id is not honored: 200 ms later it is not finished,
		// and the next acquire hands back the same id, idle.
		timers.startTimer(id, 100);
		timers.release(id);
		timers.startTimer(id, 100);
		pass(200);
		assertFalse(timers.isFinished(id));
		assertEquals(id, timers.acquire());
		assertFalse(timers.isRunning(id));
	}
}
