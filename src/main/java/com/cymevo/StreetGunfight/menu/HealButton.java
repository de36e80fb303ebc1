/*
 * Play-screen button that fires shots. Pressing calls the current scene's fireShot once, and each
 * later onHold callback fires again, so holding gives repeated fire at the rate the base Button
 * issues onHold. It tints grey and shrinks while pressed, and the click itself does nothing.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.Color;
import com.engine.graphics.Sprite;

/** 元素：治疗按钮 */
class HealButton extends Button
{
    final PlayScreen screen;

    HealButton(PlayScreen screen, float x, float y, Sprite image)
    {
        super(x, y, image);
        this.screen = screen;
    }

    @Override public void onInit() { }

    @Override
    public void onHold()
    {
        GameUtil.currentScene.fireShot();
    }

    @Override
    public void onPress()
    {
        setScale(0.95f, 0.95f);
        setColor(new Color(0xffbbbbbb));
        GameUtil.currentScene.fireShot();
    }

    @Override
    public void onRelease()
    {
        setScale(1, 1);
        setColor(new Color(0xffffffff));
    }

    @Override
    public void onClick()
    {
    }
}
