/*
 * Declares the native calls of the OpenglesAgent library, which the static block loads when the
 * class is first used; building an agent runs initGL with the given branch number.
 */
package com.android.opengles;

public class OpenglesAgent {

	static {
		System.loadLibrary("OpenglesAgent");

	}

	public native boolean setupGraphics(int w, int h,int mBranchNo);

	public OpenglesAgent(int mBranchNo) {
		initGL(mBranchNo);
	}

	public native void setViewPort(int start_x, int start_y, int w, int h,int mBranchNo);

	public native int renderFrame(byte[] frameByte, int w, int h, int mBranchNo);

	public native int renderYUVFrame(byte[] y, byte[] u, byte[] v, int w, int h, int mBranchNO);

	public native void setYuvFormat(int w, int h);

	public native boolean initGL(int masterNo);

	public native boolean realseGL(int masterNo);
}
