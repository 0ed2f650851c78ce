/*
 * Gathers the fixed numbers and strings that the SDK classes share: byte lengths for fields in
 * binary records, alarm, event and message codes, error codes for each kind of request, and PTZ
 * command words. Almost every member is a compile-time constant, so Java copies its value into
 * each class that uses it, and those classes must be rebuilt to see a changed value. Two boolean
 * flags are plain mutable statics and act as process-wide switches. Codes in different groups
 * reuse the same numbers, so a value only has meaning together with the group it came from.
 */
package ipc.android.sdk.com;

/**
 * All members are static, so the class carries no instance state and is used only through its
 * name.
 */
public class SDK_CONSTANT {
	/**
	 * 消息ID定义
	 * */
	public final static int TPS_MSG_BASE = 8192;
	public final static int VS_DEV_ID_LEN = 32;	
	public final static int SZ_INFO_LEN = 512; // 状态信息定义

	/**
	 * TPS_AUDIO_PARAM pads its encoder name to this length when writing but reads a literal 32
	 * bytes when decoding, so the two layouts agree only while this stays 32.
	 */
	public final static int MAX_VIDEO_AUDIO_CODEC_LEN = 32; // 视频/音频编码方式字串限定32字节
	public final static int MAX_VIDEO_CONFIG_LEN = 256; // 视频编码配置字串限定256字节

	/**
	 * The high bit is clear, so the value stays positive as a Java int; four header bytes read
	 * with the opposite ByteBuffer order come out reversed and will not equal it.
	 */
	public final static int VIDEO_FRAME_HEADER_FLAG = 0x1A2B3C4D; // 视频帧头标志
	
	
	public final static int DEFAULT_PTZ_DELAYED = 3000;//默认延迟
	public final static int DEFAULT_AUDIO_SAMPLE_SIZE =1024;//音频包默认大小应该为1024

	/**
	 * Codec names are plain strings; compare them with equals rather than ==, because names built
	 * from received bytes are new String objects.
	 */
	public final static String AUDIO_TYPE_G711 = "G711";
	public final static String AUDIO_TYPE_PCMU = "PCMU";
	public final static String AUDIO_TYPE_AAC = "AAC";
	
	/**
	 * 报警信息条目数量
	 */
	public static final int MAX_ALARM_DATA = 128;
	
	public static final int MAX_IP_NAME_LEN = 256;//域名最大256个字节

	public static final int MAC_ADDRESS_LEN = 256;//DDNS地址

	public static final int MAX_IPC_SERIALNUMBER = 32; //32字节的设备序列号

	public static final int MAX_DEVICETYPE_LEN_NETSDK = 128;	//设备型号字符串

	public static final int GROUP_NAME_MAX_LEN = 32;			// 当前用户隶属的组最大字节数

	/* 用户状态：0-已登录；1-已注销；2-已禁止；3-为管理员；4-为操作员 */
	public static final int ACCOUNT_STATUS_MAX_LEN = 8;

	public static final int ACCOUNT_NAME_MAX_LEN = 40;

	public static final int ACCOUNT_PASSWORD_MAX_LEN = 40;

	public static final int MAX_ACCOUNT_COUNT = 20;

	public final static int SERIALNO_LEN = 48;

	public final static int MAX_VIDEO_CHAN = 16;

	public final static int MAX_CYCLE_CHAN = 16;
	public static final int DEV_FILE_LEN=1024;
	
	/**
	 * Not final, so any code in the process can change it at runtime and every reader sees the
	 * shared value; it starts false. It is neither volatile nor guarded, so a change made on one
	 * thread is not guaranteed to be seen at once by another.
	 */
	public static boolean IS_CHECK_DEVICE_ONLINE = false; //批量在线查询设备是否在线返回，打开为true
	/**
	 * Mutable and shared in the same way as the flag above, but it starts true.
	 */
	public static boolean IS_DEVICE_LIST_EXPAND = true;// 设备显示是否展开
	
	
	
