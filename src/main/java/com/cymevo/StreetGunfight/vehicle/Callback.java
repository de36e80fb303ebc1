/*
 * A single no-argument hook, used here as a vehicle's death action.
 */
package com.cymevo.StreetGunfight.vehicle;

public interface Callback {
   void run();
}
