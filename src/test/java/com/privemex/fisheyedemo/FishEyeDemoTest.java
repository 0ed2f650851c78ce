/*
 * Runs the FishEyeDemo activity through its lifecycle under Robolectric and drives it the way a
 * user would: typing a device id and clicking login, clicking the play, stop and mode buttons, and
 * sending touch events. Results are read from the shadow player port for the activity's nPort
 * (stream state, size, mode, moves, frame counts), from the toasts shown and from the log. Clicks
 * and waits idle the main looper, so posted work such as login results and toasts is handled
 * before asserting. After each test FunclibAgent's instance is freed.
 */
package com.privemex.fisheyedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import ipc.android.sdk.impl.FunclibAgent;
import ipc.android.sdk.netsdk.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import nativestub.ShadowPlayCtrlAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * FishEyeDemo's jobs through the activity, its buttons and touch handlers, with the native
 * stand-ins answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FishEyeDemoTest.RecordingGLSurfaceView.class)
public class FishEyeDemoTest {

	/** Counts the pauses and resumes that reach the GL view. */
	@Implements(GLSurfaceView.class)
	public static class RecordingGLSurfaceView extends ShadowGLSurfaceView {
		/**
		 * Counters only; these overrides replace the shadow's own pause and resume handling.
		 */
		int pauses, resumes;

		@Implementation
		@Override
		protected void onPause() {
			pauses++;
		}

		@Implementation
		@Override
		protected void onResume() {
			resumes++;
		}
	}

	private ActivityController<FishEyeDemo> controller;
	private FishEyeDemo activity;
	private ShadowPlayCtrlAgent.Port player;

	@Before
	public void start() {
		// setup takes the activity through create, start and resume, so its views and the SDK are
		// in place before each test.
		controller = Robolectric.buildActivity(FishEyeDemo.class).setup();
		activity = controller.get();
		// The port is looked up once, for the number the activity holds in nPort, and watched for
		// the whole test.
		player = ShadowPlayCtrlAgent.port(activity.nPort);
	}

	@After
	public void freeTheSdk() {
		FunclibAgent.getInstance().free();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// Idles the main looper so work the click posted, such as login responses and toasts, runs
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void login(String deviceId) {
		((TextView) activity.findViewById(R.id.ip_addr)).setText(deviceId);
		click(R.id.bnt_login);
	}

	private List<String> toasts() {
		List<String> texts = new ArrayList<String>();
		for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) {
			// A toast's text is read from its shadow's text field by reflection.
			texts.add(ReflectionHelpers.getField(Shadow.extract(toast), "text"));
		}
		return texts;
	}

