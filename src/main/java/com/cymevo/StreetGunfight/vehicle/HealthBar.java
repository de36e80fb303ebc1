/*
 * Set as a police car's deathCallback. run deals 100 damage over a box reaching from width + 10 px
 * left of the car's x to 10 px right of it, shifted down by a third of its height.
 */
package com.cymevo.StreetGunfight.vehicle;

import com.cymevo.StreetGunfight.GameUtil;

class HealthBar implements Callback
{
	final PoliceCarOne owner;

	HealthBar(PoliceCarOne _owner)
	{
		owner = _owner;
	}

	@Override
	public void run()
	{
		GameUtil.battleStage.damageArea(
				owner.getX() - owner.width - 10, owner.getY() - owner.height + owner.height / 3f,
				owner.getX() + 10, owner.getY() + owner.height / 3f, 100);
	}
}
