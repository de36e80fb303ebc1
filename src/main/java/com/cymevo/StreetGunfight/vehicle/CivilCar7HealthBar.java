/*
 * run damages the area around its car by 100000, with the box starting three-quarters up the body
 * rather than two-thirds.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.cymevo.StreetGunfight.GameUtil;

class CivilCar7HealthBar implements Callback {
	final CivilCar7 owner;

	CivilCar7HealthBar(CivilCar7 veh) {
		this.owner = veh;
	}

	@Override
	public void run() {
		GameUtil.battleStage.damageArea(owner.getX() - owner.width - 10, owner.getY()
				- owner.height + owner.height / 4, owner.getX() + 10,
				owner.getY() + owner.height / 3, 100000);
	}
}
