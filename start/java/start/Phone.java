package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.allero.heifeng.Welcome;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.engine.layer.Layer;
import com.engine.graphics.GameActivity;
import com.engine.graphics.Globals;
import com.engine.scene.NamedScreen;
import com.meltetia.fankong.MainActivity;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubs.gl.StubGL;

/**
 * Plays the phone's part under Robolectric: launches the splash, hands on to the game activity,
 * runs the GL thread's calls on the main thread with a GL10 stand-in (one frame = 16 ms of the
 * clock), delivers touches and the back key, and prints what a player would notice: the screen
 * on top when it changes, toasts and dialogs.
 */
public class Phone {
	public static final int FRAME_MS = 16;

	final PrintStream out;
	final GL10 gl = StubGL.create();
	public GameActivity game;
	String screen;
	int toasts;
	Dialog dialog;

	public Phone(PrintStream out) {
		this.out = out;
	}

	/** Splash, game activity, surface; then frames until a screen of the game is on top (at most 30 s) and half a second more. */
	public Phone boot() throws Exception {
		// an hour long: the shadow player's looping (start, then seekTo(0)) piles up events at each end
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Activity welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		out.println("screen: " + welcome.getClass().getSimpleName());
		Intent next = null;
		for (int t = 0; next == null && t < 30000; t += FRAME_MS) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
			next = shadowOf(welcome).getNextStartedActivity();
		}
		if (next == null)
			throw new IllegalStateException("the splash did not hand on");
		game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		Field budget = GameActivity.class.getDeclaredField("frameBudgetMs");
		budget.setAccessible(true);
		budget.setFloat(game, 0f);
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, 800, 480);
		for (int t = 0; topLayer() == null && t < 30000; t += FRAME_MS)
			frame();
		run(500);
		return this;
	}

	/** One frame: the clock and the main looper move on, the renderer draws, news is printed. */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
		game.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
		report();
	}

	public void run(int ms) {
		for (int t = 0; t < ms; t += FRAME_MS)
			frame();
	}

	public void tap(float x, float y) {
		hold(x, y, 100);
	}

	public void hold(float x, float y, int ms) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x, y);
		run(ms);
		touch(down, MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public void drag(float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 10; i++) {
			touch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frame();
		}
		touch(down, MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	/** The back key: a showing dialog takes it, otherwise the game activity. */
	public void back() {
		if (dialog != null && dialog.isShowing()) {
			dialog.onBackPressed();
		} else {
			game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			game.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		frame();
	}

	/** One script line: tap X Y, hold X Y MS, drag X1 Y1 X2 Y2, back, wait MS; # starts a comment. */
	public void command(String line) {
		String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
		switch (w[0]) {
		case "":
			break;
		case "tap":
			tap(f(w[1]), f(w[2]));
			break;
		case "hold":
			hold(f(w[1]), f(w[2]), Integer.parseInt(w[3]));
			break;
		case "drag":
			drag(f(w[1]), f(w[2]), f(w[3]), f(w[4]));
			break;
		case "back":
			back();
			break;
		case "wait":
			run(Integer.parseInt(w[1]));
			break;
		default:
			throw new IllegalArgumentException("unknown input: " + line);
		}
	}

	static float f(String s) {
		return Float.parseFloat(s);
	}

	/** A touch goes to the game's view, unless a dialog is showing over it. */
	void touch(long down, int action, float x, float y) {
		if (dialog != null && dialog.isShowing())
			return;
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		game.onTouch(view, e);
		e.recycle();
	}

	/** The topmost visible layer of the game, or null before the layers exist. */
	public Layer topLayer() {
		return GameUtil.rootNode == null ? null : GameUtil.stageManager.getTopLayer();
	}

	/** The screen on top: a scene over the root (logo, loading, reload), else the top layer, else the root. */
	public String screen() {
		if (Globals.controller == null)
			return null;
		for (String name : new String[] { "Reload", "LogoScene", "Loader" }) {
			NamedScreen s = Globals.controller.findScene(name);
			if (s != null && s.isVisible())
				return s.getClass().getSimpleName();
		}
		Layer top = topLayer();
		if (top != null)
			return top.getClass().getSimpleName();
		NamedScreen root = Globals.controller.findScene("Root");
		return root != null && root.isVisible() ? root.getClass().getSimpleName() : null;
	}

	void report() {
		String s = screen();
		if (s != null && !s.equals(screen)) {
			screen = s;
			out.println("screen: " + s);
		}
		if (ShadowToast.shownToastCount() != toasts) {
			toasts = ShadowToast.shownToastCount();
			out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d != dialog && d.isShowing()) {
			dialog = d;
			if (d instanceof AlertDialog) {
				ShadowAlertDialog a = shadowOf((AlertDialog) d);
				out.println("dialog: " + a.getTitle() + " / " + a.getMessage());
			} else {
				out.println("dialog: " + shadowOf(d).getTitle());
			}
		}
	}
}
