/*
 * Info button under each weapon in the shop. It scales down while pressed. A click plays a sound,
 * stores the button's weapon index in WeaponInfoScreen.pageIndex and stacks the WEAPON_INFO layer
 * on top of the shop.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.Sprite;

class InfoButton extends Button
{
    final ShopScreen shop;
    int index;

    InfoButton(ShopScreen shop, float x, float y, Sprite image, float touchableX, float touchableY, int index)
    {
        super(x, y, image, touchableX, touchableY);
        this.shop = shop;
        this.index = index;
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
        // The page goes through a static field rather than to the layer itself, so it must be set
        // before stackOn shows the info layer.
        WeaponInfoScreen.pageIndex = index;
        shop.stackOn(LevelConfig.WEAPON_INFO);
    }
}
