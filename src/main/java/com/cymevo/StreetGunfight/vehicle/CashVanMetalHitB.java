/*
 * A projectile the van's right cannon sends through enemies.hitVehicle; on impact it spawns a
 * BulletHitEffect at its own point and plays hit_metal.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.cymevo.StreetGunfight.game.projectile.Projectile;
import com.cymevo.StreetGunfight.effect.BulletHitEffect;

class CashVanMetalHitB extends Projectile {
	final CashVan owner;

	CashVanMetalHitB(CashVan veh, float x, float y, float size) {
		super(x, y, size);
		this.owner = veh;
	}

	@Override
	public BulletHitEffect getEffect() {
		return new BulletHitEffect(x, y);
	}

	@Override
	public String getHitSound() {
		return "hit_metal";
	}
}
