/*
 * Builds the in-battle overlay layer. Four button subclasses and one inline button are placed at
 * fixed screen positions, and every touch is left unclaimed by the layer itself. The back key
 * leads to the pause layer, and entering or suspending the layer sets or clears
 * GameProgress.battleActive. The two static helpers each change GameProgress and save at once: one
 * adds grenades and one restores armour to full.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.layer.Layer;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.Globals;

/** 战斗界面层：手雷、开火、修复、暂停、换武器按钮 */
public class PlayScreen extends Layer
{
    public PlayScreen()
    {
        modal = false;  // 其余触屏交给准星

        // Each button gets this layer, a position and an image key, and addChild receives whatever
        // initAndReturn() gives back.
        addChild((new BombButton(this, 740.0f, 290.0f, Globals.assetLoader.findImage("play_button_bomb"))).initAndReturn());
        addChild((new HealButton(this, 710.0f, 405.0f, Globals.assetLoader.findImage("play_button_fire"))).initAndReturn());
        addChild((new RepairButton(this, 740.0f, 200.0f, Globals.assetLoader.findImage("play_button_repair"))).initAndReturn());
        addChild((new ReloadFailButton(this, 765.0f, 35.0f, Globals.assetLoader.findImage("play_button_pause"))).initAndReturn());

        // 换武器
        addChild(new Button(690.0f, 35.0f, Globals.assetLoader.findImage("play_button_weapon"))
        {
            @Override
            public void onClick()
            {
                GameUtil.audioManager.playSfx("reload_fail");
                switchTo(LevelConfig.SHOP_MENU);
            }
        });
    }

    /** 手雷 +3 */
    public static void addThreeToCounter()
    {
        // Saved right after the change, so the new count is already in storage when the method
        // returns.
        GameProgress.bombNum += 3;
        GameProgress.saveBombNum();
    }

    /** 装甲完全修复 */
    public static void resumeGame()
    {
        GameProgress.hp = GameProgress.maxHp;
        // Outside a battle only the stored value changes; during one, the van's health is set too,
        // so both hold the same number.
        if (GameUtil.battleStage != null)
            GameUtil.battleStage.van.health = GameProgress.hp;
        GameProgress.saveHp();
    }

    @Override
    public boolean handleTouch(int pointerId, int flag, float x, float y)
    {
        // Reports every touch as not handled.
        return false;
    }

    @Override
    public void onBack()
    {
        switchTo(LevelConfig.PAUSE);
    }

    @Override
    public void refresh() { }

    @Override
    public void enter()
    {
        GameProgress.battleActive = true;
    }

    @Override
    public void suspend()
    {
        GameProgress.battleActive = false;
    }
}
