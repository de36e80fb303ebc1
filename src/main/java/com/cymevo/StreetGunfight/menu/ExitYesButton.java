/*
 * Yes button of the exit confirmation. It draws button_yes2 instead of its image while pointerId
 * is not -1, and it scales to 97% on press.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;

class ExitYesButton extends Button
{
    final ExitConfirmScreen screen;

    ExitYesButton(ExitConfirmScreen screen, float x, float y, Sprite image)
    {
        super(x, y, image);
        this.screen = screen;
    }

    @Override
    public void draw()
    {
        if (pointerId != -1)
        {
            Sprite yes2 = Globals.assetLoader.findImage("button_yes2");
            batch.drawSprite(yes2, 0, 0, 0, 0, 1f, 1f, 0f, -1);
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

        // System.exit(0) ends the whole process as soon as the sound call returns, so nothing
        // after it runs and no progress is saved on this path.
        System.exit(0);
    }
}
