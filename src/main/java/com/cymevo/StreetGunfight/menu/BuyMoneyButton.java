/*
 * Shop button that opens the money layer. It scales to 97% on press, and a click plays a sound and
 * switches the shop to LevelConfig.MONEY.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;

class BuyMoneyButton extends Button
{
    final ShopScreen shop;

    BuyMoneyButton(ShopScreen shop, float x, float y, Sprite image)
    {
        super(x, y, image);
        this.shop = shop;
    }

    @Override
    public void draw()
    {
        if (pointerId != -1)
        {
            // While pointerId is not -1, the base Button.draw is bypassed and only the
            // button_buy_money2 sprite is drawn at the origin.
            batch.drawSprite(Globals.assetLoader.findImage("button_buy_money2"), 0, 0, 0, 0, 1f, 1f, 0f, -1);
        }
        else
        {
            super.draw();
        }
    }

    @Override
    public void onPress()
    {
        setScale(0.97f, 0.97f);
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
        shop.switchTo(LevelConfig.MONEY);
    }
}
