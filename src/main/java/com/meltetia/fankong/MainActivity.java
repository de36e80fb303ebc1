/*
 * Game activity built on GameEntry that adds the billing library's GameInterface. It initialises
 * GameInterface on creation, asks it to confirm exit on Back and follows its music setting. music
 * saves the music-stream volume in volumeBak and mutes the stream when music is disabled.
 * onDestroy and a confirmed exit restore that saved volume. Static helpers save and read a store
 * flag in the default shared preferences.
 */
package com.meltetia.fankong;

import android.app.Service;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import com.cymevo.StreetGunfight.GameEntry;
import com.cymevo.StreetGunfight.game.GameProgress;

public class MainActivity extends GameEntry {
	public AudioManager am;
	public int volumeBak;
	public static Handler mHandler;
	public static MainActivity instance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        instance = this;
		GameInterface.initializeApp(this);
        music();
        mHandler=new Handler();
	}
	
	@Override
	public void onDestroy() {
		// Restores the volume that music captured during onCreate.
		instance.am.setStreamVolume(AudioManager.STREAM_MUSIC, instance.volumeBak, 0);
		super.onDestroy();
		
	}
	 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back never reaches GameEntry; the activity only finishes from onConfirmExit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitGame();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
	
	public static void exitGame(){

		GameInterface.exit(instance, new GameInterface.GameExitCallback() {
			public void onConfirmExit() {
				instance.am.setStreamVolume(AudioManager.STREAM_MUSIC, instance.volumeBak, 0);	
				instance.finish();
			}
			public void onCancelExit() {								
			}
		});	
	}
	
	public  void music(){
		am = (AudioManager) MainActivity.this.getSystemService(Service.AUDIO_SERVICE);
		this.volumeBak = am.getStreamVolume(AudioManager.STREAM_MUSIC); 
        if(!GameInterface.isMusicEnabled()) {
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
	}
	
	//激活失败后重新读取关卡进度
	public void reloadStage() {
		GameProgress.loadProgress();
	}
	
	//保存store开关状态
	public static void BaoCun(boolean onOrOff)
	{
		// Needs GameEntry.instance, set in GameEntry.onCreate; getBaoCun returns false until a
		// value is saved.
		SharedPreferences zhxianshi=PreferenceManager.getDefaultSharedPreferences(GameEntry.instance);  
		zhxianshi.edit().putBoolean("store", onOrOff).commit();
	}
	
	public static boolean getBaoCun()
	{
		SharedPreferences zhxianshi=PreferenceManager.getDefaultSharedPreferences(GameEntry.instance);  
		return zhxianshi.getBoolean("store", false);
	
	}
}
