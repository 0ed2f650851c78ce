/*
 * Lists the SDK's integer error codes as public static final ints; the class has no other members.
 * The codes form two blocks that each count up by exactly one per constant: -100 to -84, and
 * -9000002 to -8999966. Several meanings appear in both blocks under near-identical names, for
 * example XML format errors as -95 (ERR_XML_FORMAT_FAIL) and -8999981 (ERR_XML_FORMAT_ERROR), so a
 * caller must test for the exact constant its operation returns. None of the codes is zero or
 * positive.
 */
package ipc.android.sdk.com;

/**
 * Every member is a compile-time constant, so Java copies the values into the code that uses them;
 * a changed number is seen there only after that code is recompiled. No value repeats across the
 * two blocks, so each code maps back to exactly one name.
 */
public class ERROR_CODE {
	/**
	 * 设置网络失败, 即网络环境错误
	 */
	public static final int ERR_WSASETUP_FAIL = -100;

	/**
	 * 设置SSI参数失败
	 */
	public static final int ERR_SSI_INIT_FAIL = -99;
	
	/**
	 * 日志初始化失败
	 */
	public static final int ERR_SLOG_INIT_FAIL = -98;
	
	/**
	 * 创建任务失败
	 */
	public static final int ERR_CREATE_TASK_FAIL = -97;
	
	/**
	 * 参数无效
	 */
	public static final int ERR_PARAM_INVALID = -96;
	
	/**
	 * XML格式错误
	 */
	public static final int ERR_XML_FORMAT_FAIL = -95;
	
	/**
	 * 云台指令无效
	 */
	public static final int ERR_PTZ_CMD_INVALID = -94;
	
	/**
	 * 上传文件错误
	 */
	public static final int ERR_UPLOAD_FILE_ERROR = -93;
	
	/**
	 * 上传文件拒绝
	 */
	public static final int ERR_UPLOAD_FILE_REFUSE = -92;
	
	/**
	 * 下载文件拒绝
	 */
	public static final int ERR_DOWNLOAD_FILE_REFUSE = -91;
	
	
	
	/**
	 * 获取音频数据串口没有启动, 启动音频异常
	 */
	public static final int ERR_SERIAL_NOT_START = -90;
	
	/**
	 * 不允许回放
	 */
	public static final int ERR_NOT_ALLOW_REPLAY = -89;
	
	/**
	 * 摄像头设备未连接, 连接设备异常
	 */	
	public static final int ERR_DEV_NOT_CONNECTED = -88;
	
	/**
	 * 摄像头设备未登录, 打开视频异常, 关闭视频异常
	 */	
	public static final int ERR_DEV_NOT_LOGIN = -87;
	
	/**
	 * 不是回放模式, 暂停异常, 打开拖动异常, 关闭拖动异常
	 */	
	public static final int ERR_NOT_REPLAY_MODE = -86;
	
	/**
	 *播放动作执行失败, 播放动作异常
	 */	
	public static final int ERR_PLAY_ACTION = -85;

	/**
	 *音频已经启动, 启动音频异常, 重复启动音频
	 */	
	public static final int ERR_AUDIO_STARTED = -84;

	
	
	
	
	
	
   /**
	*没找到设备,startTalk方法
	*/
	public static final int ERR_NOT_FIND_DEVICE = -9000002;
	/**
	 * 打开音频采集卡失败
	 */
	public static final int ERR_OPEN_AUDIOCAPTURE_FAIL = -9000001;
	/**
	 * 启动音频采集卡失败
	 */
	public static final int ERR_START_AUDIOCAPTURE_FAIL = -9000000;
	
	/**
	 * 音频参数错误
	 */
	public static final int ERR_AUDIO_PARAM_ERROR = -8999999;
	
	/**
	 * 抓图类型错误
	 */
	public static final int ERR_MSGTYPE_ERROR = -8999998;
	
	/**
	 * 创建socket发生异常...
	 */
	public static final int ERR_INIT_SOCKET_ERROR = -8999997;
	
	/**
	 * 参数异常
	 */
	public static final int ERR_PARAM_ERROR = -8999996;
	
	/**
	 * 给定的通道和设置好的通道不匹配..
	 */
	public static final int ERR_NOT_DEV_EXIST = -8999995;
	
	/**
	 * 开启线程失败...
	 */
	public static final int ERR_START_THREADERROR = -8999994;
	
	/**
	 * 没找到对应的码流...
	 */
	public static final int ERR_NOT_FIND_STREAM = -8999993;
	
