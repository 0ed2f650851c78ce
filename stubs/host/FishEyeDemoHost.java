package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.privemex.fisheyedemo.FishEyeDemo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host driver for FishEyeDemo under Robolectric, which has no screen, touch or GL thread of its
 * own: it does the host's part and no more. It creates the activity with the native stand-ins of
 * stubs/nativestub, sends logcat to standard output, prints the screen once, then reads one
 * action a line from standard input and, after each, runs the main looper and prints each new
 * toast as "TOAST: text". Started by ./start through JUnit's runner, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class FishEyeDemoHost {

	private ActivityController<FishEyeDemo> controller;
	private Activity activity;
	private GLSurfaceView.Renderer renderer;
	private int toastsShown;
	private long downTime;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		controller = Robolectric.buildActivity(FishEyeDemo.class).setup();
		activity = controller.get();
		renderer = ReflectionHelpers.getField(videoView(), "objRender");
		printScreen(activity.findViewById(android.R.id.content), "");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("quit")) {
				break;
			}
			if (!words[0].isEmpty()) {
				act(words, line.trim());
				shadowOf(Looper.getMainLooper()).idle();
				printToasts();
			}
		}
	}

	private void act(String[] words, String line) throws InterruptedException {
		switch (words[0]) {
		case "type":
			((TextView) view("ip_addr")).setText(line.substring(4).trim());
			break;
		case "click":
			view(words[1]).performClick();
			break;
		case "surface":
			// The renderer gets a null GL10 and is called on this thread, whereas GLSurfaceView
			// calls onSurfaceChanged on its own GL thread with a real GL10.
			renderer.onSurfaceChanged(null, number(words[1]), number(words[2]));
			break;
		case "draw":
			// Frames are drawn only on request and on this thread, unlike GLSurfaceView, whose
			// default continuous mode keeps calling onDrawFrame on its GL thread.
			for (int i = number(words[1]); i > 0; i--) {
				renderer.onDrawFrame(null);
			}
			break;
		case "drag":
			touch(MotionEvent.ACTION_DOWN, number(words[1]), number(words[2]));
			touch(MotionEvent.ACTION_MOVE, number(words[3]), number(words[4]));
			touch(MotionEvent.ACTION_UP, number(words[3]), number(words[4]));
			break;
		case "pinch":
			int from = number(words[1]) / 2, to = number(words[2]) / 2;
			touch(MotionEvent.ACTION_DOWN, 300 - from, 400);
			touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
					300 - from, 400, 300 + from, 400);
			touch(MotionEvent.ACTION_MOVE, 300 - to, 400, 300 + to, 400);
			touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
					300 - to, 400, 300 + to, 400);
			touch(MotionEvent.ACTION_UP, 300 - to, 400);
			break;
		case "longpress":
			touch(MotionEvent.ACTION_DOWN, 300, 400);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
			touch(MotionEvent.ACTION_UP, 300, 400);
			break;
		case "wait":
			for (long end = System.currentTimeMillis() + number(words[1]); System.currentTimeMillis() < end;) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			}
			break;
		case "pause":
			controller.pause();
			System.out.println("STATE: paused");
			break;
		case "resume":
			controller.resume();
			System.out.println("STATE: resumed");
			break;
		default:
			System.out.println("actions: type <text>, click <id>, surface <w> <h>, draw <n>, "
					+ "drag <x1> <y1> <x2> <y2>, pinch <d1> <d2>, longpress, wait <ms>, pause, resume, quit");
		}
	}

	private static int number(String word) {
		return Integer.parseInt(word);
	}

	private View view(String id) {
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	private View videoView() {
		return ((ViewGroup) view("view_video")).getChildAt(0);
	}

	/** One touch event through the activity's onTouchEvent, with a finger at each x, y pair. */
	private void touch(int action, int... xy) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		int fingers = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		MotionEvent event = MotionEvent.obtain(downTime, now, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
		// The event goes straight to Activity.onTouchEvent, skipping the window and views. On a
		// device the activity only sees it after no view has consumed it through
		// dispatchTouchEvent.
		activity.onTouchEvent(event);
		event.recycle();
	}

	private void printScreen(View view, String indent) {
		String name = view.getId() == View.NO_ID ? "" : activity.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println("SCREEN: " + indent + view.getClass().getSimpleName() + " " + name + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printScreen(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}

	private void printToasts() {
		List<Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();
		for (; toastsShown < toasts.size(); toastsShown++) {
			System.out.println("TOAST: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text"));
		}
	}
}
