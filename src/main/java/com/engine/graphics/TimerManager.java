/*
 * Pools Timer records addressed by integer ids, handing out freed ids before growing the list.
 * Slot 0 is made in the constructor and marked free without entering the free list, so it is never
 * handed out; getTimer falls back to it for unknown ids, and the queries treat id 0 as invalid and
 * return -1 or false. No update loop exists: elapsedMs works out time from the clock on each call
 * and moves a timer to finished as a side effect, which progress, isFinished and isRunning rely
 * on.
 */
package com.engine.graphics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Vector;

public class TimerManager {

	
	public static int TYPE_ONCE = 1;
	public static int TYPE_LOOP = 2;
	public static int TYPE_PING = 3;
	public static int TYPE_HOLD = 4;
	public static int TYPE_FAST = 5;
	public static int TYPE_SLOW = 6;
	
	/**
	 * capacity only sizes the Vector at first; it grows past 2000.
	 */
	int capacity;
	Vector timers;
	ArrayList freeIds;
	int nextId;
	
	
	public TimerManager() {
		this.capacity = 2000;
		timers = new Vector(capacity);
		freeIds = new ArrayList();
		nextId = 0;
		
		this.acquire();
		this.getTimer(0).state = Timer.STATE_FREE;
	}
	
	
	/**
	 * Reuses the oldest freed id if any, otherwise appends a Timer whose id is its index; either
	 * way it is reset to stopped with zero duration and speed 1.
	 */
	public int acquire() {
		Timer timer;
		int id;
		
		if (freeIds.size() == 0) {
			timer = new Timer();
			timers.add(timer);
			
			id = this.nextId;
			this.nextId++;
		}
		else {
			id = (Integer) freeIds.get(0);
			
			timer = this.getTimer(id);
			
			freeIds.remove(0);
		}
		
		timer.id = id;
		timer.duration = 0;
		timer.scale = 1;
		timer.startTime = 0L;
		timer.endTime = 0L;
		timer.state = Timer.STATE_STOPPED;
		
		return id;
	}
	
	/**
	 * Clearing timer.id makes later queries on this id return -1 or false until acquire hands it
	 * out again.
	 */
	public void release(int id) {
		Timer timer = this.getTimer(id);
		
		timer.state = Timer.STATE_FREE;
		
		freeIds.add(timer.id);
		
		timer.id = 0;
	}
	
	
	public void startTimer(int timerId, int duration) {
		this.startScaledTimer(timerId, duration, 1);
	}
	
	/**
	 * Ignored for free or never-acquired ids; endTime is startTime plus duration in real
	 * milliseconds, not scaled by speed.
	 */
	public void startScaledTimer(int timerId, int duration, float speed) {
		Timer timer = this.getTimer(timerId);
		
		if (timer.id != 0 && timer.state != Timer.STATE_FREE) {
			timer.duration = duration;
			timer.scale = speed;
			timer.startTime = System.currentTimeMillis();
			timer.endTime = timer.startTime + timer.duration;
			timer.accumulatedMs = 0;
			
			timer.state = Timer.STATE_RUNNING;
		}
	}
	
	public void stopTimer(int id) {
		Timer timer = this.getTimer(id);
		
		if (timer.id != 0 && timer.state != Timer.STATE_FREE) {
			timer.state = Timer.STATE_STOPPED;
		}
	}

	
	/**
	 * Returns -1 unless running, held or finished with a duration other than -1; otherwise elapsed
	 * over duration clamped to 1, and a zero duration gives 1 at once.
	 */
	public float progress(int id) {
		Timer timer = this.getTimer(id);
		
		float progress = -1f;
		
		if (timer.id != 0 && timer.state != Timer.STATE_FREE && -1 != timer.duration &&
			(Timer.STATE_RUNNING == timer.state || Timer.STATE_HOLD == timer.state || Timer.STATE_FINISHED == timer.state))
		{
			progress = (float)this.elapsedMs(id) / (float)timer.duration;
			
			if (progress >= 1 || 0 == timer.duration) {
				if (-1 != timer.duration) {
					timer.state = Timer.STATE_FINISHED;
				}
				
				progress = 1;
			}
		}
		
		return progress;
	}
	
