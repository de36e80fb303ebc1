/*
 * Turns numeric item codes into SMS billing requests and applies the matching rewards. handleCode
 * passes a code to requestPurchase, which sends a request through the SMS SDK with that item's
 * parameter string and confirmation prompt. The SDK reports back through the shared
 * PurchaseCallback, which calls grantItem; grantItem applies the reward via applyReward and turns
 * music on. Codes outside "000" to "009" match no branch and do nothing.
 */
package com.cymevo.purchase;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import cn.lorviria.sms.SMSYD;
import cn.lorviria.sms.PayCallback;

import com.cymevo.StreetGunfight.GameEntry;
import com.cymevo.StreetGunfight.game.GameProgress;
import com.cymevo.StreetGunfight.menu.PlayScreen;
import com.cymevo.StreetGunfight.menu.ShopScreen;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;
import com.cymevo.sdk.SdkManager;
import com.cymevo.sdk.spi.IapBase;

public class SmsPurchase extends IapBase {
	/**
	 * One callback instance serves every request from this object, so successful payments always
	 * come back to this instance's grantItem.
	 */
	PayCallback smsListener = new PurchaseCallback(this);
	
	public SmsPurchase (){
		// Stores a reload task built around this instance in a static field, so constructing
		// another SmsPurchase replaces the earlier one.
		SdkManager.reloadTask = new ReloadTask(this);
	}
	
	// True once any SMS purchase has succeeded
	public boolean Store(){
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(GameEntry.instance);
		return settings.getBoolean("store", false);
	}
	
