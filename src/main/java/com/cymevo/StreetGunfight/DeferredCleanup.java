/*
 * Holds a static set of pending names, each added at most once. flushPending logs a warning and
 * plays each name as a sound effect through GameUtil.audioManager, then empties the set. Iteration
 * order follows the HashSet.
 */
package com.cymevo.StreetGunfight;

import java.util.HashSet;
import java.util.Iterator;

public class DeferredCleanup {
    private static HashSet pendingNames = new HashSet(50);

    public static void flushPending() {
        if (pendingNames.size() <= 0)
            return;
        Iterator localIterator = pendingNames.iterator();
        while (true) {
            if (!localIterator.hasNext()) {
                pendingNames.clear();
                return;
            }
            GameUtil.logWarning("1123123123123123123123123123123123");
            GameUtil.audioManager.playSfx((String)localIterator.next());
        }
    }

    public static void addPending(String name) {
        if (pendingNames.contains(name))
            return;
        pendingNames.add(name);
    }
}
