/*
 * Holds numeric command codes for reading and writing system configuration, all offsets from a
 * base of 200. Reads use 201 to 205, and most writes use the matching read code plus 20, for
 * example time config 202 and 222. The device restart is 220, the two PTZ writes are 225 and 226,
 * and the pairing-parameter write is 227 rather than 225.
 */
package ipc.android.sdk.com;

/**
 * Holds only static final int constants, which Java inlines into callers when they compile, so
 * changing a value needs every caller rebuilt.
 */
public class NetSDK_CMD_TYPE {
	/**
     * ***********************获取系统参数配置命令值(From 200)***********************
     */
	/** 系统配置基本命令号 */
    public static final int CMD_SYSTEM_CONFIG_BASE = 200;
    /** 获取云台配置对应JSON结构体：NetSDK_PTZ_CFG */
    public static final int CMD_GET_SYSTEM_PTZ_CONFIG = CMD_SYSTEM_CONFIG_BASE + 1;
    /** 获取系统时间配置对应JSON结构体：NetSDK_TIME_CONFIG */
    public static final int CMD_GET_SYSTEM_TIME_CONFIG = CMD_SYSTEM_CONFIG_BASE + 2;
    /** 设置系统时间配置对应JSON结构体：NetSDK_TIME_CONFIG */
    public static final int CMD_SET_SYSTEM_TIME_CONFIG = CMD_SYSTEM_CONFIG_BASE + 22;
    /** 获取系统参数用户配置对应JSON结构体：NetSDK_USERINFOS */
    public static final int CMD_GET_SYSTEM_USER_CONFIG = CMD_SYSTEM_CONFIG_BASE + 3;
    /** 设置系统参数用户配置 对应JSON结构体：NetSDK_USERINFOS */
    public static final int CMD_SET_SYSTEM_USER_CONFIG = CMD_SYSTEM_CONFIG_BASE + 23;
    /** 获取设备当前日志配置对应JSON结构体：NetSDK_SOURCE_TO_USER_T */
    public static final int CMD_GET_SYSTEM_LOG_CONFIG = CMD_SYSTEM_CONFIG_BASE + 4;
    /** 设置日志服务器地址对应JSON结构体：NetSDK_SOURCE_TO_USER_T */
    public static final int CMD_SET_SYSTEM_LOG_CONFIG = CMD_SYSTEM_CONFIG_BASE + 24;
    /** 云台常用配置 对应JSON结构体：NetSDK_PtzParam_Cfg_t */
    public static final int CMD_SET_SYSTEM_PTZ_COMMON = CMD_SYSTEM_CONFIG_BASE + 25;
    /** 云台高级配置对应JSON结构体：NetSDK_PtzParam_Cfg_t */
    public static final int CMD_SET_SYSTEM_PTZ_ADVANCE = CMD_SYSTEM_CONFIG_BASE + 26;
    /** 请求配对参数 */
    public static final int CMD_GET_SYSTEM_MISC_CONFIG = CMD_SYSTEM_CONFIG_BASE + 5;
    /** 配置配对参数 */
    public static final int CMD_SET_SYSTEM_MISC_CONFIG = CMD_SYSTEM_CONFIG_BASE + 27;
    /** 重启设备命令 */
    public static final int CMD_SET_SYSTEM_CONFIG = CMD_SYSTEM_CONFIG_BASE + 20;
}
