/*
 * Dialog listener for the cancel choice of UpgradeButton's low-money prompt. It keeps the button
 * reference but does nothing, so pressing it only closes the dialog.
 */
package com.cymevo.StreetGunfight.menu;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener
{
    final UpgradeButton button;

    CancelClickListener(UpgradeButton button)
    {
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
