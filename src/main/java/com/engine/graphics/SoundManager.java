/*
 * Loads music and sound effects from an asset folder and plays them by file name without
 * extension. load builds one prepared MediaPlayer per file under folder/sound, loads each file
 * under folder/sfx into a SoundPool, and reads the music stream volume from the AudioManager.
 * Until load runs, the sfx map is empty, so playSfx only logs. getMusic hands a MediaPlayer to the
 * caller, falling back to a default player with no source. setMuted changes the music players'
 * volume, while effects are skipped in playSfx while muted.
 */
package com.engine.graphics;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SoundManager {
	
	private MediaPlayer[] musicPlayers = null;
	private HashMap<String, MediaPlayer> musicMap = new HashMap<String, MediaPlayer>();
	private SoundPool soundPool = null;
	private HashMap<String, Integer> sfxMap = new HashMap<String, Integer>();
	/**
	 * Clamped to 0..1 by setVolume, used for both channels in playSfx, and reset to 1 by load.
	 */
	private float volume = 1.0f;
	private AudioManager audioManager = null;
	private int maxVolume = 0;
	private int currentVolume = 0;
	private int volumePercent;
	/**
	 * Returned by getMusic for unknown names so callers never receive null; it has no data source
	 * set.
	 */
	private MediaPlayer defaultPlayer;
	
	public SoundManager()
	{
		defaultPlayer = new MediaPlayer();
	}

	/**
	 * 1.5 becomes 1.0 and -0.2 becomes 0.0.
	 */
	public void setVolume(float volume) 
	{
		this.volume = volume;
		if (this.volume > 1.0f)
			this.volume = 1.0f;
		if (this.volume < 0.0f)
			this.volume = 0.0f;
	}

	public void load(String folderName) {
		if (folderName != "") 
		{
			// "/audio" becomes "audio/", while "" stays empty so the lists come from "sound" and
			// "sfx".
			while (folderName.length() > 0 && folderName.charAt(0) == '/')
			{
				folderName = folderName.substring(1);
			}
			if ((folderName.length() >= 1) && (folderName.charAt(folderName.length() - 1) != '/'))
			{
				folderName = folderName + '/';
			}
		}
		AssetManager am = GameActivity.instance.getAssets();
		String[] musicFileList = new String[0];
		try {
			// An IOException leaves the empty list, so no music players are made.
			musicFileList = am.list(folderName + "sound");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (musicFileList.length > 0) {
			musicPlayers = new MediaPlayer[musicFileList.length];
			for (int i = 0; i < musicFileList.length; i++) {
				String filename = folderName + "sound/" + musicFileList[i];
				Log.d("debug", "Loading Sound : " + filename);
				try {
					// The player is created before opening the file, so if opening or preparing
					// throws, an unprepared player is still stored under the name.
					musicPlayers[i] = new MediaPlayer();

					AssetFileDescriptor afd = am.openFd(filename);

					try {
						musicPlayers[i].setDataSource(afd.getFileDescriptor(),
								afd.getStartOffset(), afd.getLength());
					} finally {
						afd.close();
					}
					musicPlayers[i].prepare();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// store the sound under its name without the file extension
				int pos = musicFileList[i].lastIndexOf('.');
				// "theme.mp3" becomes "theme"; a name whose only dot is at position 0 is kept
				// whole.
				if (pos > 0)
					musicFileList[i] = musicFileList[i].substring(0,pos);
				
				// Two files with the same base name collide, and the later one replaces the
				// earlier in the map.
				musicMap.put(musicFileList[i], musicPlayers[i]);
			}
		}
		// At most 20 effects play at once, on the music stream.
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		String[] sfxFileList = new String[0];
		try {
			sfxFileList = am.list(folderName + "sfx");
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < sfxFileList.length; i++) 
		{
			String filename = folderName + "sfx/" + sfxFileList[i];
			Log.d("debug", "Loading Sfx : " + filename);

			try {
				AssetFileDescriptor afd = GameActivity.instance.getAssets()
						.openFd(filename);
				Integer sfx = soundPool.load(afd, 1);
				afd.close();
				
				// store the sfx under its name without the file extension
				int pos = sfxFileList[i].lastIndexOf('.');
				if (pos > 0)
					sfxFileList[i] = sfxFileList[i].substring(0,pos);
				
				sfxMap.put(sfxFileList[i], sfx);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		volume = 1.0f;
		
		audioManager = (AudioManager) GameActivity.instance.getSystemService(
				Context.AUDIO_SERVICE);
		maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Integer percentage: a current volume of 7 with a maximum of 15 gives 700/15 = 46.
		volumePercent = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100)/audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}
	
	private boolean isMuted = false;
	/**
	 * Unmuting sets every music player to full volume and ignores the volume field.
	 */
	public void setMuted(boolean mute)
	{
		isMuted = mute;

		Iterator iter = musicMap.entrySet().iterator();
		while(iter.hasNext())
		{
			Map.Entry<String, MediaPlayer> item = (Map.Entry) iter.next();
			MediaPlayer mp = item.getValue();
			if (isMuted)
			{
				mp.setVolume(0.0f, 0.0f);
			}
			else
			{
				mp.setVolume(1.0f, 1.0f);
			}
		}
	}

	public boolean isMuted()
	{
		return isMuted;
	}
	
	public MediaPlayer getMusic(String name) 
	{
		MediaPlayer result = musicMap.get(name);
		if(result==null)
		{
			Log.d("debug", "Error! no sound : " + name);
			result=defaultPlayer;
		}
		return result;
	}

	public void playSfx(String name)
	{
		Integer id = sfxMap.get(name);
		if (id != null)
		{
			// Plays at the clamped volume with priority 1, no loop and normal rate.
			if (!isMuted)
				soundPool.play(id, volume, volume, 1, 0, 1.0f);
		}
		else
		{
			Log.d("debug", "Error! no sfx : " + name);
		}
	}

}
