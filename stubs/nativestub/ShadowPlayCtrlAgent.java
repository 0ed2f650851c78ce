package nativestub;

import android.util.Log;

import ipc.android.sdk.impl.PlayCtrlAgent;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native player behind PlayCtrlAgent (libraries TPlayer and PlayCtrlAgent), run
 * by Robolectric as the shadow of its native methods. The decoder and fisheye renderer are a plain
 * stand-in: they keep their state per port, readable through port(n), and log each step. Two small
 * jobs are done for real: G.711 A-law encoding of 16-bit PCM, and YUV 4:2:0 to RGB conversion.
 */
@Implements(PlayCtrlAgent.class)
public class ShadowPlayCtrlAgent {

	static final String TAG = "PlayCtrlAgent";

	/** What the player holds for one port. */
	public static class Port {
		public boolean streamOpen, playing;
		public int mode = 180, width, height, framesIn, framesShown, moves;
		public String devId;
		public float moveX, moveY, moveZ;
		byte[] newestFrame;
	}

	// The native library's state is global to the process, as these fields are.
	private static final Map<Integer, Port> sPorts = new HashMap<Integer, Port>();
	private static int sNextPort = 0;

	/** The state of port n, created on first use. */
	public static synchronized Port port(int n) {
		Port port = sPorts.get(n);
		if (port == null) {
			port = new Port();
			sPorts.put(n, port);
		}
		return port;
	}

	@Implementation
	protected int InitAgent(PlayCtrlAgent agent) {
		Log.i(TAG, "init");
		return 0;
	}

	@Implementation
	protected int FreeAgent() {
		synchronized (ShadowPlayCtrlAgent.class) {
			sPorts.clear();
		}
		Log.i(TAG, "free");
		return 0;
	}

	@Implementation
	protected int GetProtAgent() {
		synchronized (ShadowPlayCtrlAgent.class) {
			int n = ++sNextPort;
			port(n);
			Log.i(TAG, "port " + n);
			return n;
		}
	}

	@Implementation
	protected int OpenStreamAgent(int nPort, byte[] header, int nSize, int nBufPoolSize, int nStreamID) {
		Port port = port(nPort);
		synchronized (port) {
			port.streamOpen = true;
			port.newestFrame = null;
		}
		Log.i(TAG, "port " + nPort + ": stream open, header " + nSize + " bytes");
		return 0;
	}

	@Implementation
	protected int InputVideoDataAgent(int nPort, byte[] pBuf, int nSize, int nStreamID, int nVideoSeg) {
		Port port = port(nPort);
		synchronized (port) {
			if (!port.streamOpen) {
				return -1;
			}
			port.newestFrame = pBuf;
			port.framesIn++;
		}
		return 0;
	}

	@Implementation
	protected int PlayAgent(int nPort, int nFiles) {
		Port port = port(nPort);
		port.playing = true;
		Log.i(TAG, "port " + nPort + ": play");
		return 0;
	}

	@Implementation
	protected int StopAgent(int nPort) {
		port(nPort).playing = false;
		Log.i(TAG, "port " + nPort + ": stop");
		return 0;
	}

	@Implementation
	protected int FreeProtAgent(int nPort) {
		synchronized (ShadowPlayCtrlAgent.class) {
			sPorts.remove(nPort);
		}
		Log.i(TAG, "port " + nPort + ": freed");
		return 0;
	}

	@Implementation
	protected int InitFishEyeMode(int nPort, String sDevId, int x, int y, int nWidth, int nHeight, int nMode) {
		Port port = port(nPort);
		port.devId = sDevId;
		port.width = nWidth;
		port.height = nHeight;
		if (nMode != -1) {
			port.mode = nMode;
		}
		Log.i(TAG, "port " + nPort + ": fisheye " + sDevId + " " + nWidth + "x" + nHeight + " mode " + port.mode);
		return 0;
	}

	@Implementation
	protected int ChangeFishEyeMode(int nPort, int nMode) {
		port(nPort).mode = nMode;
		Log.i(TAG, "port " + nPort + ": fisheye mode " + nMode);
		return 0;
	}

	@Implementation
	protected int DoFishEyeMoveView(int nPort, float x, float y, float z) {
		Port port = port(nPort);
		port.moveX = x;
		port.moveY = y;
		port.moveZ = z;
		port.moves++;
		Log.i(TAG, "port " + nPort + ": move view " + x + "," + y + "," + z);
		return 0;
	}

	@Implementation
	protected int DisplayFishEyeVideoFrame(int nPort) {
		Port port = port(nPort);
		synchronized (port) {
			if (port.newestFrame == null) {
				return -1;
			}
			port.newestFrame = null;
			port.framesShown++;
		}
		Log.i(TAG, "port " + nPort + ": frame shown, " + port.framesShown + " of " + port.framesIn
				+ " in mode " + port.mode);
		return 0;
	}

	/** Encodes nLen 16-bit samples of pcm to G.711 A-law bytes in out. */
	@Implementation
	protected int G711EncodeAgent(byte[] out, short[] pcm, short nLen) {
		for (int i = 0; i < nLen; i++) {
			out[i] = alaw(pcm[i]);
		}
		return 0;
	}

	/** As G711EncodeAgent, one A-law byte in each short of out. */
	@Implementation
	protected int G711EncodeShortAgent(short[] out, short[] pcm, short nLen) {
		for (int i = 0; i < nLen; i++) {
			out[i] = alaw(pcm[i]);
		}
		return 0;
	}

	/** G.711 A-law: 13-bit magnitude in segments, with even bits inverted. */
	static byte alaw(short sample) {
		int pcm = sample >> 3;
		int sign = pcm >= 0 ? 0x80 : 0x00;
		int magnitude = pcm >= 0 ? pcm : -pcm - 1;
		int segment = 0;
		while (segment < 8 && magnitude > (0x20 << segment) - 1) {
			segment++;
		}
		int code;
		if (segment >= 8) {
			code = 0x7F;
		} else {
			code = (segment << 4) | ((segment < 2 ? magnitude >> 1 : magnitude >> segment) & 0x0F);
		}
		return (byte) ((sign | code) ^ 0x55);
	}

	/**
	 * Converts a YUV 4:2:0 planar frame (Y, then U, then V) of width x height to one RGB pixel an
	 * int; at 16 bits per pixel the colours keep 5, 6 and 5 bits.
	 */
	@Implementation
	protected int YUV2IntRGBAgent(int width, int height, byte[] yuv, int[] rgb, int bitsPerPixel) {
		int frame = width * height;
		int mask = bitsPerPixel == 16 ? 0xF8FCF8 : 0xFFFFFF;
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				int chroma = (row / 2) * (width / 2) + col / 2;
				int y = (yuv[row * width + col] & 0xFF) - 16;
				int u = (yuv[frame + chroma] & 0xFF) - 128;
				int v = (yuv[frame + frame / 4 + chroma] & 0xFF) - 128;
				int r = clamp((298 * y + 409 * v + 128) >> 8);
				int g = clamp((298 * y - 100 * u - 208 * v + 128) >> 8);
				int b = clamp((298 * y + 516 * u + 128) >> 8);
				rgb[row * width + col] = 0xFF000000 | (((r << 16) | (g << 8) | b) & mask);
			}
		}
		return 0;
	}

	private static int clamp(int value) {
		return value < 0 ? 0 : (value > 255 ? 255 : value);
	}
}
