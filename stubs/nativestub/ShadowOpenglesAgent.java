package nativestub;

import android.util.Log;

import com.android.opengles.OpenglesAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native GL renderer behind OpenglesAgent (library OpenglesAgent), run by
 * Robolectric as the shadow of its native methods. A renderer is not rebuilt here: this plain
 * stand-in keeps the viewport it was given and counts the frames it was asked to render.
 */
@Implements(OpenglesAgent.class)
public class ShadowOpenglesAgent {

	static final String TAG = "OpenglesAgent";

	public boolean ready;
	public int framesRendered;
	/** x, y, width and height of the last setViewPort. */
	public int[] viewport = new int[4];

	@Implementation
	protected boolean initGL(int branchNo) {
		ready = true;
		Log.i(TAG, "init, branch " + branchNo);
		return true;
	}

	@Implementation
	protected boolean realseGL(int branchNo) {
		ready = false;
		Log.i(TAG, "release, branch " + branchNo);
		return true;
	}

	@Implementation
	protected boolean setupGraphics(int w, int h, int branchNo) {
		Log.i(TAG, "setup " + w + "x" + h + ", branch " + branchNo);
		return true;
	}

	@Implementation
	protected void setViewPort(int x, int y, int w, int h, int branchNo) {
		viewport = new int[] {x, y, w, h};
	}

	@Implementation
	protected int renderFrame(byte[] frame, int w, int h, int branchNo) {
		framesRendered++;
		Log.i(TAG, "frame " + framesRendered + " " + w + "x" + h + ", branch " + branchNo);
		return 0;
	}
}