	public int elapsedMs(int timerId) {
		int elapsedMs = -1;
		Timer timer = this.getTimer(timerId);
		
		if (timer.id != 0 && timer.state != Timer.STATE_FREE) {
			if (Timer.STATE_RUNNING == timer.state || Timer.STATE_HOLD == timer.state || Timer.STATE_FINISHED == timer.state) {
				if (Timer.STATE_HOLD == timer.state) {
					// A held timer reports endTime minus startTime, its full unscaled duration.
					elapsedMs = (int) (timer.endTime - timer.startTime);
				}
				else {
					// Need to rescale old time
					elapsedMs = (int) (System.currentTimeMillis() - timer.startTime);
					
					if (1f != timer.scale) {
						// accumulatedMs is reset to 0 at each start; with speed 2 and duration
						// 1000, 300 real ms give 600 and 500 real ms reach 1000.
						elapsedMs = (int) (timer.accumulatedMs + ((elapsedMs - timer.accumulatedMs) * timer.scale));
					}
					
					// Reaching the duration marks the timer finished and clamps the result, so
					// remainingMs then reads 0.
					if (elapsedMs >= timer.duration) {
						if (-1 != timer.duration) {
							timer.state = Timer.STATE_FINISHED;
						}
						
						elapsedMs = timer.duration;
					}
				}
			}
		}
		else {
			elapsedMs = -1;
		}
		
		return elapsedMs;
	}
	
	/**
	 * One minus progress, so a progress of 0.25 gives 0.75.
	 */
	public float remainingFraction(int timerId) {
		Timer timer = this.getTimer(timerId);
		
		float remaining = -1f;
		
		if (timer.id != 0 && timer.state != Timer.STATE_FREE && (Timer.STATE_RUNNING == timer.state || Timer.STATE_HOLD == timer.state || Timer.STATE_FINISHED == timer.state)) {
			remaining = 1 - this.progress(timerId);
		}
		
		return remaining;
	}
	
	
	public int remainingMs(int timerId) {
		Timer timer = this.getTimer(timerId);
		int time = -1;
		
		if (timer.id != 0 && timer.state != Timer.STATE_FREE && (Timer.STATE_RUNNING == timer.state || Timer.STATE_HOLD == timer.state || Timer.STATE_FINISHED == timer.state))
	    {
	        time = timer.duration - this.elapsedMs(timerId);
	    }
		return time;
	}
	
	
	/**
	 * Milliseconds since the unscaled endTime; only a finished timer gives a value.
	 */
	public int overtimeMs(int timerId) {
		Timer timer = this.getTimer(timerId);
	    
	    int time = -1;
	    
	    if (timer.id != 0 && timer.state != Timer.STATE_FREE && Timer.STATE_FINISHED == timer.state)
	    {
	        time = (int) (System.currentTimeMillis() - timer.endTime);
	    }
	    
	    return time;
	}
	
	
	public boolean isFinished(int timerId) {
		boolean res = false;
		
		// Called for its side effect of updating the state from the clock before the state is
		// read.
		this.elapsedMs(timerId);
		
		Timer timer = this.getTimer(timerId);
		
		if (Timer.STATE_FINISHED == timer.state && timer.duration != -1) {
			res = true;
		}
		
		return res;
	}
	
	public boolean isRunning(int timerId) {
		boolean running = false;
		
		this.elapsedMs(timerId);
		
	    Timer timer = this.getTimer(timerId);
	    
	    if (timer.id != 0 && timer.state != Timer.STATE_FREE && Timer.STATE_RUNNING == timer.state) {
	    	running = true;
	    }
	    
	    return running;
	}
	
	/**
	 * Out-of-range ids log an error and return slot 0 instead of throwing.
	 */
	public Timer getTimer(int timerId) {
		if (timerId >= 0 && timerId < this.timers.size()) {
			return (Timer) this.timers.get(timerId);
		}
		else {
			Log.e("debug", "Not find timer id = "+ timerId);
			return (Timer) this.timers.get(0);
		}
	}
	
	public long getStartTime(int timerId) {
		return this.getTimer(timerId).startTime;
	}
	
	/**
	 * state holds one of the STATE_ constants; scale is the speed factor and accumulatedMs the
	 * scaled time elapsedMs carries forward.
	 */
	public static class Timer {
		public static final int STATE_FREE = 0;
		public static final int STATE_STOPPED = 1;
		public static final int STATE_RUNNING = 2;
		public static final int STATE_HOLD = 3;
		public static final int STATE_FINISHED = 4;
		
		int id;
		int duration;
		int accumulatedMs;
		int state;
		float scale;
		long startTime;
		long endTime;
	}

}
