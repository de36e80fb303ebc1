/*
 * Holds vehicles in a fixed array whose slots may be empty; count tracks the filled slots.
 * updateAll moves the active vehicles and frees the slots of any that go inactive. drawAll sorts
 * the slots before drawing, and hitVehicle tests from the last slot down, so the vehicle drawn on
 * top is hit first.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.engine.scene.NumberDrawer;
import com.cymevo.StreetGunfight.game.GameConfig;
import com.cymevo.StreetGunfight.game.projectile.Projectile;

/**
 * Container for vehicles within the game session
 */
public class VehicleList {
	private Vehicle[] vehicles;
	private int count;
	
	public VehicleList(int maxVehicles) {
		vehicles = new Vehicle[maxVehicles];
		count = 0;
	}
	
	public int size() {
		return count;
	}

	/**
	 * Checks vehicles from the last slot down and stops at the first positive result
	 */
	public int hitVehicle(Projectile p) {
		int result = 0;

		for (int i = vehicles.length - 1; i >= 0; i--) {
			if (vehicles[i] != null) {
				result = vehicles[i].hitIfActive(p);

				if (result > 0) {
					return result;
				}
			}
		}

		return result;
	}

	public void damageInArea(float left, float top, float right, float bottom,
			int health) {
		for (int i = vehicles.length - 1; i >= 0; i--) {
			if (vehicles[i] == null)
				continue;

			Vehicle vehicle = vehicles[i];

			// Vehicles span [x - width, x] by [y - height, y], and strict comparisons mean boxes
			// that only touch do not count: a vehicle at x 100 with width 50 is missed when right
			// is 50.
			if (vehicle.getX() > left
					&& vehicle.getX() - vehicle.width < right
					&& vehicle.getY() > top
					&& vehicle.getY() - vehicle.height < bottom) {
				vehicle.health -= health;

				if (vehicle.health < 0) {
					vehicle.health = 0;
				}
			}
		}
	}

	public void updateAll(int gameTimeDelta) {
		for (int i = 0; i < vehicles.length; i++) {
			if (vehicles[i] != null) {
				vehicles[i].updateIfActive(gameTimeDelta);
				
				if (!vehicles[i].state.active) {
					vehicles[i] = null;
					count--;
				}
			}
		}
	}
	
	public void drawAll(NumberDrawer graphics) {
		sortByDepth();

		for (int i = 0; i < vehicles.length; i++) {
			if (vehicles[i] != null) {
				vehicles[i].render(graphics);
			}
		}
	}
	
	/**
	 * When every slot is filled, the vehicle is dropped without any signal.
	 */
	public void add(Vehicle vehicle) {
		if (vehicle == null)
			return;
		
		for (int i = 0; i < vehicles.length; i++) {
			//find an empty slot in the vehicle list
			if (vehicles[i] == null) {
				//add the vehicle
				vehicles[i] = vehicle;
				count++;
				return;
			}
		}
	}
	
	public void sortByDepth() {
		// The first pass packs filled slots to the front and orders them by position.y, smallest
		// first, so vehicles lower on screen draw later.
		for (int passes = 0; passes < (vehicles.length - 1); passes++) {
			for (int i = passes + 1; i < vehicles.length; i++) {
				if (vehicles[passes] == null && vehicles[i] != null) {
					vehicles[passes] = vehicles[i];
					vehicles[i] = null;
				} else if (vehicles[passes] != null && vehicles[i] != null
						&& vehicles[passes].position.y > vehicles[i].position.y) {
					Vehicle temp = vehicles[passes];
					vehicles[passes] = vehicles[i];
					vehicles[i] = temp;
				}
			}
		}

		// order the filled slots by sort key, keeping the depth order among equal keys
		int largestIndex = -1;

		// The scan stops at the first empty slot, which works because the previous pass packed all
		// vehicles to the front.
		for (int i = 0; i < vehicles.length && vehicles[i] != null; i++) {
			largestIndex = i;
		}

		for (int i = 0; i < largestIndex; i++) {
			int minIndex = i;

			for (int k = i + 1; k <= largestIndex; k++) {
				if (vehicles[k].sortKey < vehicles[minIndex].sortKey) {
					minIndex = k;
				}
			}

			// Shifting instead of swapping keeps the y order among vehicles with equal keys.
			if (minIndex > i) {
				Vehicle temp = vehicles[minIndex];

				for (int k = minIndex; k > i; k--) {
					vehicles[k] = vehicles[k - 1];
				}

				vehicles[i] = temp;
			}
		}
	}

	/**
	 * Returns the sideRight vehicle with the largest position.x, or null if there is none; on a
	 * tie the one in the higher slot wins.
	 */
	public Vehicle findLeadVehicle() {
		Vehicle candidate = null;

		for (int i = vehicles.length - 1; i >= 0; i--) {
			if (vehicles[i] == null || vehicles[i].state.type != GameConfig.sideRight)
				continue;

			if (candidate == null) {
				candidate = vehicles[i];
			} else if (candidate.position.x < vehicles[i].position.x) {
				candidate = vehicles[i];
			}
		}
		return candidate;
	}
}
