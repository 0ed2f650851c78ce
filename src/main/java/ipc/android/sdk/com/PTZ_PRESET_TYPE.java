/*
 * Integer command codes for setting, clearing and going to PTZ presets.
 */
package ipc.android.sdk.com;

public class PTZ_PRESET_TYPE {
	/** 设置预置点 */
	public static final int SET_PRESET = 8;
	/** 清除预置点 */
	public static final int CLE_PRESET = 9;
	/** 转到预置点 */
	public static final int GOTO_PRESET = 39;
}
