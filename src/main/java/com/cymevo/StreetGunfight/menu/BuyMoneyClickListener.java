/*
 * Dialog listener for the confirm choice of the low-money prompt that UpgradeButton raises. When
 * pressed, it switches that button's shop to the LevelConfig.MONEY layer.
 */
package com.cymevo.StreetGunfight.menu;

import android.content.DialogInterface;

import com.cymevo.StreetGunfight.LevelConfig;

class BuyMoneyClickListener implements DialogInterface.OnClickListener
{
    final UpgradeButton button;

    BuyMoneyClickListener(UpgradeButton button)
    {
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        button.shop.switchTo(LevelConfig.MONEY);
    }
}
