/*
 * Boots with a known music volume, then sends the back key twice: cancel keeps the game and leaves
 * the volume alone, confirm finishes the activity and restores the volume from before boot.
 */
package com.meltetia.fankong;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Phone;

/** Job 15: the back key asks the SDK's exit confirm; cancel stays, confirm restores the music volume and finishes. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	@Test
	public void backKeyExitConfirm() throws Exception {
		AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// 6 is set before boot and 0 right after, so only a restore from exit can bring 6 back.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
		Phone p = new Phone(new PrintStream(new ByteArrayOutputStream())).boot();
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

		// No dialog is showing, so Phone sends the key to the game activity's key handlers.
		p.back();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		p.run(500);
		assertFalse(d.isShowing());
		assertFalse(p.game.isFinishing());
		assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));

		// The first dialog is closed, so this back key reaches the game again.
		p.back();
		d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		p.frame();
		assertTrue(p.game.isFinishing());
		// Confirm sets the music volume back to the 6 from before boot.
		assertEquals(6, am.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
