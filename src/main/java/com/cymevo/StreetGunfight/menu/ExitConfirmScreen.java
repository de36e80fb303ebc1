/*
 * Exit confirmation layer that holds a yes button and a no button and draws nothing of its own.
 * handleTouch always returns false. Entering the layer pauses the bgm_rest music if it is playing,
 * and suspending it restarts that music on loop if it has stopped. The back action calls open().
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.layer.Layer;
import com.engine.graphics.Globals;

public class ExitConfirmScreen extends Layer
{
    public ExitConfirmScreen()
    {
        setImageScaled(null, 800, 480, 400, 240, 400, 240);
        addChild(new ExitYesButton(this, 385, 330, Globals.assetLoader.findImage("button_yes")));
        addChild(new ExitNoButton(this, 555, 330, Globals.assetLoader.findImage("button_no")));
    }

    @Override
    public boolean handleTouch(int pointerId, int flag, float x, float y)
    {
        return false;
    }

    @Override
    public void draw()
    {
    }

    @Override
    public void onBack()
    {
        // ExitNoButton routes its click here, so choosing no also ends in open().
        open();
    }

    @Override
    public void refresh()
    {
    }

    @Override
    public void enter()
    {
        // The isPlaying check keeps pause from being called on music that is already stopped.
        if (GameUtil.audioManager.getMusic("bgm_rest").isPlaying())
            GameUtil.audioManager.getMusic("bgm_rest").pause();
    }

    @Override
    public void suspend()
    {
        if (!GameUtil.audioManager.getMusic("bgm_rest").isPlaying())
        {
            GameUtil.audioManager.getMusic("bgm_rest").setLooping(true);
            GameUtil.audioManager.getMusic("bgm_rest").start();
        }
    }


}
