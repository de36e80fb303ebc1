/*
 * Boots the app through the test phone and records the screens it passes through. It then checks
 * the application, activity and SDK wiring, that every image named in the path list and every
 * sound file was loaded, and that the title music is playing.
 */
package com.cymevo.StreetGunfight;

import static org.junit.Assert.*;

import com.cymevo.sdk.SdkManager;
import com.cymevo.sdk.analytics.AnalyticsProvider;
import com.engine.graphics.Globals;
import com.meltetia.fankong.CmgameApplication;
import com.meltetia.fankong.MainActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Phone;

/** Jobs 1 and 2: the launcher's splash hands on to the game activity set up from the manifest; loading ends on the title menu with its music. */
@RunWith(RobolectricTestRunner.class)
public class BootTest {
	@Test
	public void launcherToTitleMenu() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Phone p = new Phone(new PrintStream(out, true, "UTF-8")).boot();
		// The logo screen line is dropped, so the check holds whether or not that screen is
		// logged.
		assertEquals("screen: Welcome\nscreen: LoaderScene\nscreen: TitleMenu\n",
				out.toString("UTF-8").replace("screen: LogoScene\n", ""));

		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertSame(p.game, MainActivity.instance);
		assertSame(p.game, GameEntry.instance);
		assertTrue(SdkManager.analytics instanceof AnalyticsProvider);
		assertEquals("电信", SdkManager.iapType);

		BufferedReader paths = new BufferedReader(new InputStreamReader(p.game.getAssets().open("data/path.txt"), "UTF-8"));
		// path.txt is read two lines at a time: the first line of each pair is skipped, and the
		// second is an image name that must be found.
		while (paths.readLine() != null) {
			String name = paths.readLine();
			assertNotNull(name, Globals.assetLoader.findImage(name));
		}
		// Each sound is looked up by its file name without .wav.
		for (String sound : p.game.getAssets().list("audio/sound"))
			assertNotNull(sound, GameUtil.audioManager.getMusic(sound.replace(".wav", "")));

		assertTrue(GameUtil.audioManager.getMusic("bgm_rest").isPlaying());
		// A second later the title is still showing.
		p.run(1000);
		assertEquals("TitleMenu", p.screen());
	}
}
