/*
 * Queues decoded frames and draws them on a GLSurfaceView through the native agent. A producer
 * calls updateView, which appends a FrameBuffer and asks for a render; onDrawFrame, on the GL
 * thread, takes the oldest frame, may turn it into a PNG snapshot, sets the viewport for the
 * current video mode and renders it, asking for another render while frames remain. start and
 * destory create and release the queue and agent. A separate checker thread counts 500 ms ticks
 * that updateView resets, and reports a stall through CheckCallback.
 */
package com.android.opengles;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.util.Log;
import android.view.View;

import ipc.android.sdk.impl.PlayCtrlAgent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OpenglesRender implements Renderer
{
	final String TAG = "OpenglesRender";

	/**
	 * 图像分支值
	 */
	public int mBranchNO = 0;

	/**
	 * Set after a frame is rendered and cleared when a stopped video blanks the screen; startShot
	 * refuses a request while it is false.
	 */
	private boolean m_isDrawFrame = false;

	/**
	 * @param 开启渲染
	 */
	private boolean mIsStartRender;

	/**
	 * @param 开启截图
	 */
	private boolean mIsStartShot;

	/**
	 * @param 截图文件名
	 */
	private String mShotFileName;

	/**
	 * @param 是否录像
	 */
	public boolean mIsRecording;
	/**
	 * Set by onSurfaceChanged and used by onDrawFrame as the target size for every frame.
	 */
	public int mViewWidth;
	public int mViewHeight;
	/**
	 * Extra offsets added only in custom mode; resetScaleInfo puts them back to zero.
	 */
	public int mStartX;
	public int mStartY;
	/**
	 * Custom-mode viewport size after bitmapScale is applied.
	 */
	public int mScaleBitmapW;
	public int mScaleBitmapH;
	public int mSrcBitmapW;
	public int mSrcBitmapH;
	/**
	 * Custom-mode fitted rectangle, kept before bitmapScale is applied.
	 */
	public float mTargetX;
	public float mTargetY;
	public float mTargetW;
	public float mTargetH;
	public final static int VIDEO_STATE_NONE = -1;
	public final static int VIDEO_STATE_STOP = 0;
	public final static int VIDEO_STATE_START = 1;
	public final static int VIDEO_STATE_PLAYING = 2;

	public final static int VIDEO_MODE_NONE = 0;
	public final static int VIDEO_MODE_FIT = 1;
	public final static int VIDEO_MODE_CENTER = 2;
	public final static int VIDEO_MODE_FILL = 3;
	public final static int VIDEO_MODE_CUSTOM = 4;
	private int mVideoMode = VIDEO_MODE_FIT;
	public boolean mIsStopVideo;
	/**
	 * Only the warning log in updateView reads this; the queue itself is not trimmed to it.
	 */
	private int m_max_frame_size = 3;
	private PlayCtrlAgent mPlayCtrlAgent;
	OpenglesAgent mOpenglesAgent;
	/**
	 * Multiplies the custom-mode viewport size; 1 leaves the fitted size unchanged.
	 */
	public float bitmapScale = 1.0f;

	private ISnapshotCallback m_snapshotCb;
	private CheckCallback mCheckCallback;

	/**
	 * Builds a fresh queue and agent, and thus calls initGL, when rendering is off or the agent
	 * was released; a second call while running does nothing.
	 */
	public void start()
	{
		if (!mIsStartRender || null == mOpenglesAgent)
		{
			mFrameVector = new Vector<FrameBuffer>();
			mOpenglesAgent = new OpenglesAgent(mBranchNO);
			mIsStartRender = true;
		}
	}

	/**
	 * The checker thread starts only in VIDEO_STATE_PLAYING and ends on VIDEO_STATE_STOP.
	 */
	public int mVideoState;

	/**
	 * Synchronized with onDrawFrame, so the queue and the agent are not taken away under a frame
	 * being drawn.
	 */
	public synchronized void destory()
	{
		mIsStartRender = false;
		if (mFrameVector != null)
		{
			mFrameVector.clear();
		}
		if (null != mOpenglesAgent)
		{
			// Releases the native side, then drops the reference so a later start() builds a new
			// agent.
			mOpenglesAgent.realseGL(mBranchNO);
			mOpenglesAgent = null;
		}
	}

	private GLSurfaceView mSurface;

	private Vector<FrameBuffer> mFrameVector;

	public OpenglesRender(GLSurfaceView surface)
	{
		this(surface, 0);
	}

	public OpenglesRender(GLSurfaceView surface, int branchNo)
	{
		mSurface = surface;
		mBranchNO = branchNo;
		start();
	}

	@Override
	public synchronized void onDrawFrame(GL10 gl)
	{
		Log.i(TAG, System.currentTimeMillis() + "-OpenglesRender@onDrawFrame:"

		+ mBranchNO + ", "

		+ "" + "FrameSize="

		+ mFrameVector.size() + ",mIsStartRender=" + mIsStartRender + ",mIsStopVideo" + mIsStopVideo
		);
		long start = System.currentTimeMillis();

		if (mIsStartRender && mFrameVector != null && mFrameVector.size() > 0)
		{
			if (mIsStopVideo)// 停止视频后的黑屏处理
			{
				// Drops every queued frame and returns before anything is rendered.
				mFrameVector.clear();
				// 设置画布底色为黑色，也就是清屏
				gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
				mSurface.setBackgroundColor(Color.BLACK);
				m_isDrawFrame = false;
				return;
			}

			// Oldest frame first; the frame leaves the queue even if the snapshot below fails.
			FrameBuffer fb = mFrameVector.remove(0);
			if (mIsStartShot && null != fb)
			{
				try
				{
					Log.e(TAG, "startShot...begin");

					int w = fb.width;// 解码的图像宽高
					int h = fb.height;
					// Two ints per pixel, twice what setPixels reads: 640x480 gives 614400 ints,
					// of which 307200 are used.
					int size = w * h * 16 / 8;
					int[] rgbByte = new int[size];

					if (null == mPlayCtrlAgent)
					{
						mPlayCtrlAgent = PlayCtrlAgent.getInstance();
					}

					// 开始转码
					mPlayCtrlAgent.YUV2IntRGBAgent(w, h, fb.fData, rgbByte, 16);// 最后一个参数为每个像素点占位的位数，模式为16位即5+6+5
					// True whenever w*h is positive.
					if (rgbByte.length > 0)// 开始截图
					{
						Log.e(TAG, "startShot@setdata...begin");
						
						Bitmap bitmap = Bitmap.createBitmap(w, h, Config.RGB_565);
						bitmap.setPixels(rgbByte, 0, w, 0, 0, w, h);
						boolean saved = savePicture(bitmap, mShotFileName);
						bitmap.recycle();
						rgbByte = null;
						
						if (null != m_snapshotCb)
						{
							// The callback gets the file name on success and null when savePicture
							// failed.
							m_snapshotCb.onResult(saved ? mShotFileName : null);
						}
						
						Log.e(TAG, "startShot@setdata...end");
					}
				}
				catch (java.lang.OutOfMemoryError error)
				{
					System.gc();
					Log.e(TAG, "OpenglesRender@doH264Decode.mIsStartShot-->memory overflow");
					error.printStackTrace();
					// Returns with mIsStartShot still set and this frame not rendered, so the next
					// drawn frame tries the snapshot again.
					return;
				}
				mIsStartShot = false;
				Log.e(TAG, "startShot...end");
			}

			// The viewport is recomputed for each frame, so a new video mode or view size applies
			// from the next frame.
			onDrawByVideoMode(mViewWidth, mViewHeight, fb.width, fb.height);
			
			Log.i(TAG,"call renderFrame,mBranchNO"+mBranchNO);
			mOpenglesAgent.renderFrame(fb.fData, fb.width, fb.height, mBranchNO);
			fb = null;
			long end = System.currentTimeMillis();
			Log.i(TAG, System.currentTimeMillis() + "-onShow:size=" + mFrameVector.size() + ",showTime=" + (end - start) + "ms");
			// 如果列表中还有数据，继续画
			if (mFrameVector.size() > 0 && mIsStartRender)
			{
				// Each call renders one frame, so this keeps draining the queue one render request
				// at a time.
				mSurface.requestRender();
			}
			m_isDrawFrame = true;

		}
	}

	public void onSurfaceChanged(GL10 gl, int w, int h)
	{
		// resetScaleInfo zeroes the offsets first, so the initial viewport covers the whole new
		// view from (0,0).
		mViewWidth = w;
		mViewHeight = h;
		resetScaleInfo();
		if (null != mOpenglesAgent)
		{
			mOpenglesAgent.setupGraphics(mViewWidth, mViewHeight, mBranchNO);
			mOpenglesAgent.setViewPort(mStartX, mStartY, mViewWidth, mViewHeight, mBranchNO);
		}
	}

	public void onDrawByVideoMode(int viewWidth, int viewHeight, int bitmapW, int bitmapH)
	{
		onDrawByVideoMode(viewWidth, viewHeight, bitmapW, bitmapH, getVideoMode());
	}
	
	/**
	 * 字符串拼接
	 * @param split
	 * @param objs
	 * @return
	 */
	public String concatString(String split, Object... objs)
	{
		if(objs == null)
		{
			return null;
		}
		
		int size = objs.length;
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < size - 1; i++)
		{
			sb.append(objs[i]);
			sb.append(split);
		}
		sb.append(objs[size - 1]);
		return sb.toString();
	}

	/**
	 * @param viewWidth
	 *            当前显示容器的宽度
	 * @param viewHeight
	 *            当前显示容器的高度
	 * @param bitmapW
	 *            当前解码图片的宽度
	 * @param bitmapH
	 *            当前解码图片的高度
	 * @param mode
	 *            视频显示模式(VIDEO_MODE_*)
	 */
	public void onDrawByVideoMode(int viewWidth, int viewHeight, int bitmapW, int bitmapH, int mode)
	{
		if (null == mOpenglesAgent)
		{
			return;
		}
		Log.i("OpenglesRender", "onDrawByVideoMode:viewW=" + viewWidth + ",viewH=" + viewHeight

		+ ",bitmapW=" + bitmapW + ",bitmapH=" + bitmapH

		+ ",videoMode" + mode);
		// NONE and CENTER share one branch; any unknown mode leaves the viewport as it was.
		switch (mode)
		{
		case VIDEO_MODE_NONE:
		case VIDEO_MODE_CENTER:
			// Centers the frame at its own size: view 1280x720 and frame 640x480 give start
			// (320,120), size 640x480; a frame larger than the view starts at 0 and is clamped to
			// the view size.
			float startX = (viewWidth > bitmapW ? Math.abs(viewWidth - bitmapW) : 0) / 2;
			float startY = (viewHeight > bitmapH ? Math.abs(viewHeight - bitmapH) : 0) / 2;
			float drawBitmapW = startX + bitmapW > viewWidth ? viewWidth : bitmapW;
			float drawBitmapH = startY + bitmapH > viewHeight ? viewHeight : bitmapH;
			Log.i("VideoMode", "[" + "NO:" + mBranchNO + "---->" + "x,y,w,h:" +
					this.concatString(",", startX, startY, drawBitmapW, drawBitmapH) + "]");
			mOpenglesAgent.setViewPort((int) startX, (int) startY, (int) drawBitmapW, (int) drawBitmapH, mBranchNO);
			break;
		// Scales by the smaller ratio to keep the aspect: view 1280x720 and frame 640x480 give
		// scale 1.5 and 960x720; 1280/960 > 720/720, so x = 160, y = 0, and the viewport, inset
		// one pixel per side, is (161,1,958,718).
		case VIDEO_MODE_FIT:
			float scaleW = viewWidth / (float) bitmapW;
			float scaleH = viewHeight / (float) bitmapH;
			float scale = scaleW < scaleH ? scaleW : scaleH;
			float newW = scale * bitmapW;
			float newH = scale * bitmapH;
			float x = 0;
			float y = 0;
			if (viewWidth / newW > viewHeight / newH)
			{
				x = (viewWidth - newW) / 2;
			}
			else
			{
				y = (viewHeight - newH) / 2;
			}
			Log.i("VideoMode", "[" + "NO:" + mBranchNO + "---->" + "x,y,w,h:" +
					this.concatString(",", 1 + x, 1 + y, x + newW - 2, y + newH - 2) + "]");
			mOpenglesAgent.setViewPort((int) (1 + x), (int) (1 + y), (int) (-2 + newW), (int) (-2 + newH), mBranchNO);
			break;
		case VIDEO_MODE_FILL:
			Log.i("VideoMode", "[" + "NO:" + mBranchNO + "---->" + "x,y,w,h:" +
					this.concatString(",", 0, 0, viewWidth, viewHeight) + "]");
			// Stretches the frame over the whole view, ignoring its aspect.
			mOpenglesAgent.setViewPort(0, 0, viewWidth, viewHeight, mBranchNO);
			break;
		// Same fit as FIT, but it keeps the result in the target fields and then applies
		// bitmapScale and the mStartX/mStartY offsets: with scale 2 the 960x720 example gives
		// 1916x1436.
		case VIDEO_MODE_CUSTOM:
			float scaleW2 = viewWidth / (float) bitmapW;
			float scaleH2 = viewHeight / (float) bitmapH;
			float scale2 = scaleW2 < scaleH2 ? scaleW2 : scaleH2;
			float newW2 = scale2 * bitmapW;
			float newH2 = scale2 * bitmapH;
			// These are the x and y declared in the FIT case; the switch body is one scope, so
			// they are reassigned here.
			x = 0;
			y = 0;
			if (viewWidth / newW2 > viewHeight / newH2)
			{
				x = (viewWidth - newW2) / 2;
			}
			else
			{
				y = (viewHeight - newH2) / 2;
			}

			mTargetX = x;
			mTargetY = y;
			mTargetW = newW2;
			mTargetH = newH2;
			mSrcBitmapW = bitmapW;
			mSrcBitmapH = bitmapH;
			int w = (int) ((newW2 - 2) * bitmapScale);
			int h = (int) ((newH2 - 2) * bitmapScale);
			mScaleBitmapW = w;
			mScaleBitmapH = h;
			mOpenglesAgent.setViewPort((int) (1 + x + mStartX), (int) (1 + y + mStartY), mScaleBitmapW, mScaleBitmapH,
					mBranchNO);
			break;
		default:
			break;
		}
	}

	public void resetScaleInfo()
	{
		bitmapScale = 1f;
		mStartY = 0;
		mStartX = 0;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
	}

	/**
	 * Only changes the threshold of the warning in updateView.
	 */
	public void setMaxFrameBufferSize(int size)
	{
		m_max_frame_size = size;
	}

	public void updateView(FrameBuffer data)
	{

		Log.i(TAG, System.currentTimeMillis() + "-updateView, FrameSize=" + mFrameVector.size());
		// Logs a warning only; the frame is still queued.
		if (mFrameVector.size() > m_max_frame_size)
		{
			Log.w(TAG, "updateView, FrameSize > " + m_max_frame_size + ",FrameSize=" + mFrameVector.size());
		}

		if (mIsStartRender)
		{
			// A null frame queues nothing and leaves the timeout count alone, yet still asks for a
			// render.
			if (null != data)
			{
				mFrameVector.add(data);
				// A received frame starts the receive-timeout count again.
				mTimeOutNums = 0;
			}
			mSurface.requestRender();
		}
	}

	/**
	 * Returns whether the file was written; the stream is closed either way.
	 */
	public boolean savePicture(Bitmap bt, String filename)
	{
		Log.d(TAG, "savePicture,fileName=" + filename);
		// An empty file name or a null bitmap returns false without touching the file system.
		if (null != bt && !"".equals(filename))
		{
			try (FileOutputStream out = new FileOutputStream(filename))
			{
				// PNG is lossless, so Bitmap.compress ignores the quality value.
				bt.compress(CompressFormat.PNG, 75, out);
				out.flush();
				out.close();
				Log.d(TAG, "savePicture succeed,fileName=" + filename);
				return true;
			}
			catch (IOException e)
			{
				Log.d(TAG, "savePicture exception,fileName=" + filename);
				e.printStackTrace();
			}
		}
		return false;
	}

	public boolean startShot(String fileName)
	{
		// Only records the request; the next onDrawFrame that has a queued frame writes the file
		// and resets the flag.
		if (!m_isDrawFrame)
		{
			return false;
		}

		mIsStartShot = true;
		mShotFileName = fileName;
		return true;
	}

	public void setSnapshotCallback(ISnapshotCallback cb)
	{
		m_snapshotCb = cb;
	}

	public int getVideoMode()
	{
		return mVideoMode;
	}

	public void setVideoMode(int videoMode)
	{
		mVideoMode = videoMode;
	}

	public interface ISnapshotCallback
	{
		/** filePath is null when the file could not be written. */
		void onResult(String filePath);
	}

	public interface CheckCallback
	{
		public void recvDataTimout(int branchNO, OpenglesRender render);
	}

	public GLSurfaceView getSurface()
	{
		return mSurface;
	}

	/**
	 * False when no surface is set or it is hidden or gone.
	 */
	public boolean isSurfaceVisible()
	{
		return (null != mSurface && mSurface.getVisibility() == View.VISIBLE);
	}

	public int getFrameBufferSize()
	{
		return mFrameVector.size();
	}

	/*----------------------------------------检测处理模块(开始)----------------------------------------*/
	/**
	 * 最大超时时间5秒
	 */
	private final int MAX_TIME_OUT = 5;

	/**
	 * 检测时间间隔
	 */
	private final int CHECK_INTERVAL_TIME = 500;

	/**
	 * The count must exceed this, so 11 ticks are needed.
	 */
	private final int MAX_TIMEOUT_NUMS = 10;

	/**
	 * Written by the checker thread and reset by updateView on another thread.
	 */
	private int mTimeOutNums = 0;
	private Thread mCheckThread;
	private boolean mIsStartCheck;

	public void addCheckCallback(CheckCallback callback)
	{
		mCheckCallback = callback;
	}

	/**
	 * 开启接收检测线程
	 */
	public void startCheckThread()
	{
		// Starts nothing unless the state is PLAYING and no checker is running.
		if (mVideoState != VIDEO_STATE_PLAYING)
		{
			return;
		}

		if (null == mCheckThread)
		{
			mIsStartCheck = true;
			mTimeOutNums = 0;
			mCheckThread = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					checkTimeOut();
				}
			});
			mCheckThread.start();
		}
	}

	/**
	 * 关闭检测线程
	 */
	public void stopCheckTread()
	{
		// The checker calls this on itself too; its own interrupt status is then set but it breaks
		// out right after.
		if (null != mCheckThread)
		{
			mCheckThread.interrupt();
			mIsStartCheck = false;
			mTimeOutNums = 0;
			mCheckThread = null;
		}
	}

	/**
	 * 检查设备视频接收是否超时
	 */
	public void checkTimeOut()
	{
		while (mIsStartCheck)
		{
			// The counter rises every 500 ms and updateView resets it on each frame, so the
			// callback fires after 11 ticks without frames, about 5.5 s.
			if (mTimeOutNums > MAX_TIMEOUT_NUMS)
			{
				// 接收超时回调
				if (null != mCheckCallback)
				{
					mCheckCallback.recvDataTimout(mBranchNO, this);
				}
				// The callback fires at most once per checker; monitoring resumes only after
				// another startCheckThread.
				stopCheckTread();
				break;
			}
			else
			{
				// Any state other than STOP counts as waiting for data; STOP ends the checker
				// without a callback.
				if (mVideoState != VIDEO_STATE_STOP)
				{
					mTimeOutNums++;
					try
					{
						Thread.sleep(CHECK_INTERVAL_TIME);
					}
					catch (InterruptedException e)
					{
						// Interrupted by stopCheckTread: this checker ends, even if a new one starts.
						break;
					}
				}
				else
				{
					stopCheckTread();
					break;
				}
			}
		}
	}
	/*----------------------------------------检测处理模块(结束)----------------------------------------*/
}
