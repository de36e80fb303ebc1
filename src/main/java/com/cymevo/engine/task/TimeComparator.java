/*
 * Orders timed entries by ascending time, and only the same entry compares as 0. Example: times 5
 * and 9 give -1, and two distinct entries both at 7 give -1 in either order.
 */
package com.cymevo.engine.task;

import java.util.Comparator;

class TimeComparator implements Comparator {
	public int compareTime(TimedEntry lValue, TimedEntry rValue) {
		if (lValue.equals(rValue))
			return 0;
		else
			return lValue.time > rValue.time ? 1 : -1;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareTime((TimedEntry) arg0, (TimedEntry) arg1);
	}
}
