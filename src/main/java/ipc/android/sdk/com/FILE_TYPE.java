/*
 * Integer codes 0 to 3 for the kind of file handled: log, recording, configuration and upgrade
 * files.
 */
package ipc.android.sdk.com;

public class FILE_TYPE {
	/**
	 * 日志文件
	 */
	public static final int LOG_FILE = 0;
	
	/**
	 * 录像文件
	 */
	public static final int RECORD_FILE = 1;
	
	/**
	 * 配置文件
	 */
	public static final int CONFIG_FILE = 2;
	
	/**
	 * 升级文件
	 */
	public static final int UPDATE_FILE = 3;
}
