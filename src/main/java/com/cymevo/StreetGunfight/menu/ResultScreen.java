/*
 * Stage-clear result layer with one menu button over the clear_bg image. handleTouch always
 * returns false. The back action moves the run on: the stage returns to 1, difficulty rises by
 * one, progress is saved and the title menu is pushed from the PLAY layer.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.layer.Layer;
import com.engine.graphics.Globals;

public class ResultScreen extends Layer
{
    public ResultScreen()
    {
        addChild(new BackButton(this, 545.0f, 305.0f, Globals.assetLoader.findImage("button_menu")));
    }

    @Override
    public boolean handleTouch(int pointerId, int flag, float x, float y)
    {
        return false;
    }

    @Override
    public void draw()
    {
        batch.drawScaled(Globals.assetLoader.findImage("clear_bg"), 400.0f, 220.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
    }

    @Override
    public void onBack()
    {
        open();

        // The save comes after both changes, so the stored progress already holds stage 1 and the
        // raised difficulty.
        GameProgress.stageNum = 1;
        GameProgress.difficulty++;
        GameProgress.saveProgress();

        GameUtil.stageManager.getLayer(LevelConfig.PLAY).pushChild(LevelConfig.TITLE_MENU);
    }


    @Override public void refresh() { }
    @Override public void enter() { }
    @Override public void suspend() { }
}