	/**
	 * TPS 服务器信息
	 */

	static public final int TPS_ALARM_NONE = 0;
	static public final int TPS_ALARM_FIRE = 1; /* 火灾报警 */
	static public final int TPS_ALARM_SMOKE = 2; /* 烟雾报警 */
	static public final int TPS_ALARM_INFRARED = 3; /* 幕帘报警 */
	static public final int TPS_ALARM_GAS = 4; /* 煤气报警 */
	static public final int TPS_ALARM_TEMPERATURE = 5; /* 温度检测报警 */
	static public final int TPS_ALARM_GATING = 6; /* 门磁报警 */
	static public final int TPS_ALARM_MANUAL = 7; /* 手动报警 */
	static public final int TPS_ALARM_FRAME_LOST = 8; /* 帧率降低报警 */
	static public final int TPS_ALARM_MOTION = 9; /* 移动侦测 */
	static public final int TPS_ALARM_MASKED = 10; /* 镜头遮挡报警 */
	static public final int TPS_ALARM_LINKDOWN = 21; /* 网线断开报警 */
	static public final int TPS_ALARM_LINKUP = 22; /* 网线连接报警 */
	static public final int TPS_ALARM_USB_PLUG = 23; /* USB 插入报警 */
	static public final int TPS_ALARM_USB_UNPLUG = 24; /* USB 拔出报警 */
	/**
	 * Plug and unplug codes come in pairs for each card slot (25/26, 27/28); the low-free-space
	 * codes follow at 29–31 in the order USB, SD0, SD1.
	 */
	static public final int TPS_ALARM_SD0_PLUG = 25;
	static public final int TPS_ALARM_SD0_UNPLUG = 26;
	static public final int TPS_ALARM_SD1_PLUG = 27;
	static public final int TPS_ALARM_SD1_UNPLUG = 28;
	static public final int TPS_ALARM_USB_FREESPACE_LOW = 29; /* USB可用空间满 */
	static public final int TPS_ALARM_SD0_FREESPACE_LOW = 30;
	static public final int TPS_ALARM_SD1_FREESPACE_LOW = 31;

	/**
	 * Codes 32–34 cover video loss, cover and motion for the video input.
	 */
	static public final int TPS_ALARM_VIDEO_LOST = 32; /* 视频丢失 */
	static public final int TPS_ALARM_VIDEO_COVERD = 33; /* 视频遮挡 */
	static public final int TPS_ALARM_MOTION_DETECT = 34; /* 移动侦测 */

	static public final int TPS_ALARM_GPIO3_HIGH2LOW = 35; /* GPIO3电平由高变低事件 */
	static public final int TPS_ALARM_GPIO3_LOW2HIGH = 36; /* GPIO3电平由低变高事件 */
	static public final int TPS_ALARM_STORAGE_FREESPACE_LOW = 37; /* 存储空间满 */
	static public final int TPS_ALARM_RECORD_START = 38; /* 开始录象 */
	static public final int TPS_ALARM_RECORD_FINISHED = 39; /* 结束录象 */
	static public final int TPS_ALARM_RECORD_FAILED = 40; /* 录象失败 */
	static public final int TPS_ALARM_GPS_INFO = 41; /* GPS定位信息 */
	static public final int TPS_ALARM_EMERGENCY_CALL = 42; /* 紧急呼叫信息 */
	static public final int TPS_ALARM_JPEG_CAPTURED = 43; /* JPEG抓拍完成 */
	static public final int TPS_ALARM_RS485_DATA = 44; /* buzz230外设传感器信息 */
	static public final int TPS_ALARM_SAME_IP = 45; /* 存在相同IP */

