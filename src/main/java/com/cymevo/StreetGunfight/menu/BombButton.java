/*
 * Bomb button on the play screen. It draws its sprite with the current bomb count beside it, and
 * it tints grey and shrinks while pressed. A click triggers the scene's effect spawn with an
 * explosion sound when bombs remain, or dispatches SDK code 004 when none do.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.sdk.SdkManager;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.Color;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;

/** 元素：炸弹按钮 */
class BombButton extends Button
{
    final PlayScreen screen;

    BombButton(PlayScreen screen, float x, float y, Sprite image)
    {
        super(x, y, image);
        this.screen = screen;
    }

    @Override
    public void draw()
    {
        super.draw();
        // The count is read from GameProgress.bombNum on every frame, so it follows any change to
        // that shared field without a refresh.
        batch.drawNumber(Globals.assetLoader.findImage("number_bomb"), 63,  26, 1, 0, 1.1f, 1.1f, 0, GameProgress.bombNum, 0, -1);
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
        // Only a positive count reaches the effect; zero or less goes to the SDK dispatch. The
        // reload_fail sound below plays in both cases.
        if (GameProgress.bombNum > 0)
        {
            GameUtil.currentScene.spawnEffects();
            GameUtil.audioManager.playSfx("explode1");
        }
        else
            SdkManager.dispatch("004");

        GameUtil.audioManager.playSfx("reload_fail");
    }
}
