/*
 * Hosts the game in a full-screen GLSurfaceView and serves as its renderer and touch listener. On
 * the GL thread each onDrawFrame updates the scene controller taken from Globals, runs the
 * updateScene hook, clears and renders, then sleeps to hold a target frame rate. Touch positions
 * are multiplied by the inverse of the scale worked out in onSurfaceChanged, so the controller
 * gets coordinates in the design resolution. Static fields such as gl, the surface size, the scale
 * and frameDelta share this state with other engine classes, and the empty methods (loadResources,
 * initialize, updateScene, key and pointer handlers) are hooks for a subclass.
 */
package com.engine.graphics;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.engine.scene.AnimationIds;
import com.engine.scene.DialogScreen;
import com.engine.scene.SceneRegistry;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.menu.ShopScreen;
import com.cymevo.sdk.SdkManager;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameActivity extends Activity implements GLSurfaceView.Renderer, View.OnTouchListener {
	
	/**
	 * Set in onCreate to the live activity.
	 */
	public static GameActivity instance;

	/**
	 * Pixel size of the GL surface, stored by onSurfaceChanged and reused when onResume resets the
	 * viewport.
	 */
	public static float surfaceWidth;
	public static float surfaceHeight;

	/**
	 * Surface pixels per design unit; e.g. a 1600x960 surface over the 800x480 design gives 2 on
	 * both axes.
	 */
	public static float scaleX;
	public static float scaleY;

	/**
	 * Dialog screens looked up by dialog id in onCreateDialog.
	 */
	static Vector dialogs;

	/**
	 * Stored by onSurfaceCreated and null before that, so applyClearColor and Texture creation
	 * need the surface to exist first.
	 */
	static GL10 gl = null;

	static {
		dialogs = new Vector(20);
	}

	/**
	 * Design resolution used by scene and touch coordinates; setScreenSize must change it before
	 * onSurfaceChanged for the scale to match.
	 */
	public static float designWidth = 800;
	public static float designHeight = 480;

	/**
	 * A lastFrameTime of 0 marks that no frame has been drawn yet.
	 */
	static long lastFrameTime = 0L, frameTime = 0L;
	/**
	 * Milliseconds between the last two onDrawFrame calls; stays 0 through the first frame.
	 */
	static int frameDelta = 0;

	SceneRegistry controller;

	GLSurfaceView glView;

	/**
	 * Reciprocals of scaleX and scaleY, multiplied into raw touch positions; with scale 2 a touch
	 * at pixel 1000 becomes 500.
	 */
	float scaleInvX;
	float scaleInvY;

	/**
	 * fpsCounter counts frames in the current one-second window starting at fpsWindowStart; fps
	 * holds the count of the last full window.
	 */
	int fpsCounter = 0;
	int fps = 0;
	long frameStart = 0;
	long fpsWindowStart = 0;

	static public int getFrameDelta() {
		return frameDelta;
	}

	/**
	 * Orientation follows the aspect: wider than tall asks for landscape, taller for portrait, and
	 * a square size leaves the orientation as it is.
	 */
	public void setScreenSize(float width, float height) {
		designWidth = width;
		designHeight = height;

		if (width > height) {
			// 转向
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (width < height) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/**
	 * Does nothing here; onDrawFrame calls it after the scene renders each frame, so an override
	 * can draw on top.
	 */
	public void setOverlay(GLRenderer overlay) {
	};

	/**
	 * Both clear-color methods dereference gl, so they only work after onSurfaceCreated.
	 */
	static public void setClearColor(int argb) {
		applyClearColor(new Color(argb));
	}

	static public void applyClearColor(Color color) {
		gl.glClearColor(color.red, color.green, color.blue, color.alpha);
	}

	/**
	 * Static so it outlives the activity object; it tells onSurfaceCreated whether to load or
	 * reload resources.
	 */
	static boolean sceneLoaded = false;
	/**
	 * sleepOverrun is how far the last sleep ran past its request; it is taken off the next
	 * frame's sleep.
	 */
	long sleepOverrun = 0;
	long frameBegin = 0;
	long frameEnd = 0;
	long sleepMs = 0;

	boolean showFps = true;
	int targetFps = 60;
	/**
	 * About 16.67 ms per frame at 60 fps.
	 */
	float frameBudgetMs = (1000.0f / (float) targetFps);

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SdkManager.onConfigurationChanged(newConfig);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The initialize hook runs before the window and view are set up.
		this.initialize();

		// Window features must be requested before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏

		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		glView.setOnTouchListener(this);

		Globals.activity = this;
		instance = this;

		// Reading Globals.controller forces the Globals static initializer, so the registry exists
		// by now.
		this.controller = Globals.controller;
		this.controller.setStatus(1);

		// One slot per pointer id, all starting in the up state.
		touchPoints = new TouchPoint[10];

		showTouches = false;

		for (int i = 0; i < 10; i++) {
			touchPoints[i] = new TouchPoint();
			touchPoints[i].id = i;
			touchPoints[i].state = 3; // 3: 抬起
		}

		GLRenderer.getInstance();

		this.setContentView(glView);

		SdkManager.init(this);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// Ids outside the list show a toast and return null; a null entry also yields null.
		if (id < dialogs.size() && id >= 0) {
			DialogScreen screen = (DialogScreen) dialogs.get(id);

			if (screen != null)
				dialog = screen.getDialog();

		} else {
			Toast.makeText(GameActivity.this, "AndroidDialog 错误的ID", 0).show();
		}

		return dialog;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.logError("onDestroy");
		SdkManager.onDestroy();
		// Ends the process after the SDK shutdown, so statics such as sceneLoaded start fresh on
		// the next launch.
		System.exit(0);
	}

	@Override
	public void onDrawFrame(GL10 gl) {

		// The flag is cleared before startBattle, so the battle starts once each time the flag is
		// set.
		if (ShopScreen.gameStarted) {
			ShopScreen.gameStarted = false;
			GameUtil.gameProgress.startBattle();// 开启游戏
		}

		if (lastFrameTime == 0L) {
			lastFrameTime = System.currentTimeMillis();
		} else {

			frameTime = System.currentTimeMillis();

			frameDelta = (int) (frameTime - lastFrameTime);

			lastFrameTime = frameTime;

		}

		// Marks when this frame's work starts, for the sleep budget below.
		frameBegin = System.currentTimeMillis();

		// 更新逻辑

		this.controller.update();

		// Logic updates precede rendering, the controller first and then the subclass updateScene
		// hook.
		this.updateScene();

		// 渲染

		gl.glClear(gl.GL_COLOR_BUFFER_BIT | gl.GL_DEPTH_BUFFER_BIT);

		// Vertex and texture-coordinate arrays stay enabled for every draw in render and are
		// disabled again at the end of the frame.
		gl.glEnableClientState(gl.GL_VERTEX_ARRAY);
		gl.glEnableClientState(gl.GL_TEXTURE_COORD_ARRAY);

		this.controller.render();

		setOverlay(GLRenderer.getInstance());

		// 调试：绘制触摸点
		if (showTouches)
			for (int i = 0; i < 10; i++) {
				// For each pointer not up, the debug view draws a red crosshair across the design
				// area and a circle whose radius is the touch size times 300.
				if (touchPoints[i].state != 3) {
					float x = Globals.activity.touchPoints[i].x;
					float y = Globals.activity.touchPoints[i].y;

					GLRenderer.getInstance().drawLine(x, 0, x, designHeight, 1, 0xffff0000);
					GLRenderer.getInstance().drawLine(0, y, this.designWidth, y, 1, 0xffff0000);
					GLRenderer.getInstance().drawCircle(x, y, touchPoints[i].size * 300, 30, 1, 0xffff0000);

				}

			}

		gl.glDisableClientState(gl.GL_VERTEX_ARRAY);
		gl.glDisableClientState(gl.GL_TEXTURE_COORD_ARRAY);

		frameEnd = System.currentTimeMillis();

		fpsCounter++;

		// The window start advances by exactly 1000 instead of jumping to now, so windows stay
		// back to back.
		if (frameEnd - fpsWindowStart >= 1000) {
			fpsWindowStart += 1000;
			fps = fpsCounter;
			fpsCounter = 0;

			if (showFps) {
				Logger.logVerbose("FPS:" + fps);
			}

		}

		frameStart = System.currentTimeMillis();

		// The sleep fills what is left of the budget after this frame's work and the last overrun;
		// e.g. 16.67 − 5 ms work − 2 ms overrun gives 9 ms.
		sleepMs = (long) (frameBudgetMs - (frameStart - frameBegin) - sleepOverrun);

		// At least 1 ms is slept even when the frame ran over its budget.
		sleepMs = sleepMs > 0 ? sleepMs : 1;

		try {
			Thread.sleep(sleepMs);
			// Measures how much longer the sleep took than asked.
			sleepOverrun = System.currentTimeMillis() - frameStart - sleepMs;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The controller gets the key first; the handleKeyDown hook runs only if it declines, and
		// default activity handling only if both decline.
		return controller.dispatchKeyDown(keyCode, event) || this.handleKeyDown(keyCode, event) ? true
				: super.onKeyDown(keyCode, event);

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return this.controller.dispatchKeyUp(keyCode, event) || this.handleKeyUp(keyCode, event) ? true
				: super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause() {
		// The controller is paused before the activity's own pause handling.
		this.controller.setPaused(true);
		Logger.logError("onPause");
		super.onPause();
		SdkManager.onPause();
	}

	@Override
	public void onResume() {
		Logger.logError("onResume");
		super.onResume();

		// The viewport call is queued onto the GL thread, where GL calls must run, using the
		// surface and design sizes last stored.
		glView.queueEvent(new Runnable() {
			public void run() {
				GLRenderer.getInstance().setViewport((int) surfaceWidth, (int) surfaceHeight, (int) designWidth,
						(int) designHeight);
			}
		});

		this.controller.setRunning(true);
		this.controller.setStatus(1);

		frameStart = System.currentTimeMillis();
		// Restarting the FPS window here keeps paused time out of the next reading; otherwise many
		// windows would close on consecutive frames with tiny counts.
		fpsWindowStart = frameStart;
		SdkManager.onResume();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		Logger.logVerbose("Screen width:" + width + " height: " + height + ".");

		surfaceWidth = width;
		surfaceHeight = height;

		// Scales and their inverses derive from the design size current at this moment.
		scaleX = width / designWidth;
		scaleY = height / designHeight;

		scaleInvX = 1.0f / scaleX;
		scaleInvY = 1.0f / scaleY;

		GLRenderer.getInstance().setViewport(width, height, (int) designWidth, (int) designHeight);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Stored both here and on the renderer so other classes can issue GL calls.
		GameActivity.gl = gl;
		GLRenderer.getInstance().gl = gl;

		Logger.logError("onSurfaceCreated(GL10 gl, EGLConfig config)");
		GLRenderer.getInstance().initGL();

		// The first surface loads resources and builds AnimationIds; a later one, as when the GL
		// context is recreated, calls reloadResources instead.
		if (!sceneLoaded) {
			new AnimationIds();
			sceneLoaded = true;
			this.loadResources();
		} else {
			this.reloadResources();
		}
	}

	/**
	 * Subclass hooks: loadResources on the first surface, reloadResources on later ones.
	 */
	public void loadResources() {
	}

	public void reloadResources() {

	}

	/**
	 * Return true to consume a key the controller did not take.
	 */
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean handleKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	public void initialize() {
	}

	public void updateScene() {

	}

	// 多控 設置

	public static class TouchPoint {
		/**
		 * state is 0 down, 1 moving or 3 up; dx and dy hold the change since the previous event,
		 * all in design units.
		 */
		public int id;
		public int state;
		public float x;
		public float y;
		public float dx;
		public float dy;
		public float size;
	}

	/**
	 * Indexed directly by pointer id.
	 */
	TouchPoint[] touchPoints;

	/**
	 * Pointer hooks run after the controller has had the event; their return values are ignored.
	 */
	public boolean onPointerMove(int pointId, float x, float y) {
		return false;
	}

	public boolean onPointerDown(int pointId, float x, float y) {
		return false;
	}

	public boolean onPointerUp(int pointId, float x, float y) {
		return false;
	}

	boolean showTouches = false;

	public void setShowTouches(boolean showTouches) {
		this.showTouches = showTouches;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// The pointer index sits in the upper bits of the action; masking and shifting it out
		// gives the pointer that went down or up.
		int actionIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;

		int id = event.getPointerId(actionIndex);// 获取id
		TouchPoint point = null;

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: // first finger down only
		case MotionEvent.ACTION_POINTER_DOWN: // second and subsequent
												// finger down

			point = touchPoints[id];
			point.state = 0; // 0: 按下

			// A new press starts with no delta.
			point.dx = 0;
			point.dy = 0;
			point.size = event.getSize(actionIndex);

			point.x = event.getX(actionIndex) * scaleInvX;
			point.y = event.getY(actionIndex) * scaleInvY;

			// The controller gets the event twice, through dispatchTouchDown and onTouchDown,
			// before the subclass hook.
			this.controller.dispatchTouchDown(id, point.x, point.y);
			this.controller.onTouchDown(id, point.x, point.y);
			
			this.onPointerDown(id, point.x, point.y);

			break;
		case MotionEvent.ACTION_UP: // last finger up only
		case MotionEvent.ACTION_POINTER_UP: // all but last finger up

			point = touchPoints[id];
			point.state = 3; // 3: 抬起

			// Deltas are taken against the stored position before it is overwritten.
			point.dx = (event.getX(actionIndex) * scaleInvX) - point.x;
			point.dy = (event.getY(actionIndex) * scaleInvY) - point.y;

			point.x = event.getX(actionIndex) * scaleInvX;
			point.y = event.getY(actionIndex) * scaleInvY;

			point.size = event.getSize(actionIndex);

			this.controller.dispatchTouchUp(id, point.x, point.y);
			this.controller.onTouchUp(id, point.x, point.y);

			this.onPointerUp(id, point.x, point.y);

			break;

		case MotionEvent.ACTION_MOVE:
			// 检查所有指针点
			int pointerCount = event.getPointerCount();
			// A move event carries every active pointer, so each one is updated, not only the one
			// at actionIndex.
			for (int i = 0; i < pointerCount; i++) {
				id = event.getPointerId(i);
				point = touchPoints[id];

				point.dx = (event.getX(i) * scaleInvX) - point.x;
				point.dy = (event.getY(i) * scaleInvY) - point.y;

				point.x = event.getX(i) * scaleInvX;
				point.y = event.getY(i) * scaleInvY;

				point.size = event.getSize(i);

				// The position above is still stored, so the next delta is measured from here.
				if (point.dx == 0 || point.dy == 0) {

					continue; // dx或dy为0时不分发move事件
				}

				// Only the first dispatched move turns a down into a move.
				if (point.state == 0) {
					point.state = 1; // 1: 移动
				}
				this.controller.dispatchTouchMove(id, point.x, point.y);
				this.controller.onTouchMove(id, point.x, point.y);
				
				this.onPointerMove(id, point.x, point.y);
			}

			break;
		case MotionEvent.ACTION_CANCEL:
			Logger.logError("ACTION_CANCEL");
			break;

		}

		// Every event is consumed, including cancel, which only logs.
		return true;
	}

}
