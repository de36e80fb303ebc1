/*
 * Boots the game and walks it through Activity pause and resume and then a new GL surface, using
 * the shared SoundManager and asset loader to check mute state and textures. The player's own mute
 * must outlive a pause and resume, and a new surface must pass through the reload scene back to
 * the title with new textures and the music playing.
 */
package com.engine.graphics;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.cymevo.StreetGunfight.GameUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import start.Phone;
import stubs.gl.StubGL;

/** Job 16: the app going to the background mutes and comes back (the player's own mute kept); a new GL surface reloads the textures and play goes on. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	@Test
	public void pauseResumeAndNewSurface() throws Exception {
		Phone p = new Phone(new PrintStream(new ByteArrayOutputStream())).boot();
		SoundManager sound = GameUtil.audioManager;

		// A frame after onPause lets the pause take effect on the game side.
		p.game.onPause();
		p.frame();
		assertTrue(sound.isMuted());
		// The list is cleared here and its size read later, so it counts only plays made after
		// this line.
		List<?> played = playedSounds(sound);
		sound.playSfx("shell"); // muted: no effect plays
		assertEquals(0, played.size());
		p.game.onResume();
		p.frame();
		assertFalse(sound.isMuted());
		sound.playSfx("shell");
		assertEquals(1, played.size());

		// With the player's mute on, resume must not unmute.
		p.tap(33, 28); // sound off on the title
		p.game.onPause();
		p.frame();
		p.game.onResume();
		p.frame();
		assertTrue(sound.isMuted());
		p.tap(33, 28);
		assertFalse(sound.isMuted());

		// Taken before the new surface so the reload can be seen to build new textures.
		Texture before = Globals.assetLoader.findImage("title_bg").getTexture();
		GL10 gl = StubGL.create();
		p.game.onSurfaceCreated(gl, null);
		p.game.onSurfaceChanged(gl, 800, 480);
		p.frame();
		// "StartScene" is the class Phone.screen() reports while the Reload scene shows.
		assertEquals("StartScene", p.screen()); // the Reload scene
		p.run(500);
		assertEquals("TitleMenu", p.screen());
		assertNotSame(before, Globals.assetLoader.findImage("title_bg").getTexture());
		assertNotSame(before, Globals.assetLoader.findImage("button_yes").getTexture());
		assertFalse(sound.isMuted());
		assertTrue(sound.getMusic("bgm_rest").isPlaying());

		// New game still works after the reload.
		p.tap(657, 376); // New game
		p.run(500);
		assertEquals("ShopScreen", p.screen());
	}

	/**
	 * Reflection reaches SoundManager's private pool and the shadow's playedSounds list.
	 */
	static List<?> playedSounds(SoundManager sound) throws Exception {
		Field pool = SoundManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		ShadowSoundPool shadow = shadowOf((SoundPool) pool.get(sound));
		shadow.clearPlayed();
		Field played = ShadowSoundPool.class.getDeclaredField("playedSounds");
		played.setAccessible(true);
		return (List<?>) played.get(shadow);
	}
}
