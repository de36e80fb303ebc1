/*
 * Shop purchase button for one item slot. Each frame it picks its sprite from the slot's item
 * level and its press state, and it shrinks slightly while pressed. A click plays a sound and
 * dispatches SDK code 008 while item 5 is still at level 0.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.sdk.SdkManager;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;

class BuyButton extends Button
{
    final ShopScreen shop;
    /**
     * Index into GameProgress.itemState; it defaults to 5 and the constructor leaves it unchanged.
     */
    int slot = 5;

    BuyButton(ShopScreen shop, float x, float y, Sprite image, float touchableX, float touchableY)
    {
        super(x, y, image, touchableX, touchableY);
        this.shop = shop;
    }

    @Override
    public void draw()
    {
        // A level of 0 or below shows a buy sprite and any positive level shows the bought sprite,
        // so only an unbought item gets a separate pressed look (button_buy2).
        int itemLevel = GameProgress.itemState[slot];
        if (pointerId != -1)
        {
            if (itemLevel <= 0)
                image = Globals.assetLoader.findImage("button_buy2");
            else
                image = Globals.assetLoader.findImage("button_buyed");
        }
        else
        {
            if (itemLevel <= 0)
                image = Globals.assetLoader.findImage("button_buy");
            else
                image = Globals.assetLoader.findImage("button_buyed");
        }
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
        // Reads itemState[5] directly; any nonzero level, including a bought item, makes the click
        // play the sound only.
        if (GameProgress.itemState[5] == 0)
            SdkManager.dispatch("008");
    }
}
