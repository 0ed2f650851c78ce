/*
 * Wraps a native playback library as a process-wide singleton. The static block loads two native
 * libraries. getInstance creates the one object and calls InitAgent on it whenever m_is_free shows
 * it is not initialised. free calls FreeAgent and sets the flag back, so the next getInstance
 * re-initialises the same object. decDataCallBack forwards decoded frame data to the registered
 * IPlayCtrlAgentCB, and most other native methods take an integer port as their first argument.
 */
package ipc.android.sdk.impl;

/**
 * 播放相关类
 * 
 */
public class PlayCtrlAgent {

	/**
	 * 回调
	 */
	private IPlayCtrlAgentCB mIPlayCtrlAgentCB = null;
	private static PlayCtrlAgent sPlayCtrlAgent = null;
	/**
	 * Starts true, so the first getInstance call runs InitAgent. While it is true, decDataCallBack
	 * drops frames by returning -100.
	 */
	private static boolean m_is_free = true;

	static {

		System.loadLibrary("TPlayer");
		System.loadLibrary("PlayCtrlAgent");
	}

	/**
	 * 获取实例
	 * 
	 * @return 实例类
	 */
	public static PlayCtrlAgent getInstance() {

		if (sPlayCtrlAgent == null) {

			// free never clears sPlayCtrlAgent, so this one object is reused across every free and
			// re-init cycle.
			sPlayCtrlAgent = new PlayCtrlAgent();
		}

		if (m_is_free) {
			// Runs again after each free(). Its return value is ignored.
			sPlayCtrlAgent.InitAgent(sPlayCtrlAgent);
			m_is_free = false;
		}

		return sPlayCtrlAgent;
	}

	public void free() {

		if (sPlayCtrlAgent != null) {

			sPlayCtrlAgent.FreeAgent();
			m_is_free = true;
			// The listener is cleared, so it must be set again after the next getInstance.
			mIPlayCtrlAgentCB = null;
		}
	}

	public void setIPlayCtrlAgentCB(IPlayCtrlAgentCB iPlayCtrlAgentCB) {

		this.mIPlayCtrlAgentCB = iPlayCtrlAgentCB;
	}

	/**
	 * Returns -100 when the agent is freed or no listener is set. Otherwise it passes every
	 * argument unchanged to decDataCB and returns that result.
	 */
	private int decDataCallBack(int nHandle, byte[] pBuffer, int nLen,
			int nWidth, int nHeight, int nStamp, int nType, int nFrameRate,
			int dwUser, byte[] nReserved) {

		if (m_is_free) {
			return -100;
		}
		
		// Read once, as free() may clear the field on another thread meanwhile.
		IPlayCtrlAgentCB iPlayCtrlAgentCB = this.mIPlayCtrlAgentCB;
		if (iPlayCtrlAgentCB == null) {
			return -100;
		}

		return iPlayCtrlAgentCB.decDataCB(nHandle, pBuffer, nLen,
				nWidth, nHeight, nStamp, nType, nFrameRate, dwUser, nReserved);
	}

	public native int InitAgent(PlayCtrlAgent agent);
	
	public native int FreeAgent();
	public native int GetProtAgent();
	public native int FreeProtAgent(int nPort);
	private native int SetDecCallBackAgent(int nPort, byte[] pFun);
	
	public native int OpenStreamAgent(int nPort, byte[] pFileHdrBuf, int nSize, int nBufPoolSize, int nStreamID);
	public native int InputVideoDataAgent(int nPort, byte[] pBuf, int nSize, int nStreamID, int nVideoSeg);
	public native int InputAudioDataAgent(int nPort, byte[] pBuf, int nSize, int nStreamID);
	
	public native int PlayAgent(int nPort, int nFiles);
	public native int StopAgent(int nPort);
	
	public native int YUV2RGBAgent(int nPort, int nType, byte[] YUVData, byte[] RGBData, int nRGBLen);
	public native int YUV2IntRGBAgent(int nPort, int nType, byte[] YUVData, int[] RGBData, int nRGBLen);
	public native int G711EncodeAgent(byte[] pBuf, short[] pOut, short nLen);
	public native int G711EncodeShortAgent(short[] pBuf, short[] pOut, short nLen);

	public native int InitFishEyeMode(int nPort, String sDevId, int nX, int nY, int nWidth, int nHeight, int nMode);
	public native int ChangeFishEyeMode(int nPort, int nMode);
	public native int DoFishEyeMoveView(int nPort, float x, float y, float z);
	public native int DisplayFishEyeVideoFrame(int nPort);
	
	public interface IPlayCtrlAgentCB {
		public int decDataCB(int nHandle, byte[] pBuffer, int nLen, int nWidth,
				int nHeight, int nStamp, int nType, int nFrameRate, int dwUser,
				byte[] nReserved);
	}

}
