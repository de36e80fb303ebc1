/*
 * run damages the area around its car by 100, from 10 left of the body to 10 right, and from
 * two-thirds up the body to a third of its height below it.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.cymevo.StreetGunfight.GameUtil;

class CivilCar1HealthBar implements Callback {
	final CivilCar1 owner;

	CivilCar1HealthBar(CivilCar1 veh) {
		this.owner = veh;
	}

	@Override
	public void run() {
		GameUtil.battleStage.damageArea(owner.getX() - owner.width - 10, owner.getY()
				- owner.height + owner.height / 3, owner.getX() + 10,
				owner.getY() + owner.height / 3, 100);
	}
}
