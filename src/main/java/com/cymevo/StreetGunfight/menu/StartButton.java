/*
 * Start button on the shop. While pointerId is not -1 it draws button_start2 instead of its image,
 * and it scales to 99% on press. A click plays a sound and sets the static ShopScreen.gameStarted
 * flag without switching any layer itself.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;

class StartButton extends Button
{
    final ShopScreen shop;

    StartButton(ShopScreen shop, float x, float y, Sprite image)
    {
        super(x, y, image);
        this.shop = shop;
    }

    @Override
    public void draw()
    {
        if (pointerId != -1)
        {
            batch.drawSprite(Globals.assetLoader.findImage("button_start2"), 0, 0, 0, 0, 1f, 1f, 0f, -1);
        }
        else
        {
            super.draw();
        }
    }

    @Override
    public void onPress()
    {
        setScale(0.99f, 0.99f);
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
        ShopScreen.gameStarted = true;
    }
}
