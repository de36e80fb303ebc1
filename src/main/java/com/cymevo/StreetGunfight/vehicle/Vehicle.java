/*
 * Base for all vehicles: it stores the position, a visual offset, the target and the velocity. The
 * active flag gates movement, hits and drawing. activate must run first, since it calls the
 * subclass init.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.engine.scene.NumberDrawer;
import com.cymevo.StreetGunfight.game.projectile.Projectile;
import com.cymevo.StreetGunfight.geometry.PolarVector;
import com.cymevo.StreetGunfight.geometry.Segment;
import com.cymevo.StreetGunfight.geometry.Vector2;

/**
 * Represents a vehicle
 */
public abstract class Vehicle {
	public final VehicleState state = new VehicleState(this);
	public final Vector2 position = new Vector2();
	public final Vector2 offset = new Vector2();
	public final Vector2 target = new Vector2();
	public final Segment mover = new Segment().setPoints(position, target);
	public final PolarVector velocity = new PolarVector();
	float width = 0;
	float height = 0;
	public int maxHealth = 0;
	/**
	 * maxHealth is still 0 when this initializer runs, so health starts at 0 until a subclass sets
	 * it.
	 */
	public int health = maxHealth;

	public float sortKey = 0;// sort key for render order

	/**
	 * Adding offset makes a bob move both the drawn and the hit position, but not the movement
	 * path.
	 */
	public float getX() {
		return position.x + offset.x;
	}

	public float getY() {
		return position.y + offset.y;
	}
	
	/**
	 * Each axis moves only while its velocity points toward the target, and is clamped so it never
	 * overshoots: x 780, target 790, vx 0.3, delta 50 gives 795, clamped to 790. arrived is true
	 * only when both axes match.
	 */
	public void moveTowardTarget(int gameTimeDelta) {
		// point the velocity along position -> target
		mover.update();
		velocity.setAngle(mover.getAngle());

		if (position.x < target.x && velocity.getX() > 0) {
			position.x += velocity.getX() * gameTimeDelta;
			if (position.x > target.x) {
				position.x = target.x;
			}
		} else if (position.x > target.x && velocity.getX() < 0) {
			position.x += velocity.getX() * gameTimeDelta;
			if (position.x < target.x)
				position.x = target.x;
		}
		
		if (position.y < target.y && velocity.getY() > 0) {
			position.y += velocity.getY() * gameTimeDelta;
			if (position.y > target.y) {
				position.y = target.y;
			}
		} else if (position.y > target.y && velocity.getY() < 0) {
			position.y += velocity.getY() * gameTimeDelta;
			if (position.y < target.y) {
				position.y = target.y;
			}
		}
		
		if (position.x == target.x && position.y == target.y)
			state.arrived = true;
		else {
			state.arrived = false;
		}
	}

	public int hitIfActive(Projectile p) {
		if (state.active) {
			return handleHit(p);
		} else {
			return 0;
		}
	}

	public abstract int handleHit(Projectile p);

	/**
	 * init runs before the zero-length move, so that move uses the new position and target.
	 */
	public Vehicle activate() {
		state.active = true;
		init();
		moveTowardTarget(0);
		return this;
	}

	public void updateIfActive(int gameTimeDelta) {
		if (state.active) {
			moveTowardTarget(gameTimeDelta);
			
			update(gameTimeDelta);
		}
	}

	public abstract void init();

	public abstract void update(int gameTimeDelta);

	public void render(NumberDrawer graphics) {
		if (state.active) {
			draw(graphics);
		}
	}

	public abstract void draw(NumberDrawer graphics);
}