	// 机芯报警
	public static final int TPS_ALARM_TST_NO = 61;
	public static final int TPS_ALARM_TST_DISKFULL = 62;
	public static final int TPS_ALARM_TST_DISKERROR = 63;
	public static final int TPS_ALARM_TST_RETICLEDISCONNECT = 64;
	public static final int TPS_ALARM_TST_IPCONFLICT = 65;
	public static final int TPS_ALARM_TST_ILLEGEACCESS = 66;
	public static final int TPS_ALARM_TST_VIDEOSTANDARDEXCEPTION = 67;
	public static final int TPS_ALARM_TST_VIDEOEXCEPTION = 68;
	public static final int TPS_ALARM_TST_ENCODEERROR = 69;
	public static final int TPS_ALARM_TST_TST_NO = 70;
	public static final int TPS_ALARM_TST_TST_IN = 71;
	public static final int TPS_ALARM_TST_TST_MOTION = 72;
	public static final int TPS_ALARM_TST_TST_VIDEOLOSS = 73;
	public static final int TPS_ALARM_TST_TST_EXCEPION = 74;
	public static final int TPS_ALARM_TST_TST_MASK = 75;
	
	
	/**
	 * Event codes have their own numbering from 0 to 18, so they overlap the alarm codes. For
	 * example, 7 is TPS_EVENT_RECORD_START here but TPS_ALARM_MANUAL above, so a raw number has to
	 * be read against the table it belongs to.
	 */
	public static final int TPS_EVENT_NONE   					        =  0;
	public static final int TPS_EVENT_USB_PLUGIN 						=  1;//USB插入
	public static final int TPS_EVENT_USB_UNPLUG 						=  2;
	public static final int TPS_EVENT_SD1_PLUGIN 						=  3;
	public static final int TPS_EVENT_SD1_UNPLUG 						=  4;
	public static final int TPS_EVENT_SD2_PLUGIN 						=  5;
	public static final int TPS_EVENT_SD2_UNPLUG 						=  6;
	public static final int TPS_EVENT_RECORD_START 					    =  7; // 开始录像  
	public static final int TPS_EVENT_RECORD_FINISHED 					=  8;
	public static final int TPS_EVENT_RECORD_FILE_REMOVED 			    =  9;
	public static final int TPS_EVENT_RECORD_DIR_REMOVED 			    =  10;
	public static final int TPS_EVENT_START_UPDATE_FIRMWARE 	        =  11;
	public static final int TPS_EVENT_UPDATE_FIRMWARE_OK 			    =  12;
	public static final int TPS_EVENT_UPDATE_FIRMWARE_FAILED 			=  13;
	public static final int TPS_EVENT_UPDATE_CONFIG_OK 				    =  14;
	public static final int TPS_EVENT_UPDATE_CONFIG_FAILED 			    =  15;
	public static final int TPS_EVENT_REBOOT 						    =  16;
	public static final int TPS_EVENT_GPS_INFO 						    =  17;
	public static final int TPS_EVENT_OTHER                              =  18;
	
	/**
	 * The first message ID is 8193, one above TPS_MSG_BASE. IDs stay consecutive through this
	 * whole block, so each number maps to exactly one name.
	 */
	public static final int TPS_MSG_NOTIFY_LOGIN_OK             = 8193;
	public static final int TPS_MSG_NOTIFY_LOGIN_FAILED         = 8194;
	public static final int TPS_MSG_NOTIFY_DEV_DATA             = 8195;
	public static final int TPS_MSG_RSP_ADDWATCH                = 8196;
	public static final int TPS_MSG_RSP_PTZREQ                  = 8197;
	public static final int TPS_MSG_RSP_PTZACTION               = 8198;
	public static final int TPS_MSG_RSP_TALK                    = 8199;
	public static final int TPS_MSG_RSP_TALK_CLOSE              = 8200;
	public static final int TPS_MSG_NOTIFY_CONFIG_CHANGED       = 8201;
	public static final int TPS_MSG_ALARM                       = 8202;
	public static final int TPS_MSG_EVENT                       = 8203;
	public static final int TPS_MSG_P2P_INIT_FAILED             = 8204;
	public static final int TPS_MSG_P2P_SELF_ID                 = 8205;
	public static final int TPS_MSG_P2P_CONNECT_OK              = 8206;  //用于检测P2P连接状态
	public static final int TPS_MSG_REC_STOP                    = 8207;

