/*
 * Shop layer that builds all the weapon, item and navigation buttons and draws the shop status
 * over a moving battle background. The buttons read and change the static GameProgress fields, and
 * this layer redraws from that shared state on every frame: stage number, item prices, hp, maxHp
 * and money. Entering starts the rest music on loop and picks the background for the current
 * stage. Suspending saves progress and then runs onExit. applyBonuses is a static grant that works
 * on the same fields.
 */
package com.cymevo.StreetGunfight.menu;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.StreetGunfight.game.BattleStage;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.sdk.SdkManager;
import com.cymevo.engine.layer.Layer;
import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.engine.graphics.Sprite;

public class ShopScreen extends Layer
{
    public ShopScreen()
    {
        Sprite image;
        int i;

        // 武器商店，武器按钮
        for (i = 0; i < 6; i++)
        {
            String name = "shop_weapen_" + Integer.toString(i);
            image = Globals.assetLoader.findImage(name);
            // Columns are 123 units apart starting at x 90, so weapon i sits at 90, 213, 336, 459,
            // 582 or 705. Its upgrade button sits below at y 206, and its info button 25 units to
            // the right at y 146.
            addChild((new WeaponButton(this, i * 123 + 90, 113.0f, image, i, name)).initAndReturn());
            // Every weapon column gets an UpgradeButton, including index 5, which that button
            // draws as a gift while weapon 5 is at level 0.
            addChild((new UpgradeButton(this, i * 123 + 90, 206.0f, Globals.assetLoader.findImage("button_unlock"), 6.0f, 20.0f, i)).initAndReturn());
            addChild((new InfoButton(this, i * 123 + 90 + 25, 146.0f, Globals.assetLoader.findImage("button_info"), 6.0f, 20.0f, i)).initAndReturn());
        }

        // 道具商店，道具按钮
        for (i = 0; i < 6; i++)
        {
            String name = "shop_item_" + Integer.toString(i);
            image = Globals.assetLoader.findImage(name);
            // Item icons use the same six columns at y 289; the buy and upgrade buttons below are
            // placed by hand at those x positions.
            addChild((new ShopItemButton(this, i * 123 + 90, 289.0f, image, i)).initAndReturn());
        }

        // 道具购买按钮
        addChild((new ShopSlotZeroBuyButton(this, 90.0f, 380.0f, Globals.assetLoader.findImage("button_buy"), 6.0f, 20.0f)).initAndReturn());
        addChild((new ShopSlotOneBuyButton(this, 213.0f, 380.0f, Globals.assetLoader.findImage("button_buy"), 6.0f, 20.0f)).initAndReturn());
        addChild((new UpgradeSlotTwoButton(this, 336.0f, 380.0f, Globals.assetLoader.findImage("button_unlock"), 6.0f, 20.0f)).initAndReturn());
        addChild((new UpgradeSlotThreeButton(this, 459.0f, 380.0f, Globals.assetLoader.findImage("button_unlock"), 6.0f, 20.0f)).initAndReturn());
        addChild((new UpgradeSlotFourButton(this, 582.0f, 380.0f, Globals.assetLoader.findImage("button_unlock"), 6.0f, 20.0f)).initAndReturn());
        // The last column uses BuyButton, whose slot stays 5, and it sits at y 365 rather than
        // 380.
        addChild((new BuyButton(this, 705.0f, 365.0f, Globals.assetLoader.findImage("button_buy"), 6.0f, 20.0f)).initAndReturn());

        // 开始游戏按钮
        addChild((new StartButton(this, 685.0f, 430.0f, Globals.assetLoader.findImage("button_start"))).initAndReturn());

        // 返回菜单按钮
        addChild(new ShopMenuButton(this,  88.0f, 430.0f, Globals.assetLoader.findImage("button_menu_shop")));

        // 购买金币按钮
        addChild((new BuyMoneyButton(this, 540.0f, 432.0f, Globals.assetLoader.findImage("button_buy_money"))).initAndReturn());
    }

    /**
     * Applies several grants at once, touching only GameProgress. If weapon 5 is below its max
     * level, it rises one level and is equipped. Six bombs are added. Item 4 is raised to its max
     * level, adding 1000 to both maxHp and hp for each level gained. Then item 5 is raised by one.
     * Progress is not saved here.
     */
    public static void applyBonuses()
    {
        int level = GameProgress.weaponState[5];
        int maxLevel = GameProgress.weaponMaxLevel[5];
        // The price lookup indexes by the current level, so weaponPriceTable[5] needs an entry at
        // that index, even at max level.
        int cost = GameProgress.weaponPriceTable[5][level];

        // 武器5 升一级并装备
        if (level < maxLevel)
        {
            GameProgress.weaponState[5]++;
            GameProgress.equippedWeapon = 5;
        }

        // 炸弹 +6
        GameProgress.bombNum += 6;

        // 生命 升到满级
        int gangLevel = GameProgress.itemState[4];
        int gangCost = GameProgress.itemMaxLevel[4];
        int gangPrice = GameProgress.itemPriceTable[4][gangLevel];
        // gangCost holds item 4's max level and bounds the loop. Example: at level 1 with max 3 it
        // loops twice, so maxHp and hp each grow by 2000; at max already, nothing changes.
        while (GameProgress.itemState[4] < gangCost)
        {
            GameProgress.itemState[4]++;
            GameProgress.maxHp += 1000;
            GameProgress.hp += 1000;
        }

        // Item 5 rises with no cap, so repeated calls keep raising it; BuyButton's click
        // dispatches only while itemState[5] is 0.
        GameProgress.itemState[5]++;

    }

