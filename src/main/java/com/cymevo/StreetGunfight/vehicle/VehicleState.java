/*
 * Flags for one vehicle: arrived, set by movement; active, which gates update, hits and draw;
 * type, its side.
 */
package com.cymevo.StreetGunfight.vehicle;

public class VehicleState {
	final Vehicle owner;
	public boolean arrived;
	public boolean active;
	public boolean visible;
	public int type;

	public VehicleState(Vehicle vehicle) {
		this.owner = vehicle;
		this.visible = true;
		this.type = 0;
	}
}
