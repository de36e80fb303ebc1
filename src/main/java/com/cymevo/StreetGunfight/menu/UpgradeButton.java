/*
 * Unlock and upgrade button for one weapon in the shop. draw picks the sprite from the weapon's
 * GameProgress level and the press state. onClick spends money from that same shared state to
 * raise the level and equip the weapon. When money is short, it opens an Android dialog whose
 * listeners either do nothing or switch the shop to the money layer.
 */
package com.cymevo.StreetGunfight.menu;

import android.app.AlertDialog;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.sdk.SdkManager;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;

class UpgradeButton extends Button
{
    final ShopScreen shop;
    /**
     * Weapon index, 0 to 5 as ShopScreen creates it, into the GameProgress weapon arrays.
     */
    int index;

    UpgradeButton(ShopScreen shop, float x, float y, Sprite image, float touchableX, float touchableY, int index)
    {
        super(x, y, image, touchableX, touchableY);
        this.shop = shop;
        this.index = index;
    }

    @Override
    public void draw()
    {
        int weaponLevel = GameProgress.weaponState[index];
        int maxWeaponLevel = GameProgress.weaponMaxLevel[index];
        if (pointerId != -1)
        {
            // Level 0 shows the unlock sprite and a level equal to the max shows the invalid
            // level-up sprite. Other positive levels show the level-up sprite, and a negative
            // level matches no branch and keeps the previous image.
            if (weaponLevel == 0)
                image = Globals.assetLoader.findImage("button_unlock2");
            else if (weaponLevel == maxWeaponLevel)
                image = Globals.assetLoader.findImage("button_levelup2_invalid");
            else if (weaponLevel > 0)
                image = Globals.assetLoader.findImage("button_levelup2");
        }
        else
        {
            if (weaponLevel == 0)
                image = Globals.assetLoader.findImage("button_unlock");
            else if (weaponLevel == maxWeaponLevel)
                image = Globals.assetLoader.findImage("button_levelup_invalid");
            else if (weaponLevel > 0)
                image = Globals.assetLoader.findImage("button_levelup");
        }
        // Weapon 5 at level 0 shows the gift sprite, whatever the press state.
        if (index == 5 && weaponLevel == 0)
            image = Globals.assetLoader.findImage("button_gift");
        super.draw();
    }

    @Override
    public void onPress()
    {
        setScale(0.95f, 0.95f);
    }

    @Override
    public void onRelease()
    {
        setScale(1, 1);
    }

    @Override
    public void onClick()
    {
        GameUtil.audioManager.playSfx("reload_fail");
        int weaponLevel = GameProgress.weaponState[index];
        int maxWeaponLevel = GameProgress.weaponMaxLevel[index];
        // The cost is looked up before the max check, so weaponPriceTable[index] needs an entry at
        // the max level too.
        int cost = GameProgress.weaponPriceTable[index][weaponLevel];

        // Weapon 5 at level 0 is never bought with money; it dispatches SDK code 008 instead.
        if (index == 5 && weaponLevel == 0)
        {
            SdkManager.dispatch("008");
        }
        else if (weaponLevel < maxWeaponLevel && GameProgress.money >= cost)
        {
            GameProgress.weaponState[index]++;
            GameProgress.money -= cost;
            GameProgress.equippedWeapon = index;
        }
        else if (weaponLevel < maxWeaponLevel && GameProgress.money < cost)
        {
            new AlertDialog.Builder(GameActivity.instance)
                    .setTitle("提示")
                    .setMessage("金币不足，是否购买金币？")
                    .setNegativeButton("取消", new CancelClickListener(this))
                    .setNeutralButton("确定", new BuyMoneyClickListener(this))
                    .show();
        }
    }
}
