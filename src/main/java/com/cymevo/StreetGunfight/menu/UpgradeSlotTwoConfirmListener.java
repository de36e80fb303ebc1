/*
 * Confirm handler for the slot-2 coin-shortage dialog. It reaches the ShopScreen through the
 * button's owner field and switches that screen to the MONEY layer.
 */
package com.cymevo.StreetGunfight.menu;

import android.content.DialogInterface;

import com.cymevo.StreetGunfight.LevelConfig;

// 金币购买的肯定接口
class UpgradeSlotTwoConfirmListener implements DialogInterface.OnClickListener
{
	final UpgradeSlotTwoButton parent;
	UpgradeSlotTwoConfirmListener(UpgradeSlotTwoButton parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		parent.owner.switchTo(LevelConfig.MONEY);
	}	
}
