/*
 * Integer action codes for replay playback control, each described by its comment. Values run 0 to
 * 7 and then 10 to 12, so they are not contiguous and cannot serve directly as dense array
 * indexes.
 */
package ipc.android.sdk.com;

public class REPLAY_IPC_ACTION {
	/** 播放 */
	public static final int ACTION_PLAY = 0;
	/** 暂停 */
	public static final int ACTION_PAUSE = 1;
	/** 继续播放 */
	public static final int ACTION_RESUME = 2;
	/** 快播 */
	public static final int ACTION_FAST = 3;
	/** 慢播 */
	public static final int ACTION_SLOW = 4;
	/** 设置播放帧数 */
	public static final int ACTION_SEEK = 5;
	/** 设置丢帧 */
	public static final int ACTION_FRAMESKIP = 6;
	/** 停止播放 */
	public static final int ACTION_STOP = 7;
	/** 截图 */
	public static final int ACTION_CAPIMG = 10;
	/** 输出声音 */
	public static final int ACTION_CHANGE_SOUND = 11;
	/** 接收码流类型 */
	public static final int ACTION_RECV_DECODEPARAM = 12;
}
