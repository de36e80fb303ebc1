/*
 * Cancel handler for the slot-0 coin-shortage dialog. Its empty click lets the dialog close with
 * nothing changed.
 */
package com.cymevo.StreetGunfight.menu;

import android.content.DialogInterface;

// 金币购买的取消接口
class ShopSlotZeroCancelListener implements DialogInterface.OnClickListener
{
	final ShopSlotZeroBuyButton parent;
	ShopSlotZeroCancelListener(ShopSlotZeroBuyButton parent)
	{
		this.parent = parent;
	}	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
	}
}
