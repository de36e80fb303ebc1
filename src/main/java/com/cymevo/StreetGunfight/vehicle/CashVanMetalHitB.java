package com.cymevo.StreetGunfight.vehicle;

import com.cymevo.StreetGunfight.world.projectile.Projectile;
import com.cymevo.StreetGunfight.world.effect.BulletHitEffect;

class CashVanMetalHitB extends Projectile {
	final CashVan owner;

	CashVanMetalHitB(CashVan veh, float x, float y, float size) {
		super(x, y, size);
		this.owner = veh;
	}

	@Override
	public BulletHitEffect getHitPoint() {
		return new BulletHitEffect(getDamage, posY);
	}

	@Override
	public String getHitSound() {
		return "hit_metal";
	}
}
