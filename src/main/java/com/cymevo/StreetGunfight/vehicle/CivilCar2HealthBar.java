/*
 * run damages the area around its car by 200, from 10 left of the body to 10 right, and from
 * two-thirds up the body to a third of its height below it.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.cymevo.StreetGunfight.GameUtil;

class CivilCar2HealthBar implements Callback {
	final CivilCar2 owner;

	CivilCar2HealthBar(CivilCar2 veh) {
		this.owner = veh;
	}

	@Override
	public void run() {
		GameUtil.battleStage.damageArea(owner.getX() - owner.width - 10, owner.getY()
				- owner.height + owner.height / 3, owner.getX() + 10,
				owner.getY() + owner.height / 3, 200);
	}
}
