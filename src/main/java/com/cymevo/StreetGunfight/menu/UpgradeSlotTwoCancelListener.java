/*
 * Cancel handler for the slot-2 coin-shortage dialog. Its empty click lets the dialog close with
 * nothing changed.
 */
package com.cymevo.StreetGunfight.menu;

import android.content.DialogInterface;

// 金币购买的取消接口
class UpgradeSlotTwoCancelListener implements DialogInterface.OnClickListener
{
	final UpgradeSlotTwoButton parent;
	UpgradeSlotTwoCancelListener(UpgradeSlotTwoButton parent)
	{
		this.parent = parent;
	}	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
	}
}
