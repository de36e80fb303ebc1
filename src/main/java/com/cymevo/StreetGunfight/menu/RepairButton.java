/*
 * Play-screen repair button that greys and shrinks while pressed. A click plays a sound, then
 * dispatches SDK code 005 when hp is below maxHp, or shows a toast saying health is already full.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.sdk.SdkManager;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.Color;
import com.engine.graphics.Sprite;

/** 元素：修复按钮 */
class RepairButton extends Button
{
    final PlayScreen screen;

    RepairButton(PlayScreen screen, float x, float y, Sprite image)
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

        // Only hp strictly below maxHp reaches the dispatch; hp equal to or above maxHp gets the
        // toast.
        if (GameProgress.hp < GameProgress.maxHp)
            SdkManager.dispatch("005");
        else
            SdkManager.showToast("您的血量是满的，无需修复。");
    }
}