	/**
	 * Alert-device messages take 8208–8216; the list request has separate IDs for failure (8210)
	 * and success (8211) instead of one ID carrying a result.
	 */
	public static final int TPS_MSG_RSP_START_ALERTOR_BIND      = 8208;
	public static final int TPS_MSG_RSP_STOP_ALERTOR_BIND       = 8209;
	public static final int TPS_MSG_RSP_GET_ALERTOR_LIST_FAILED = 8210; // 相应
																		// 报警设备列表请求失败
	public static final int TPS_MSG_RSP_GET_ALERTOR_LIST_OK     = 8211; // 相应
																		// 报警设备列表请求成功
	public static final int TPS_MSG_RSP_DEL_ALERTOR_BIND        = 8212;

	public static final int TPS_MSG_RSP_SECURITY_SET            = 8213;
	public static final int TPS_MSG_RSP_ALERTOR_ALIAS_SET       = 8214;
	public static final int TPS_MSG_RSP_ALERTOR_PTZ_SET    		= 8215;
	
	public static final int TPS_MSG_NOTIFY_ALERTOR_ALM    		= 8216;
	

	public static final int TPS_MSG_RSP_GET_ALM_PIC            = 8217;

	/**
	 * The security query also reports failure and success as two separate IDs, 8218 and 8219.
	 */
	public static final int TPS_MSG_RSP_SECURITY_GET_FAILED    = 8218;
	public static final int TPS_MSG_RSP_SECURITY_GET_OK        = 8219;
	public static final int TPS_MSG_RSP_ALARM_CONFIRM          = 8220;

	public static final int TPS_MSG_RSP_SEARCH_ALARM           = 8221;
	
	public static final int TPS_MSG_RSP_GET_FRIEND_LIST        = 8222;
	public static final int TPS_MSG_RSP_GET_OFFLINE_MSG        = 8223;
	
	public static final int TPS_MSG_RSP_REPLAY_DEV_FILE        = 8224;
	public static final int TPS_MSG_RSP_GET_DEV_PIC            = 8225;
	
	/**
	 * Cloud-recording replay uses 8226–8228, and caching a cloud object uses 8229–8232, in the
	 * order begin, size, end, failed.
	 */
	public static final int TPS_MSG_RSP_SEARCH_OSS_OBJECTLIST  = 8226;    // 查找OSS上的云录像
	public static final int TPS_MSG_RSP_OSS_REPLAY_PARAM       = 8227;    // OSS上的云录像回放数据
	public static final int TPS_MSG_RSP_OSS_REPLAY_FINISH      = 8228;    // OSS上的云录像回放完成

	
	public static final int TPS_MSG_BEGIN_DOWNLOAD_OSS_OBJECT      = 8229;    // 开始缓存文件
	public static final int TPS_MSG_DOWNLOAD_OSS_OBJECT_SIZE       = 8230;    // 返回文件大小
	public static final int TPS_MSG_END_DOWNLOAD_OSS_OBJECT        = 8231;    // 缓存结束	
	public static final int TPS_MSG_DOWNLOAD_OSS_OBJECT_FAILED     = 8232;    // 缓存失败
	
	public static final int TPS_MSG_OSS_PLAY_BEGIN_CACHE          = 8233;
	public static final int TPS_MSG_OSS_PLAY_END_CACHE            = 8234;
	
	public static final int TPS_MSG_P2P_NETTYPE                 = 8235;
	
	public static final int TPS_MSG_P2P_OFFLINE                 = 8236;  //SDK断开了，需要重新打开链接
	
	public static final int TPS_MSG_P2P_NVR_OFFLINE             = 8237;   //NVR下线
	public static final int TPS_MSG_P2P_NVR_CH_OFFLINE          = 8238;   //NVR通道下线 
	public static final int TPS_MSG_P2P_NVR_CH_ONLINE           = 8239;   //NVR通道上线 
	
