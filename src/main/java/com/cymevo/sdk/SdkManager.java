/*
 * Static hub between the game and the platform: init stores the activity, reads application
 * meta-data and picks analytics and payment implementations, falling back to no-op classes, while
 * social is always the no-op one. Lifecycle methods forward to those objects, and dispatch hands
 * comma-separated commands to the singleton, whose onCommand routes them by first field. init must
 * run first, since the other methods read the fields it sets.
 */
package com.cymevo.sdk;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import com.cymevo.purchase.SmsPurchase;
import com.cymevo.sdk.analytics.AnalyticsProvider;
import com.cymevo.sdk.core.MainThreadTask;
import com.cymevo.sdk.core.SdkBase;
import com.cymevo.sdk.noop.NoopAnalytics;
import com.cymevo.sdk.noop.NoopIap;
import com.cymevo.sdk.noop.NoopSocial;
import com.cymevo.sdk.spi.AnalyticsBase;
import com.cymevo.sdk.spi.IapBase;
import com.cymevo.sdk.spi.SocialBase;

public class SdkManager extends SdkBase {
	static SdkManager instance;
	public static Activity activity;
	public static ApplicationInfo appInfo;
	public static String appName;
	public static MainThreadTask exitTask;
	public static MainThreadTask reloadTask;
	
	public static String analyticsType;
	public static AnalyticsBase analytics;
	public static String iapType;
	public static IapBase iap;
	public static String socialType;
	public static SocialBase social;
	
	public static boolean musicEnabled = true;

	/**
	 * Drops the first index comma-separated fields: getSegment("iap,buy,3", 1) returns "buy,3";
	 * with too few commas it returns an empty string, and index 0 returns data unchanged.
	 */
	public static String getSegment(String data, int index) {
		String temp = data;
		for (int i = 0; i < index; i++) {
			int dot = temp.indexOf(",");
			if (dot == -1) {
				temp = "";
				break;
			} else {
				temp = temp.substring(dot + 1);
			}
		}
		return temp;
	}
	
	/**
	 * First field of that segment: getField("iap,buy,3", 1) gives "buy", and the last field comes
	 * back whole since it has no comma.
	 */
	public static String getField(String data, int index) {
		String seg = getSegment(data, index);
		if (seg.length() == 0) {
			return seg;
		}
		
		int dot = seg.indexOf(",");
		if (dot != -1) {
			return seg.substring(0, dot);
		}
		return seg.toString();
	}

	public static void init(Activity activity) {
		SdkManager.activity = activity;

		// The singleton is created once; a later init only replaces the activity and reloads the
		// other fields.
		if (instance == null) {
			instance = new SdkManager();
		}
		
        try {
			appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}    
        appName = activity.getPackageManager().getApplicationLabel(appInfo).toString(); 
        Log.d("ttgm", "应用名:" + appName);
        
        exitTask = new ExitScheduler();
        reloadTask = new NoopTask();
        
        // Meta-data values choose implementations by exact string match; a missing or other value
        // selects the no-op class.
        analyticsType = appInfo.metaData.getString("analysis");
        Log.d("ttgm", "数据分析:" + analyticsType);
        if ("友盟".equals(analyticsType)) {
        	// Created only after appInfo is set, since its constructor reads meta-data from it.
        	analytics = new AnalyticsProvider();
        } else {
        	analytics = new NoopAnalytics();
        }

        iapType = appInfo.metaData.getString("iap");
        Log.d("ttgm", "应用内支付:" + iapType);
        if ("电信".equals(iapType)) {
        	iap = new SmsPurchase();
        } else {
        	iap = new NoopIap();
        }
        
        socialType = appInfo.metaData.getString("social");
        Log.d("ttgm", "社交:" + socialType);
        social = new NoopSocial();
	}

	public static void onResume() {
		analytics.onResume();
		iap.onResume();
	}

	public static void onPause() {
		analytics.onPause();
		iap.onPause();
	}

	public static void onDestroy() {
		iap.onDestroy();
	}

	public static void onConfigurationChanged(Configuration newConfig) {
		iap.onConfigurationChanged(newConfig);
	}
  
	public static void showConfirmDialog(String title, String message, MainThreadTask cancelTask, MainThreadTask confirmTask) {
		new ConfirmDialogTask(title, message, cancelTask, confirmTask).postToMainThread();
	}
	
	public static void showToast(String text) {
		new ToastTask(text).postToMainThread();
	}
	
	public static void dispatch(String command) {
		// Requires init to have created instance.
		instance.handleCommand(command);
	}

	public static void startSocial() {
		social.start();
	}
	
	public static void musicOn() {
	}

	public static void musicOff() {
	}
	
	@Override
	public void onCommand(String data) {
		String id = getField(data, 0);
		if (id.equals("886")) {//exit
			exitTask.postToMainThread();
		} else if (id.equals("998")) {
			// Reload posts the NoopTask set in init, so it has no effect.
			reloadTask.postToMainThread();
		} else if (id.equals("321")) {//back-ui
			// Cancel posts MusicOffTask and confirm posts MusicOnTask; the dialog itself is shown
			// from the posted ConfirmDialogTask.
			showConfirmDialog("提示", "是否返回主菜单?", 
				new MusicOffTask(this), 
				new MusicOnTask(this));
		} else if (id.equals("music")) {
			// Only reads the flag; nothing here changes musicEnabled.
			if (musicEnabled) {
				musicOn();
			} else {
				musicOff();
			}
		} else if (id.equals("analysis")) {
			// Subsystem commands drop their first field, so "iap,buy,3" reaches iap.onCommand as
			// "buy,3".
			analytics.onCommand(getSegment(data, 1));
		} else if (id.equals("iap")) {
			iap.onCommand(getSegment(data, 1));
		} else if (id.equals("social")) {
			social.onCommand(getSegment(data, 1));
		} else {
			// Any other first field passes the whole string, unchanged, to the payment object.
			iap.onCommand(data);
		}
	}
}
