/*
 * Weapon tile in the shop that draws everything from GameProgress on each frame. It shows locked
 * or unlocked art, a glow and an equipped mark for the equipped weapon, a price or the empty mark,
 * and one star per weapon level. Pressing an unlocked tile equips it at once, during onPress.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.engine.widget.Button;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;

class WeaponButton extends Button
{
    final ShopScreen shop;
    int index;
    String itemName;

    WeaponButton(ShopScreen shop, float x, float y, Sprite image, int index, String baseName)
    {
        super(x, y, image);
        this.shop = shop;
        this.index = index;
        // Base asset name; the locked art is loaded under this name plus _locked, and the glow
        // reuses the unlocked art.
        this.itemName = new String(baseName);
    }

    @Override
    public void draw()
    {
        if (GameProgress.weaponState[index] == 0)   // 未解锁
        {
            Sprite lockedImg = Globals.assetLoader.findImage(itemName + "_locked");
            batch.drawScaled(lockedImg, 0, 0, 0, 0, 1f, 1f, 0f, -1);
        }
        else    // 已解锁
        {
            Sprite img = Globals.assetLoader.findImage(itemName);
            batch.drawScaled(img, 0, 0, 0, 0, 1f, 1f, 0f, -1);
        }

        // 当前武器 外发光
        if (index == GameProgress.equippedWeapon)
        {
            // Blend mode 2 is set only for the tinted second copy (0xbbffffff) and is switched
            // back to 1 right after, so the following draws use mode 1.
            batch.setBlendMode(2);
            Sprite img = Globals.assetLoader.findImage(itemName);
            batch.drawScaled(img, 0, 0, 0, 0, 1f, 1f, 0f, 0xbbffffff);
            batch.setBlendMode(1);
        }

        // 金币
        batch.drawScaled(Globals.assetLoader.findImage("shop_price"), 51, 113, 0.5f, 0.5f, 1, 1, 0, -1);

        // 价格
        if (index == 5 && (GameProgress.weaponState[index] == 0))
            batch.drawScaled(Globals.assetLoader.findImage("shop_null"), 58, 114, 0.5f, 0.5f, 1, 1, 0, -1);
        else
            if (GameProgress.weaponState[index] < GameProgress.weaponMaxLevel[index])
                batch.drawNumber(Globals.assetLoader.findImage("number_price"), 56, 114, 0.5f, 0.5f, 0.58f, 0.58f, 0, GameProgress.weaponPriceTable[index][ GameProgress.weaponState[index] ], -2, -1);
            else
                batch.drawScaled(Globals.assetLoader.findImage("shop_null"), 58, 114, 0.5f, 0.5f, 1, 1, 0, -1);

        // 当前武器
        if (index == GameProgress.equippedWeapon)
            batch.drawScaled(Globals.assetLoader.findImage("shop_equiped"), 27, 29, 0.5f, 0.5f, 0.9f, 1f, 0, -1);

        // Stars step 15 units from x 15, so level 3 draws stars at 15, 30 and 45. Each star is
        // drawn twice, the second time in blend mode 2 with color 0x55ffffff.
        if (GameProgress.weaponState[index] > 0)    // 升级黄星
        {
            int i;
            for (i = 0; i < GameProgress.weaponState[index]; i++)
            {
                batch.drawScaled(Globals.assetLoader.findImage("shop_star"), i*15+15, 81, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
                batch.setBlendMode(2);
                batch.drawScaled(Globals.assetLoader.findImage("shop_star"), i*15+15, 81, 0.5f, 0.5f, 1.0f, 1.0f, 0, 0x55ffffff);
                batch.setBlendMode(1);
            }
        }
    }

    @Override
    public void onPress()
    {
        GameUtil.audioManager.playSfx("reload_fail");

        // A locked weapon at level 0 cannot be equipped by pressing its tile, though the sound
        // still plays.
        if (GameProgress.weaponState[index] != 0)   // at this slot there is a weapon
            GameProgress.equippedWeapon = index;
    }
}
