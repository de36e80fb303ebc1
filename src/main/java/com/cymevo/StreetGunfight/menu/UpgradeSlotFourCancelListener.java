/*
 * Cancel handler for the slot-4 coin-shortage dialog. Its empty click lets the dialog close with
 * nothing changed.
 */
package com.cymevo.StreetGunfight.menu;

import android.content.DialogInterface;

// 金币购买的取消接口
class UpgradeSlotFourCancelListener implements DialogInterface.OnClickListener
{
	final UpgradeSlotFourButton parent;
	UpgradeSlotFourCancelListener(UpgradeSlotFourButton parent)
	{
		this.parent = parent;
	}	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
	}
}
