/*
 * Play-screen button that pauses the game. It shrinks and greys while pressed and is restored on
 * release. A click plays the reload_fail sound and switches the play screen to the PAUSE layer.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.Color;
import com.engine.graphics.Sprite;

class ReloadFailButton extends Button
{
    final PlayScreen screen;

    ReloadFailButton(PlayScreen screen, float x, float y, Sprite image)
    {
        super(x, y, image);
        this.screen = screen;
    }

    @Override
    public void onPress()
    {
        setScale(0.95f, 0.95f);
        setColor(new Color(0xffbbbbbb));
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
        GameUtil.audioManager.playSfx("reload_fail");
        screen.switchTo(LevelConfig.PAUSE);
    }
}