    @Override
    public boolean handleTouch(int pointerId, int flag, float x, float y)
    {
        return false;
    }

    @Override
    public void draw()
    {
        // The battle background is drawn first so the shop art sits on top of it; update2 advances
        // it so it keeps moving behind the shop.
        BattleStage.background.draw(batch);

        // 商店菜单背景
        batch.drawScaled(Globals.assetLoader.findImage("shop_bg"), 400, 240, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);

        // 关卡
        batch.drawScaled(Globals.assetLoader.findImage("play_stage"), 380, 42, 0, 0.5f, 1.0f, 1.0f, 0.0f, -1);
        batch.drawNumber(Globals.assetLoader.findImage("number_price"), 383, 41, 1.0f, 0.5f, 0.78f, 0.78f, 0.0f, GameProgress.stageNum, -3, -1); // 关卡数字

        // 金币价格
        int i;
        for (i = 0; i < 6; i++)
        {
            // Columns 1 and 5 never show a price, and columns 2 and 3 hide theirs while their item
            // is at level 0. Example: with itemState[2] == 0 column 2 is skipped, and once it
            // reaches 1 its price tag is drawn.
            if ((i == 1) || (i == 5) || ((i == 2 || i == 3) && (GameProgress.itemState[i] == 0)))    // 放空位
                continue;
            batch.drawScaled(Globals.assetLoader.findImage("shop_price"), i * 123 + 40 + 50, 352, 0.5f, 0.5f, 1, 1, 0, -1);
            // From column 2 up, a maxed item shows the shop_null mark instead of a price. Column 0
            // always reads itemPriceTable[0][level], so that table must cover every level item 0
            // can reach.
            if ((GameProgress.itemState[i] >= GameProgress.itemMaxLevel[i]) && (i >= 2))
                batch.drawScaled(Globals.assetLoader.findImage("shop_null"), i * 123 + 40 + 55, 353, 0.5f, 0.5f, 1, 1, 0, -1);
            else
                batch.drawNumber(Globals.assetLoader.findImage("number_price"), i * 123 + 40 + 55, 353, 0.5f, 0.5f, 0.58f, 0.58f, 0, GameProgress.itemPriceTable[i][ GameProgress.itemState[i] ], -2, -1);
        }

        // 血量
        batch.drawScaled(Globals.assetLoader.findImage("shop_hp"), 161, 433, 0.5f, 0.5f, 1, 1, 0, -1);
        batch.drawNumber(Globals.assetLoader.findImage("number_price"), 256, 432, 1.0f, 0.5f, 0.8f, 0.8f, 0, GameProgress.hp, -2, -1); // 血数字

        // 帮派数字
        batch.drawScaled(Globals.assetLoader.findImage("shop_gang"), 263, 434, 0.5f, 0.5f, 1, 1, 0, -1);
        // The number beside the shop_gang icon is maxHp, which applyBonuses raises along with item
        // 4.
        batch.drawNumber(Globals.assetLoader.findImage("number_price"), 303, 432, 0.5f, 0.5f, 0.8f, 0.8f, 0, GameProgress.maxHp, -2, -1); // 血数字

        // 金币
        batch.drawScaled(Globals.assetLoader.findImage("shop_money"), 365, 432, 0.5f, 0.5f, 1, 1, 0, -1);
        batch.drawNumber(Globals.assetLoader.findImage("number_price"), 427, 432, 0.5f, 0.5f, 0.8f, 0.8f, 0, GameProgress.money, -2, -1);   // 金币数字
    }

    @Override
    public void update2()
    {
        super.update2();

        // The frame delta from GameActivity drives the background animation after the base update2
        // has run.
        int delta = GameActivity.getFrameDelta();
        BattleStage.background.update(delta);
    }

    @Override
    public void onBack()
    {
            // Both the back action and ShopMenuButton push the title menu as a child of this
            // layer.
            pushChild(LevelConfig.TITLE_MENU);
    }

    @Override
    public void refresh() { }

    @Override
    public void enter()
    {
        // The music starts only if it is not already playing, so re-entering the shop does not
        // restart it.
        if (!GameUtil.audioManager.getMusic("bgm_rest").isPlaying())
        {
            GameUtil.audioManager.getMusic("bgm_rest").setLooping(true);
            GameUtil.audioManager.getMusic("bgm_rest").start();
        }

        // The background is chosen from the current stage on each entry, so it matches a stage
        // number that changed while the shop was away.
        BattleStage.selectBackground(GameProgress.stageNum);
    }

    @Override
    public void suspend()
    {
        // Progress is saved on every suspend, before onExit runs.
        GameProgress.saveProgress();
        onExit();
    }

    @Override
    public void onExit()
    {
        // Code 000 is dispatched only from stage 3 upward; stages 1 and 2 leave without a
        // dispatch.
        if (GameProgress.stageNum > 2)
            SdkManager.dispatch("000");
    }

    /**
     * Static flag set by StartButton; this layer neither reads nor resets it, so once set it stays
     * true.
     */
    public static boolean gameStarted = false;
}
