/*
 * Builds a bare widget tree with one button and feeds it touch events, logging each callback, to
 * pin down when press, hold, release and click fire. update() is what turns a held press into a
 * hold, so the order of dispatches and updates decides each expected log.
 */
package com.cymevo.engine.widget;

import static org.junit.Assert.*;

import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.engine.graphics.Imageset;
import com.engine.graphics.Texture;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gl.StubGL;

/** The engine's button under a parent widget: click only on a release inside, onHold every frame while held. */
@RunWith(RobolectricTestRunner.class)
public class ButtonTest {
	String log = "";

	@Test
	public void clickHoldAndReleaseOutside() throws Exception {
		// GameActivity's static GL is set by reflection to StubGL, whose glGenTextures hands out
		// increasing ids, so Texture and Imageset can be built with no GPU.
		Field gl = GameActivity.class.getDeclaredField("gl");
		gl.setAccessible(true);
		gl.set(null, StubGL.create());
		Widget screen = new Widget();
		screen.setSize(800, 480);
		// One 100 by 40 image named "b" serves every button here.
		Imageset images = new Imageset("b", "", new Texture(), 0, 0, 100, 40, null);
		screen.addChild(new Button(200, 100, images.getImage("b")) {
			public void onPress() { log += "press "; }
			public void onRelease() { log += "release "; }
			public void onClick() { log += "click "; }
			public void onHold() { log += "hold "; }
		});
		screen.update();

		// Down inside, two updates and an up inside, then an update: two holds, then release and
		// click.
		screen.dispatchTouchDown(0, 160, 90);
		screen.update();
		screen.update();
		screen.dispatchTouchUp(0, 240, 110);
		screen.update();
		assertEquals("press hold hold release click ", log);

		log = "";
		// Moving out before the up keeps the release but drops the click; the update after the up
		// adds no hold.
		screen.dispatchTouchDown(0, 200, 100);
		screen.update();
		screen.dispatchTouchMove(0, 400, 300);
		screen.dispatchTouchUp(0, 400, 300);
		screen.update();
		assertEquals("press hold release ", log);

		log = "";
		// (100, 100) is outside the button, and with no update while down the log stays empty.
		screen.dispatchTouchDown(0, 100, 100);
		screen.dispatchTouchUp(0, 200, 100);
		screen.update();
		assertEquals("", log);

		// a widget that already has its handle becomes a child all the same
		Button registered = new Button(600, 100, images.getImage("b")) {
			public void onClick() { log += "registered "; }
		};
		// Registered before it is added, so the registry is not the only way it gets a handle.
		Globals.widgetRegistry.register(registered);
		screen.addChild(registered);
		screen.update();
		screen.dispatchTouchDown(0, 600, 100);
		screen.dispatchTouchUp(0, 600, 100);
		screen.update();
		assertEquals("registered ", log);
	}
}