	public static final int TPS_MSG_RSP_UPDATE_FIRMWARE         = 8240;   // 相应ipc固件升级结果
	

	public static final int TPS_MSG_RSP_TOSS_FOOD               = 8241;   // 相应投食结果
	
	/**
	 * The upload result, its progress, failure and success take consecutive IDs 8242–8245.
	 */
	public static final int TPS_MSG_RSP_UPLOAD_FILE             = 8242;   //相应上传文件结果
	public static final int TPS_MSG_RSP_UPLOAD_PROGRESS         = 8243;   //上传进度
	public static final int TPS_MSG_RSP_UPLOAD_FAILED           = 8244;   //上传失败
	public static final int TPS_MSG_RSP_UPLOAD_OK               = 8245;   //上传成功
	public static final int TPS_MSG_RSP_BARKING_VOLUME          = 8246;   //调整音量
	
	public static final int TPS_MSG_RSP_S3_REC                  = 8247;   //备份OSS文件到S3
	
/***********************************************************************************************************************************/
	/**
	 * 错误信息
	 * */
	public static final int error_no = 0;//无错误
	public static final int error_invalid_ip = 1;//无效IP或域名
	public static final int error_socket_init = 2;//初始化 Socket失败
	public static final int error_socket_create = 3;//创建Socket失败
	public static final int error_socket_set_recv_buf = 4;//设置接收缓存大小错误
	public static final int error_socket_connect_delay = 5;//socket 连接超时
	public static final int error_socket_send_fail = 6;//socket 发送失败
	public static final int error_socket_read_delay = 7;//socket 读取超时
	public static final int error_socket_recv_fail = 8;//socket 接收失败
	public static final int error_no_recv_xml = 9;//未接收到完整的xml
	public static final int error_out_buffer_too_small = 10;//用于接收数据的buffer太小
	public static final int error_out_buffer_invalid = 11;//用于接收数据的buffer无效
	public static final int error_dev_sn = 12;//设备序列号无效（有可能是不正确的）
	public static final int error_invalid_username_or_password = 13;//用户名或密码错误
	
/***********************************************************************************************************************************/
	//PTZ 控制码
	//left、right、up、down、left_up、right_up、left_down、right_down
	public static final int DEF_MOVE_SPEED = 5;//默认速度
	/**
	 * Direction and lens commands travel as these exact words, and the casing inside each one
	 * ("left", "IrisOpenAutoOff", "zoomtele") is part of the word.
	 */
	public static final String PTZ_LEFT = "left";//左
	public static final String PTZ_RIGHT = "right";//右
	public static final String PTZ_UP = "up";//上
	public static final String PTZ_DOWN = "down";//下
	public static final String PTZ_LEFT_UP = "left_up";//左上
	public static final String PTZ_RIGHT_UP = "right_up";//右上
	public static final String PTZ_LEFT_DOWN = "left_down";//左下
	public static final String PTZ_RIGHT_DOWN = "right_down";//右下
	public static final String PTZ_IRISADD = "IrisOpenAutoOff";//光圈开
	public static final String PTZ_IRISDEC = "IrisCloseAutoOff";//光圈关
	public static final String PTZ_FOCUSADD = "FocusFarAutoOff";//焦距增
	public static final String PTZ_FOCUSDEC = "FocusNearAutoOff";//焦距减
	public static final String PTZ_ZOOMADD = "zoomtele";//变倍增
	public static final String PTZ_ZOOMDEC = "zoomwide";//变倍小
	/**
	 * The preset commands mix styles: callpreset, setpreset and clearpreset are all lower case,
	 * while GetPresetList is capitalized.
	 */
	public static final String PTZ_GOTOPOINT = "callpreset";//转至预置位
	public static final String PTZ_SETPOINT = "setpreset";//设置预置位
	public static final String PTZ_GETPOINT = "GetPresetList";//获取预置位
	public static final String PTZ_CLEARPOINT = "clearpreset";//清除预置位
	public static final String PTZ_STOP = "stop";
	public static final String PTZ_GFP_T = "trans";	//平台接口测试
	