	/** Lets the stand-in camera's frames flow until at least n have reached the player. */
	private void awaitFrames(int n) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		// Frames come from another thread; after up to 5 s the looper is idled so messages they
		// posted are handled, and running out of time does not fail here.
		while (player.framesIn < n && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(int action, float... xy) {
		// xy holds one x,y pair per pointer, and pointers get ids 0, 1 and so on.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < properties.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Sent straight to the activity's onTouchEvent, not dispatched through the view tree.
		activity.onTouchEvent(MotionEvent.obtain(now, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private void pinch(float from, float to) {
		// Pointer index 1 shifted into the action, so POINTER_DOWN and POINTER_UP refer to the
		// second finger.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		// The first finger stays at the origin while the second goes from x=from to x=to, so the
		// gap between fingers changes from from to to.
		touch(MotionEvent.ACTION_DOWN, 0, 0);
		touch(MotionEvent.ACTION_POINTER_DOWN | second, 0, 0, from, 0);
		touch(MotionEvent.ACTION_MOVE, 0, 0, to, 0);
		touch(MotionEvent.ACTION_POINTER_UP | second, 0, 0, to, 0);
		touch(MotionEvent.ACTION_UP, 0, 0);
	}

	private void longPress() {
		touch(MotionEvent.ACTION_DOWN, 50, 50);
		// Advances the looper past the long-press timeout while the finger is down, so the long
		// press fires before the up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		touch(MotionEvent.ACTION_UP, 50, 50);
	}

	@Test
	public void startShowsTheControlsAndTheFisheyeViewAndRoutesTheSdkLog() {
		assertTrue(((ViewGroup) activity.findViewById(R.id.view_video)).getChildAt(0) instanceof ParticlesView);
		for (int id : new int[] {R.id.bnt_login, R.id.bnt_play, R.id.bnt_stop, R.id.bnt180, R.id.bnt360, R.id.bnt0,
				R.id.bnt1, R.id.bnt_4video}) {
			assertTrue(activity.findViewById(id).hasOnClickListeners());
		}
		// The SDK's log must reach the log under tag p2pbase, including a line that mentions
		// initEx.
		assertTrue(ShadowLog.getLogsForTag("p2pbase").stream().anyMatch(item -> item.msg.contains("initEx")));
	}

	@Test
	public void loginToAKnownCameraShowsItsRightsThenItsDeviceList() {
		login("FE0001");
		// A successful login shows two toasts: the user's rights, then the device-list notice.
		assertEquals(2, toasts().size());
		assertTrue(toasts().get(0).startsWith("login success,UserRight{UserRight:[userManagerRight=0,"));
		assertEquals("msgRspCB-->recv device list is success", toasts().get(1));

		// FE0004 fails with -88 in the next test; with the password "secret" saved in the
		// preferences, it logs in here.
		activity.getPreferences(0).edit().putString("password", "secret").commit();
		login("FE0004");
		assertEquals(4, toasts().size());
		assertTrue(toasts().get(2).startsWith("login success,UserRight"));
	}

	@Test
	public void failedLoginsShowTheirErrorOrTheOfflineNotice() {
		login("FE0009");
		login("");
		login("FE0004");
		login("FE0003");
		// One toast per failed login, in order, with FE0003 reported offline instead.
		assertEquals(List.of("msgRspCB-->login is failed, err=-9000002", "msgRspCB-->login is failed, err=-96",
				"msgRspCB-->login is failed, err=-88", "TPS_MSG_P2P_OFFLINE=<P2P_OFFLINE DevId=\"FE0003\"/>"), toasts());

		// Messages 8236, 8253 and 9999 without a body are each answered with 0; after the four
		// login toasts, the sixth toast is the display-info notice with no text.
		for (int message : new int[] {8236, 8253, 9999}) {
			assertEquals(0, activity.msgRspCB(message, null, 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("TPS_MSG_NOTIFY_DISP_INFO==", toasts().get(5));
	}

	@Test
	public void playOpensTheStreamInTheViewsSizeAndDrawShowsItsFrames() throws Exception {
		login("FE0001");
		// The surface size is set before play, so the stream opens at the view's 640x480.
		activity.mView.objRender.onSurfaceChanged(null, 640, 480);
		click(R.id.bnt_play);
		assertTrue(player.streamOpen && player.playing);
		assertEquals(640, player.width);
		assertEquals(480, player.height);
		// Play starts in mode 180, and one draw shows exactly one frame.
		assertEquals(180, player.mode);
		awaitFrames(2);
		activity.mView.objRender.onDrawFrame(null);
		assertEquals(1, player.framesShown);

		click(R.id.bnt_stop);
		// After stop, framesIn must not grow: it is read after a 100 ms settle and compared 200 ms
		// later.
		Thread.sleep(100);
		int frames = player.framesIn;
		Thread.sleep(200);
		assertEquals(frames, player.framesIn);

		click(R.id.bnt_play);
		awaitFrames(frames + 2);
		// Logging in to another device while playing must stop the frames too.
		login("FE0002");
		Thread.sleep(100);
		frames = player.framesIn;
		Thread.sleep(200);
		assertEquals(frames, player.framesIn);
	}

	@Test
	public void aStartingStreamShowsTheDisplayInfoNotice() throws Exception {
		login("FE0002");
		click(R.id.bnt_play);
		awaitFrames(1);
		// FE0002's stream reports its size and frame rate through a display-info toast.
		assertTrue(toasts().contains("TPS_MSG_NOTIFY_DISP_INFO==<DISP_INFO DevId=\"FE0002\" Width=\"1920\" "
				+ "Height=\"1080\" FrameRate=\"15\"/>"));
	}

	@Test
	public void modeButtonsChangeThePlayersModeAnd180And360ResendTheZoom() {
		int[][] buttons = {{R.id.bnt360, 360}, {R.id.bnt0, 0}, {R.id.bnt1, 1}, {R.id.bnt_4video, 4}};
		for (int[] button : buttons) {
			click(button[0]);
			assertEquals(button[1], player.mode);
		}
		// Of the four clicks only 360 sends a move. The pinch adds one and 180 another, making 3,
		// and 180 resends the pinched zoom of 35.
		assertEquals(1, player.moves);
		pinch(200, 400);
		click(R.id.bnt180);
		assertEquals(180, player.mode);
		assertEquals(35f, player.moveX, 0);
		assertEquals(3, player.moves);
	}

	@Test
	public void dragPansPinchZoomsWithin30To100AndLongPressTogglesAutoMove() {
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		// The drag is expected to give moveX 70, moveY -3 and moveZ 2; moveX is the zoom that
		// pinches change.
		touch(MotionEvent.ACTION_MOVE, 190, 160);
		touch(MotionEvent.ACTION_UP, 190, 160);
		assertEquals(70f, player.moveX, 0);
		assertEquals(-3f, player.moveY, 0);
		assertEquals(2f, player.moveZ, 0);

		// Doubling the finger gap halves the zoom, 70 to 35. The next two pinches hit the limits
		// of 30 and 100, and the last, starting from a gap of 20, leaves the zoom at 100.
		pinch(200, 400);
		assertEquals(35f, player.moveX, 0);
		pinch(100, 400);
		assertEquals(30f, player.moveX, 0);
		pinch(400, 100);
		assertEquals(100f, player.moveX, 0);
		pinch(20, 400);
		assertEquals(100f, player.moveX, 0);
		int moves = player.moves;

		// The first long press turns auto-move on, so the next draw sends one move with moveY 0.5.
		// The second turns it off, so the following draw sends none.
		longPress();
		activity.mView.objRender.onDrawFrame(null);
		assertEquals(moves + 1, player.moves);
		assertEquals(100f, player.moveX, 0);
		assertEquals(0.5f, player.moveY, 0);
		longPress();
		activity.mView.objRender.onDrawFrame(null);
		assertEquals(moves + 1, player.moves);
	}

	@Test
	public void pauseAndResumeReachTheGlView() {
		RecordingGLSurfaceView view = Shadow.extract(activity.mView);
		// resumes is read first because setup may already have resumed the view.
		int resumes = view.resumes;
		controller.pause();
		assertEquals(1, view.pauses);
		controller.resume();
		assertEquals(resumes + 1, view.resumes);
	}
}