	/**
	 * 正在上传文件过程中执行上传文件操作异常
	 */
	public static final int ERR_ISUPLOADING_ERROR = -8999992;
	
	/**
	 * 正在下载文件过程中执行下载文件操作异常 
	 */
	public static final int ERR_ISDOWNLOADING_ERROR = -8999991;
	
	/**
	 * 音频已经启动,再启动音频异常...
	 */
	public static final int ERR_IS_STARTAUDIO_ERROR = -8999990;
	
	/**
	 * 结束播放视频异常, 没有初始化client...
	 * 结束播放...没有回复消息...
	 * 录像下载停止异常...当前不支持录像下载...
	 * 关闭拖动异常...没有拖动记录,不允许关闭拖动...
	 */
	public static final int ERR_ISFINISH_ERROR = -8999989;
	
	
	/**
	 * -8999988 sits in the unbroken run between ERR_ISFINISH_ERROR and ERR_PTZCMD_ACTION_ERROR and
	 * has no description of its own; its name is the only guide to its meaning.
	 */
	public static final int ERR_NOT_DOWNLOAD_MODE_ERROR = -8999988;
	
	/**
	 * ptz 指令类型错误
	 */
	public static final int ERR_PTZCMD_ACTION_ERROR = -8999987;
	
	/**
	 * 本地文件保存路径是文件...
	 */
	public static final int ERR_LOC_FILE_ERROR = -8999986;
	
	/**
	 * 当前不支持回放,无法打开拖动
	 */
	public static final int ERR_NOT_REPLAY_MODE_ERROR =  -8999985;
	
	/**
	 * 当前播放的动作无法再进行了...
	 */
	public static final int ERR_PLAY_ACTION_ERROR = -8999984;
	
	/**
	 * 当前不允许回放..无法打开拖动！
	 */
	public static final int ERR_NOT_ALLOW_REPLAY_ERROR = -8999983;
	
	/**
	 * 内存申请失败
	 */
	public static final int ERR_MEMORY_SIZE_ERROR = -8999982;
	
	/**
	 * XML数据格式错误
	 */
	public static final int ERR_XML_FORMAT_ERROR = -8999981;
	
	/**
	 * CreateMediaControlInfo创建control监控对象错误
	 */
	public static final int ERR_CREATE_SOCKET_ERROR = -8999980;
	
	
	/**
	 * -8999979 and -8999978 continue the run by one each and, like the entry above, carry no
	 * description.
	 */
	public static final int ERR_SEND_MODIFYCMD_ERROR = -8999979;
	
	public static final int ERR_NOT_STARTTALK_MODE_ERROR = -8999978;
	
	/**
	 * Opens the ERR_RECORD_ codes, which take the eleven consecutive values -8999977 through
	 * -8999967.
	 */
	public static final int ERR_RECORD_MEDIA_PARAM_ERROR = -8999977;
	
	/**
	 * 创建Record实例失败
	 */
	public static final int ERR_RECORD_CREATEERROR = -8999976;
	
	/**
	 * 已经录制
	 */
	public static final int ERR_RECORD_ISRECORDING = -8999975;
	
	/**
	 * 设置分段录像参数错误
	 */
	public static final int ERR_RECORD_FILEMAXSECONDS_ERROR = -8999974;
	
	/**
	 * 设置录像总秒数参数错误
	 */
	public static final int ERR_RECORD_ALLRECORDSECONDS_ERROR = -8999973;
	
	/**
	 * 没有录制
	 */
	public static final int ERR_RECORD_NOTRUNNING = -8999972;
	
	/**
	 * 入参mediaInfo参数错误
	 */
	public static final int ERR_RECORD_STREAMPARAM_ERROR = -8999971;
	
	/**
	 * 写入录像缓存buff异常
	 */
	public static final int ERR_RECORD_WRITETEMPBUFFER_ERROR = -8999970;
	
	/**
	 * 当前不支持单独录制流
	 */
	public static final int ERR_RECORD_ISNOTRECORDSTREAM_MODE = -8999969;
	
	/**
	 * 当前没有输入流模式
	 */
	public static final int ERR_RECORD_NOTINPUTSTREAM_MODE = -8999968;
	
	/**
	 * 设置录像文件保存路径错误
	 */
	public static final int ERR_RECORD_FILEPATH_ERROR = -8999967;
	
	/**
	 * DLL未初始化或者释放后再调用接口
	 */
	public static final int ERR_DLL_NOINITORRELEASE_ERROR = -8999966;
	
}