	public static final String PTZ_AUTO = "auto";	//加密主机定时关闭
	public static final String PTZ_DEVOPEN = "left";	//加密主机时间和动作同步
	public static final String PTZ_DECCLOSE = "left";	//加密主机关闭
	public static final String PTZ_AUTOSTOP = "auto_stop";	//加密主机动作（自定义这个字符串）
	
/************************************************************************************************************************************/
	
	public static final int ERR_NONE = 0;				// 无错误
	public static final int ERR_OUTOFF_MEMORY = -100;	// 内存不足
	public static final int ERR_INVALID_ADDR = -101;	// 无效的ip地址
	public static final int ERR_SOCKET = -102;			// Socket错误
	public static final int ERR_NOT_FIND_DEV = -103;	// 没有找到该设备
	public static final int ERR_DEV_LOCK = -104;		// 设备锁死，操作错误多
	public static final int ERR_USER_PASSWORD = -105;	// 用户名或密码错误
	public static final int ERR_RTSP_REALPLAY = -106;	// RTSP连接成功，但是获取视频流数据失败
	public static final int ERR_RTSP_STOPPLAY = -107;	// RTSP连接成功，但是停止视频流数据失败
	public static final int ERR_INVALID_XML = -108;		// 非法xml数据，服务器回复的数据
	public static final int ERR_P2P_SVR_LOGIN_FAILED=-109;	// 登录P2P服务器失败
	public static final int ERR_P2P_DISCONNECTED = -110;	// P2P断开连接
	public static final int ERR_P2P_AUTH_FAILED = -111;	// P2P鉴权失败
	public static final int ERR_UPNP_DISCONNECT = -112;	// UPNP断开连接
	public static final int ERR_UPNP_DEV_AUTH_FAILED = -113;	// UPNP鉴权失败
	public static final int ERR_PLAY_FAILED = -114;		// 播放失败
	public static final int ERR_AUDIO_NOT_START = -115;	// 音频接口没有打开
	public static final int ERR_AUTHCODE_NULL = -116;	// 授权码为空
	public static final int ERR_INVALID_SESSION = -117; // 无效的会话方式
	public static final int ERR_INVALID_RANDOM_DATA = -118; // 无效的随机数据
	public static final int ERR_RSP_TIMEOUT = -119; // 回复数据超时
	public static final int ERR_P2P_DEV_NOT_ALLOW_REPLAY = -120; // 设备不允许回放云录像
	public static final int ERR_NVR_CHANNEL_OFFLINE = -121; 		// nvr设备通道不在线
	
    
	public static final int ERR_UNKOWN = -200;			// 未知错误

/************************************************************************************ */	
	//注册返回错误码
	public static final int reg_error_null = 0;              //正常接收返回的包。
	public static final int reg_error_user = 1;              //用户名为空。
	public static final int reg_error_password = 2;          //密码为空。
	public static final int reg_error_code = 3;              //验证码为空
	public static final int reg_error_user_length = 4;       //用户名长度非法
	public static final int reg_error_psw_length = 5;        //密码长度非法
	public static final int reg_error_mail = 6;              //邮箱地址错误。
	public static final int reg_error_phone = 7;             //手机号格式错误。
	public static final int reg_error_user_exist = 8;        //用户名已存在。
	public static final int reg_error_other = 9;             //其他错误（异常捕获）。
	
//添加设备错误码
	public static final int ad_error_null = 0;
	public static final int ad_error_notlogin = 1;	//用户未登录
	public static final int ad_error_id  = 2;//	ID格式不正确
	public static final int ad_error_dev_exist = 3;//	账号下存在相应设备，以ID为条件查询对比
	public static final int ad_error_dev_lock = 4;//	设备已加锁
	public static final int ad_error_user_psw = 5;//	用户名密码错误	
	public static final int ad_error_other = 6;	
	
