/*
 * Exercises OpenglesRender on the test thread, calling onSurfaceChanged and onDrawFrame directly
 * instead of through a GL thread, and reads results from the shadow of its OpenglesAgent
 * (viewport, framesRendered, ready). frame builds a one-colour planar YUV 4:2:0 buffer, and draw
 * queues it with updateView and then renders, so each draw consumes the frame it queued. The tests
 * cover the viewport per video mode, the stopped state, snapshots, destroy during a draw and the
 * receive-check thread's timeout.
 */
package com.android.opengles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.opengl.GLSurfaceView;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

import nativestub.ShadowOpenglesAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/**
 * OpenglesRender as a GLSurfaceView's renderer, drawing through OpenglesAgent.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenglesRenderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final GLSurfaceView surface = new GLSurfaceView(RuntimeEnvironment.getApplication());
	private final OpenglesRender render = new OpenglesRender(surface, 2);

	{
		surface.setRenderer(render);
	}

	/** A YUV 4:2:0 frame of one colour. */
	private static FrameBuffer frame(int width, int height, int y, int u, int v) {
		FrameBuffer frame = new FrameBuffer(width, height);
		frame.fData = new byte[frame.size];
		// The Y plane is width*height bytes, then U and V a quarter of that each: for 640x480, Y
		// ends at 307200, U at 384000, and V fills the rest up to frame.size.
		Arrays.fill(frame.fData, 0, width * height, (byte) y);
		Arrays.fill(frame.fData, width * height, width * height * 5 / 4, (byte) u);
		Arrays.fill(frame.fData, width * height * 5 / 4, frame.size, (byte) v);
		return frame;
	}

	private void draw(FrameBuffer frame, GL10 gl) {
		render.updateView(frame);
		render.onDrawFrame(gl);
	}

	@Test
	public void framesAreRenderedInTheViewportOfTheVideoMode() {
		ShadowOpenglesAgent agent = Shadow.extract(render.mOpenglesAgent);
		render.onSurfaceChanged(null, 1280, 720);
		assertArrayEquals(new int[] {0, 0, 1280, 720}, agent.viewport);
		render.mStartX = 10;
		render.mStartY = 5;
		render.bitmapScale = 0.5f;
		// A 640x480 frame on a 1280x720 surface. For FIT, 4:3 at the 720 height is 960 wide and
		// centred from x=160; the expected box is that inset by one pixel on each side. CENTER
		// keeps 640x480 centred at (320, 120), FILL takes the whole surface, and CUSTOM follows
		// mStartX, mStartY and bitmapScale set above.
		int[][] expected = {{OpenglesRender.VIDEO_MODE_FIT, 161, 1, 958, 718},
				{OpenglesRender.VIDEO_MODE_CENTER, 320, 120, 640, 480}, {OpenglesRender.VIDEO_MODE_FILL, 0, 0, 1280, 720},
				{OpenglesRender.VIDEO_MODE_CUSTOM, 171, 6, 479, 359}};
		for (int[] mode : expected) {
			render.setVideoMode(mode[0]);
			draw(frame(640, 480, 0, 0, 0), null);
			assertArrayEquals(Arrays.copyOfRange(mode, 1, 5), agent.viewport);
		}
		assertEquals(4, agent.framesRendered);

		// With video stopped, a draw renders nothing, empties the frame queue and paints the
		// view's background black; gl is a proxy that ignores every call and returns null.
		render.mIsStopVideo = true;
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> null);
		draw(frame(640, 480, 0, 0, 0), gl);
		assertEquals(4, agent.framesRendered);
		assertEquals(0, render.getFrameBufferSize());
		assertEquals(Color.BLACK, ((ColorDrawable) surface.getBackground()).getColor());
	}

	@Test
	public void snapshotSavesTheNextFrameAsPng() throws Exception {
		String path = new File(folder.getRoot(), "shot.png").getPath();
		// Before any frame has been drawn, startShot refuses.
		assertFalse(render.startShot(path));
		draw(frame(4, 2, 0, 0, 0), null);
		List<String> results = new CopyOnWriteArrayList<String>();
		render.setSnapshotCallback(results::add);
		// Once a 4x2 frame has been drawn a shot is accepted, and the next draw saves it and calls
		// back with exactly this path, once.
		assertTrue(render.startShot(path));
		draw(frame(4, 2, 81, 90, 240), null);

		assertEquals(List.of(path), results);
		Bitmap shot = BitmapFactory.decodeFile(path);
		assertEquals(4, shot.getWidth());
		assertEquals(2, shot.getHeight());
		int pixel = shot.getPixel(3, 1);
		assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50);
	}

	@Test
	public void destroyWaitsForTheFrameBeingDrawn() throws Exception {
		ShadowOpenglesAgent agent = Shadow.extract(render.mOpenglesAgent);
		draw(frame(4, 2, 0, 0, 0), null);
		// destroy is started from inside the snapshot callback, that is, in the middle of a draw;
		// the 200 ms sleep gives it time to finish if it did not wait.
		Thread destroyer = new Thread(render::destory);
		// The shot's callback runs inside onDrawFrame, before the frame is rendered.
		render.setSnapshotCallback(path -> {
			destroyer.start();
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		render.startShot(new File(folder.getRoot(), "shot.png").getPath());
		draw(frame(4, 2, 0, 0, 0), null);
		destroyer.join(5000);
		// Two frames rendered shows the second draw completed despite destroy, and ready false
		// shows destroy still ran afterwards.
		assertEquals(2, agent.framesRendered);
		assertFalse(agent.ready);
	}

	@Test
	public void receiveCheckTimesOutAfterAboutFiveAndAHalfSecondsUnlessStoppedOrFed() throws Exception {
		List<OpenglesRender> timeouts = new CopyOnWriteArrayList<OpenglesRender>();
		// Three renders are checked at once: render is left alone, stopped is moved to
		// VIDEO_STATE_STOP after its check starts, and fed gets a new frame every 20 ms.
		OpenglesRender stopped = new OpenglesRender(new GLSurfaceView(RuntimeEnvironment.getApplication()));
		GLSurfaceView fedSurface = new GLSurfaceView(RuntimeEnvironment.getApplication());
		OpenglesRender fed = new OpenglesRender(fedSurface);
		fedSurface.setRenderer(fed);
		for (OpenglesRender each : List.of(render, stopped, fed)) {
			each.mVideoState = OpenglesRender.VIDEO_STATE_PLAYING;
			each.addCheckCallback((branch, which) -> timeouts.add(which));
			each.startCheckThread();
		}
		stopped.mVideoState = OpenglesRender.VIDEO_STATE_STOP;
		long start = System.currentTimeMillis();
		// Stops at the first timeout or after 8 s; the time of the first timeout must fall between
		// 5 and 7 s.
		while (timeouts.isEmpty() && System.currentTimeMillis() - start < 8000) {
			fed.updateView(frame(4, 2, 0, 0, 0));
			Thread.sleep(20);
		}
		long elapsed = System.currentTimeMillis() - start;
		// Another 600 ms of feeding lets a late timeout from stopped or fed show up before the
		// list is checked.
		for (int i = 0; i < 30; i++) {
			fed.updateView(frame(4, 2, 0, 0, 0));
			Thread.sleep(20);
		}
		assertEquals(List.of(render), timeouts);
		assertTrue("after " + elapsed + " ms", elapsed > 5000 && elapsed < 7000);
	}
}