	@Override
	public void onResume() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}
	

	@Override
	public void handleCode(String consumeCode) {
		this.requestPurchase(consumeCode);
	}
	
	/**
	 * Runs from the payment callback after success: the reward is applied first, then music is
	 * turned on.
	 */
	protected void grantItem(String consumeCode){
		this.applyReward(consumeCode);
		SdkManager.musicOn();
	}
	
	protected void completeOrder(String consumeCode){
		this.openMenu(consumeCode);
		SdkManager.musicOff();
	}
	
	/**
	 * The literal is the success text passed to the SDK, and the boolean is forwarded unchanged.
	 */
	protected void sendSms(String consumeCode, String payParam, String msg, boolean bool) {
		SMSYD.requestPurchase(consumeCode, SdkManager.activity, smsListener, payParam, msg, "发送成功!", bool);
	}

	/**
	 * Each recognised code sends its own parameter string and prompt; "004" and "009" show the
	 * same prompt but send different parameter strings.
	 */
	protected void requestPurchase(String consumeCode) {
		if(consumeCode.equals("000")) {
			if(!this.Store()){
			}
		} else if(consumeCode.equals("001")) {
			sendSms(consumeCode, "0011C1104011022195375111022195302301MC099334000000000000000000000000", "获得10000金币，是否购买？", true);
		} else if(consumeCode.equals("002")) {
			sendSms(consumeCode, "0011C1104011022195375111022195302401MC099334000000000000000000000000", "获得25000金币，是否购买？", true);
		} else if(consumeCode.equals("003")) {
			sendSms(consumeCode, "0011C1104011022195375111022195302501MC099334000000000000000000000000", "获得75000金币，是否购买？", true);
		} else if(consumeCode.equals("004")) {
			sendSms(consumeCode, "0011C1104011022195375111022195302601MC099334000000000000000000000000", "直接获得3个手雷，是否购买？", true);
		} else if(consumeCode.equals("005")) {
			sendSms(consumeCode, "0011C1104011022195375111022195302701MC099334000000000000000000000000", "直接补充车辆为满血状态，是否购买？", true);
		} else if(consumeCode.equals("006")) {
			sendSms(consumeCode, "0011C1104011022195375111022195302901MC099334000000000000000000000000", "解锁特警1给您提供火力支援，是否购买？", true);
		} else if(consumeCode.equals("007")) {
			sendSms(consumeCode, "0011C1104011022195375111022195303001MC099334000000000000000000000000", "解锁特警2给您提供火力支援，是否购买？", true);
		} else if(consumeCode.equals("008")) {
			sendSms(consumeCode, "0011C1104011022195375111022195303101MC099334000000000000000000000000", "获得超值火力礼包，包含物品：M60机枪改装版（弹夹量超大），手雷x6（直接消灭屏幕上的所有敌人），加强防御（满星加强防御），是否购买？", true);
		} else if(consumeCode.equals("009")) {
			sendSms(consumeCode, "0011C1104011022195375111022195302801MC099334000000000000000000000000", "直接获得3个手雷，是否购买？", true);
		} 
	}
	
	/**
	 * Coin rewards add to GameProgress.money and save at once; grenade and repair rewards go
	 * through PlayScreen with no save here. Every branch shows a toast and logs an analytics
	 * event. For example, code "002" takes a balance of 1000 to 26000.
	 */
	protected void applyReward(String consumeCode) {
		if(consumeCode.equals("000")) {
			GameProgress.money += 3000;
			GameProgress.saveProgress();
			SdkManager.showToast("金币增加了3000!");
			SdkManager.analytics.logEvent("激活游戏4元");
		} else if(consumeCode.equals("001")) {
			GameProgress.money += 10000;
			GameProgress.saveProgress();
			SdkManager.showToast("金币增加了10000!");
			SdkManager.analytics.logEvent("10000金币2元");
		} else if(consumeCode.equals("002")) {
			GameProgress.money += 25000;
			GameProgress.saveProgress();
			SdkManager.showToast("金币增加了25000!");
			SdkManager.analytics.logEvent("25000金币4元");
		} else if(consumeCode.equals("003")) {
			GameProgress.money += 75000;
			GameProgress.saveProgress();
			SdkManager.showToast("金币增加了75000!");
			SdkManager.analytics.logEvent("75000金币8元");
		} else if(consumeCode.equals("004")) {
			PlayScreen.addThreeToCounter();
			SdkManager.showToast("手雷增加了3个!");
			SdkManager.analytics.logEvent("3个手雷1元");
		} else if(consumeCode.equals("005")) {
			PlayScreen.resumeGame();
			SdkManager.showToast("装甲已完全修复!");
			SdkManager.analytics.logEvent("修复装甲1元");
		} else if(consumeCode.equals("006")) {
			// The slot is incremented rather than set, so buying "006" twice takes itemState[2]
			// from 0 to 2.
			GameProgress.itemState[2] += 1;
			GameProgress.saveProgress();
			SdkManager.showToast("已解锁特警1!");
			SdkManager.analytics.logEvent("特警1解锁1元");
		} else if(consumeCode.equals("007")) {
			GameProgress.itemState[3] += 1;
			GameProgress.saveProgress();
			SdkManager.showToast("已解锁特警2!");
			SdkManager.analytics.logEvent("特警2解锁2元");
		} else if(consumeCode.equals("008")) {
			ShopScreen.applyBonuses();
			GameProgress.saveProgress();
			SdkManager.showToast("已解锁M60机枪改装版! 手雷增加了6个! 加强防御已升级为满级!");
			SdkManager.analytics.logEvent("超值火力礼包6元");
		} else if(consumeCode.equals("009")) {
			PlayScreen.addThreeToCounter();
			SdkManager.showToast("手雷增加了3个!");
			SdkManager.analytics.logEvent("3个手雷1元 2");
		} 
	}
	
	/**
	 * Only code "000" changes screens, switching the shop layer to the title menu; other codes
	 * leave the screen as it is.
	 */
	protected void openMenu(String consumeCode) {
		if(consumeCode.equals("000")) {
			GameUtil.stageManager.getLayer(LevelConfig.SHOP).switchTo(LevelConfig.TITLE_MENU);
		}
	}	
}