	/**
	 * Has the same 0-to-6 shape as the ad_error group, but the meanings differ: 4 is a
	 * user/password error here and a locked device there.
	 */
	public static final int md_error_null = 0;
	public static final int md_error_id_null = 1;//	ID未输入
	public static final int md_error_name_null = 2;//	帐号名未输入
	public static final int md_error_dev_notfind  = 3;//	账号下不存在相应设备
	public static final int md_error_user_psw= 4;//	用户名密码错误	
	public static final int md_error_connect_failed= 5;//	连接数据库失败
	public static final int md_error_other = 6;

//删除错误码
	public static final int del_error_null = 0;
	public static final int del_error_notlogin  = 1;//	用户未登陆
	public static final int del_error_id= 2;//	ID未输入	
	public static final int del_error_connect_failed= 3;//	连接数据库失败
	public static final int del_error_user_disabled = 4;//	用户被禁用
	public static final int del_error_user_no_auth= 5;//	用户没有权限操作	
	public static final int del_error_other=6;

//搜索个人添加的设备错误码
	public static final int sa_error_null = 0;
	public static final int sa_error_id_null  = 1;//	相应连接对象ID为空
	public static final int sa_error_dev_notfind= 2;//	设备不存在	
	public static final int sa_error_no_right= 3;//	设备没有相应权限
	public static final int  sa_error_page= 4;//	页数未输入	
	public static final int sa_error_time= 5;//	自定义时间格式错误
	public static final int sa_error_other= 6;

//添加好友
	public static final int af_error_null = 0;
	public static final int af_error_friend_not_login  = 1;//	用户未登陆	
	public static final int af_error_friend_not_find= 2;//	对方不存在	
	public static final int af_error_friend_null= 3;//	用户名为空
	public static final int af_error_friend_add= 4;//	添加自身为好友	
	public static final int af_error_netword= 5;//	网络问题
	public static final int af_error_other= 6;

//选择报警模式
	public static final int ac_error_null = 0;
	public static final int ac_error_user_not_login  = 1;//	用户未登陆	
	public static final int ac_error_auth_invalidate= 2;//	没有相应授权	
	public static final int ac_error_friend_null= 3;//	好友名为空	
	public static final int ac_error_netword= 4;//	网络问题
	public static final int ac_error_other= 5;	

//发送短消息
	public static final int sm_error_user_not_login  = -10;//	用户未登录
	public static final int sm_error_friend_invalidate= -11;//	好友无效
	public static final int sm_error_friend_null= -12;//	好友名为空	
	public static final int sm_error_msg_null= -13;//	消息内容为空
	public static final int sm_error_network= -14;//	网络问题
	public static final int sm_error_other= -15;
//删除报警事件
	public static final int dm_error_null = 0;
	public static final int dm_error_user_not_login =1;//	用户未登录
	public static final int dm_error_network = 2;//	网络问题
	public static final int dm_error_other= 3;	
	
//删除好友
	public static final int df_error_null = 0;
	public static final int df_error_friend_invalidate = 1;//	好友无效
	public static final int df_error_not_friend= 2;//	删除非好友
	public static final int df_error_netword=3;//	网络问题
	public static final int df_error_other=4;

    //OSS云录像错误码
	public static final int oss_error_null = 0;
	public static final int oss_error_dev_not_find   = 1;//	设备不存在
	public static final int oss_error_dev_not_pay = 2;//	账号未付费
	public static final int oss_error_param_invalidate = 3;//	参数不合理（如日期格式）	
	public static final int oss_error_req_failed = 4;//	请求失败
	public static final int oss_error_stop_failed = 5;//	停止回放失败
	public static final int oss_error_search_failed = 6;//	搜索回放资源列表失败	
	public static final int oss_error_download_failed= 7;//	下载回放资源失败
	public static final int oss_error_del_failed=8;//	删除回放资源失败
	public static final int oss_error_set_replaypos_failed=9;//	设置回放时间点失败
}
