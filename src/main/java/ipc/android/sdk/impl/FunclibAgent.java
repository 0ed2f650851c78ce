package ipc.android.sdk.impl;

import android.util.Log;

import ipc.android.sdk.com.FRAME_EXTDATA;
import ipc.android.sdk.com.NetSDK_IPC_ENTRY;
import ipc.android.sdk.com.NetSDK_USER_VIDEOINFO;
import ipc.android.sdk.com.SDK_CONSTANT;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * SDK库功能类
 */
public class FunclibAgent {

	/**
	 * 回调
	 */
	private IFunclibAgentCB mFunclibAgentCB = null;
	/**
	 * Listener for the search, status, auxiliary and real-data callbacks below; while null, each
	 * of those returns -1 to the native caller.
	 */
	private IDirectConnectCB m_directConnectCB = null;
	/**
	 * Receives the SDK's log lines once SetFcLogCallBack has been called.
	 */
	private ILogCB mLogCB = null;
	/**
	 * Shared instance; free() clears it, so the next getInstance() builds a fresh object and logs
	 * the version again.
	 */
	private static FunclibAgent sFunclibAgent = null;
	
	static {

		// Loaded once when the class initializes. If either library is missing, the first use
		// fails with UnsatisfiedLinkError and later uses fail with NoClassDefFoundError.
		System.loadLibrary("Funclib");
		System.loadLibrary("FunclibAgent");
	}

	/**
	 * 获取SDK实例
	 * 
	 * @return FunclibAgent
	 */
	public static FunclibAgent getInstance() {

		// Created on the first call and again on the first call after each free().
		if (sFunclibAgent == null) {
			Log.v("NetSdk Version:", "2.1.8_20150610_001");
			sFunclibAgent = new FunclibAgent();
		}

		return sFunclibAgent;
	}
	
	
	 /**
	  * Works through the static instance rather than this, so getInstance() must have run and
	  * free() must not have run since; otherwise it throws NullPointerException.
	  */
	 public void setDirectConnectCallbackFunc() {

			
			sFunclibAgent.SetSearchDevStatusCallBack();
			sFunclibAgent.SetStatusEventCallBack();			
			sFunclibAgent.SetAuxResponseCallBack();		
		   	
	    }
	/**
	 * 释放
	 */
	public void free() {

		// FreeAgent runs before the references are dropped. m_directConnectCB stays set on this
		// object.
		if (sFunclibAgent != null) {
			sFunclibAgent.FreeAgent();
			mFunclibAgentCB = null;
			sFunclibAgent = null;
		}
	}

	/**
	 * 设置回调函数
	 * 
	 * @param iFunclibAgentCB
	 *            回调
	 */
	public void setIFunclibAgentCB(IFunclibAgentCB iFunclibAgentCB) {
		this.mFunclibAgentCB = iFunclibAgentCB;
	}

	/**
	 * 设置日志回调函数
	 * 
	 * @param iLogCB
	 *            回调
	 */
	public void setILogCB(ILogCB iLogCB) {
		this.mLogCB = iLogCB;
	}

	/**
	 * 设置回调函数
	 * 
	 * @param iDirectConnectCB
	 *            回调
	 */
	public void setIDirectConnectCB(IDirectConnectCB iDirectConnectCB) {
		this.m_directConnectCB = iDirectConnectCB;
	}

	/**
	 * Nothing in Java calls this private method. JNI looks methods up by name and signature, so
	 * keep both unchanged. Returns -100 when no listener is set.
	 */
	private int msgRspCallBack(int msgID, byte[] pRspData, int rspDataLen) {

		if (this.mFunclibAgentCB == null) {
			return -100;
		}

		// IDs below 8192 are parsed as text into a session ID and an XML body for cmdRspCB. IDs of
		// 8192 and above go to msgRspCB as raw bytes.
		if (msgID < SDK_CONSTANT.TPS_MSG_BASE) {
			// A null payload reaches cmdRspCB as two empty strings.
			String sSessionID = "";
			String sXmlData = "";

			if (null != pRspData) {
				// Decoded with the platform default charset. trim() also strips trailing NULs and
				// other control characters.
				String sData = new String(pRspData).trim();

				int nBegin = sData.indexOf('>');
				int nEnd = sData.indexOf("</");
				// The session ID is the text between the first '>' and the first "</"; for
				// "<Session>42</Session>\n<Cfg/>" it is "42". With no '>' extraction starts at
				// index 0. If "</" is absent or comes before the first '>', substring throws
				// StringIndexOutOfBoundsException.
				sSessionID = sData.substring(nBegin + 1, nEnd);

				// The body is everything after the first ">\n"; the example above gives "<Cfg/>".
				// Without that pair the body stays empty.
				nBegin = sData.indexOf(">\n");
				if (nBegin >= 0) {
					sXmlData = sData.substring(nBegin + 2);
				}
			}

			return this.mFunclibAgentCB
					.cmdRspCB(msgID, sSessionID, sXmlData);

		} else {
			// rspDataLen is passed through unchanged and is not checked against the array length.
			return this.mFunclibAgentCB.msgRspCB(msgID, pRspData, rspDataLen);
		}
	}

	private int mediaRecvCallBack(byte[] pData, int dataLen,
			byte[] pExtData, int extLen, int type, double pts) {

		if (this.mFunclibAgentCB == null) {
			return -100;
		}
		
		Log.v("MSG","mediaRecvCallBack is call...");

		return this.mFunclibAgentCB.mediaRecvCB(pData, dataLen, pExtData,
				extLen, type, pts);
	}

	/**
	 * Called by the native library with one SDK log line. Returns -100 when no listener is set.
	 */
	private int fcLogCallBack(int uLevel, String lpszOut) {

		if (this.mLogCB == null) {
			return -100;
		}

		return this.mLogCB.fcLogCallBack(uLevel, lpszOut);
	}

	/**
	 * Called by the native library with one tagged log line; dropped when no listener is set.
	 */
	private void logCallBack(int prio, String tag, String msg) {

		if (this.mLogCB != null) {
			this.mLogCB.onLog(prio, tag, msg);
		}
	}

	private native int init(FunclibAgent pFunclibAgent);

	private native int initEx(FunclibAgent pFunclibAgent, int version);

	/**
	 * 初始化SDK.
	 * 
	 */
	public int initAgent() {

		// Native init runs first, then both callbacks are registered whatever init returned. Only
		// init's result is returned; the registration results are discarded.
		int nRet = init(this);
		SetMsgRspCallBackAgent();
		SetMediaRecvCallBackAgent();
		return nRet;
	}

	/**
	 * 初始化SDK.
	 * 
	 * @param version
	 */
	public int initExAgent(int version) {

		// Same order and return rule as initAgent, with version passed to native initEx.
		int nRet = initEx(this, version);
		SetMsgRspCallBackAgent();
		SetMediaRecvCallBackAgent();
		return nRet;
	}

	/**
	 * 回收SDK资源
	 * 
	 * @return true 成功 false 失败
	 */
	public native int FreeAgent();

	/**
	 * 设置消息回调
	 * 
	 * @return true 成功 false 失败
	 */
	private native int SetMsgRspCallBackAgent();

	/**
	 * 设置媒体数据回调
	 * 
	 * @return true 成功 false 失败
	 */
	private native int SetMediaRecvCallBackAgent();

	/**
	 * 设置日志回调
	 * 
	 * @return true 成功 false 失败
	 */
	public native int SetFcLogCallBack();
	
	/**
	 * 登录
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param sID
	 *            用户名
	 * @param sPwd
	 *            密码
	 * @param time_out
	 *            过期时间
	 * 
	 * @return true 成功 false 失败
	 */
	public native int LoginAgent(String sDevId, String sID, String sPwd,
			short time_out);

	/**
	 * 登出
	 * 
	 * @return true 成功 false 失败
	 */
	public native int LogoutAgent();

	/**
	 * 添加监控
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param nChnNumber
	 *            通道号
	 * @return true 成功 false 失败
	 */
	public native int AddWatchAgent(String sDevId, int nChnNumber, int isSubStream);

	/**
	 * 停止监控
	 * 
	 * @param sDevId
	 *            设备ID
	 * @return true 成功 false 失败
	 */
	public native int StopWatchAgent(String sDevId);

	/**
	 * 摄像机控制
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param nPTZAction
	 *            控制命令
	 * @return true 成功 false 失败
	 */
	public native int PTZActionAgent(String sDevId, String nPTZAction);

	/**
	 * 扩展摄像机控制
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param nPTZAction
	 *            控制命令
	 * @param speed
	 *            for preset number
	 * @param channel_no
	 *            0
	 * @return true 成功 false 失败
	 */
	public native int PTZActionEx(String sDevId, int nPTZAction, int speed,
			int channel_no);

	/**
	 * 开始对讲
	 * 
	 * @param sDevId
	 *            设备ID
	 * @return true 成功 false 失败
	 */
	public native int StartTalkAgent(String sDevId);

	/**
	 * 发送对讲数据
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param pAudioBuff
	 *            语音数据
	 * @return true 成功 false 失败
	 */
	public native int InputAudioDataAgent(String sDevId, byte[] pAudioBuff);

	/**
	 * 停止对讲
	 * 
	 * @param sDevId
	 *            设备ID
	 * @return true 成功 false 失败
	 */
	public native int StopTalkAgent(String sDevId);

	/**
	 * 获取验证图像
	 * 
	 * @param sID
	 *            用户名
	 * @return true 成功 false 失败
	 */
	public native int GetRegImgAgent(String sID);

	/**
	 * 注册经销商用户
	 * 
	 * @param sID
	 *            用户名
	 * @param sEmail
	 *            邮箱
	 * @param sPwd
	 *            密码
	 * @param sCode
	 *            验证码
	 * @param sCodeID
	 *            验证码ID
	 * @return true 成功 false 失败
	 */
	public native int RegCSUserAgent(String sID, String sEmail, String sPwd,
			String sCode, String sCodeID);

	/**
	 * 添加帐号
	 * 
	 * @param sID
	 *            用户名
	 * @param sNum
	 *            设备ID号
	 * @param sPwd
	 *            密码
	 * @return true 成功 false 失败
	 */
	public native int AddDeviceAgent(String sID, String sNum, String sPwd);

	/**
	 * 删除帐号
	 * 
	 * @param sDevId
	 *            设备ID
	 * @return true 成功 false 失败
	 */
	public native int DelDevice(String sDevId);

	/**
	 * 开始录像
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param sFileName
	 *            文件名
	 * @param nChnNumber
	 *            通道号
	 * @return true 成功 false 失败
	 */
	public native int StartRecordAgent(String sDevId, String sFileName,
			int nChnNumber);

	/**
	 * 停止录像
	 * 
	 * @param sDevId
	 *            设备ID
	 * @return true 成功 false 失败
	 */
	public native int StopRecordAgent(String sDevId);

	/**
	 * 修改设备名
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param sName
	 *            设备名称
	 * @param nChnNumber
	 *            通道号
	 * @return true 成功 false 失败
	 */
	public native int ModifyDevName(String sDevId, String sName, int nChnNumber);

	/**
	 * 更改设备密码
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param sOldPwd
	 *            原密码
	 * @param sNewPwd
	 *            设备密码
	 * @return true 成功 false 失败
	 */
	public native int ModifyDevPassword(String sDevId, String sOldPwd,
			String sNewPwd);

	/**
	 * 关闭服务会话
	 * 
	 * @param sDevId
	 *            设备ID
	 * @return true 成功 false 失败
	 */
	public native int StopDevCom(String sDevId);

	/**
	 * 获取设备参数
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param nConfigType
	 *            参数类型
	 * @return true 成功 false 失败
	 */
	public native int GetP2PDevConfig(String sDevId, int nConfigType);

	/**
	 * 设置设备参数
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param nConfigType
	 *            参数类型
	 * @param sConfigData
	 *            配置信息
	 * @return true 成功 false 失败
	 */
	public native int SetP2PDevConfig(String sDevId, int nConfigType,
			String sConfigData);

	/**
	 * 设备系统控制
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param nControlCode
	 * @param sData
	 * @return true 成功 false 失败
	 */
	public native int P2PDevSystemControl(String sDevId, int nControlCode,
			String sData);

	/**
	 * 启动报警接收
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param nStart
	 *            0停止, 1开始
	 * @return true 成功 false 失败
	 */
	public native int SetAutoRecvAlm(String sDevId, int nStart);

	/**
	 * 查询设备报警记录
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param nAlarmType
	 *            报警类型
	 * @param nIndex
	 *            索引
	 * @param sStartTime
	 *            开始时间
	 * @param sEndTime
	 *            结束时间
	 * @return true 成功 false 失败
	 */
	public native int SearchDevAlarm(String sDevId, int nAlarmType,
			int nIndex, String sStartTime, String sEndTime);

	/**
	 * 查询用户设备报警记录
	 * 
	 * @param nAlarmType
	 *            报警类型
	 * @param nIndex
	 *            索引
	 * @param sStartTime
	 *            开始时间
	 * @param sEndTime
	 *            结束时间
	 * @return true 成功 false 失败
	 */
	public native int SearchUserDevAlarm(int nAlarmType, int nIndex,
			String sStartTime, String sEndTime);

	/**
	 * 获取设备最新的报警记录
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param nAlarmType
	 *            报警类型
	 * @return true 成功 false 失败
	 */
	public native int GetDevNewAlarm(String sDevId, int nAlarmType);

	/**
	 * 开始回放
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param sFileName
	 *            录像文件名
	 * @return true 成功 false 失败
	 */
	public native int ReplayDeviceFile(String sDevId, String sFileName);

	/**
	 * 回放控制
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param nControlCode
	 * @param nSpeed
	 * @return true 成功 false 失败
	 */
	public native int ControlReplay(String sDevId, int nControlCode,
			int nSpeed);

	/**
	 * 拍照
	 * 
	 * @param sDevId
	 *            设备ID
	 * @param nChnNumber
	 *            通道号
	 * @param sFileName
	 *            文件名
	 */
	public native int GetDevPicture(String sDevId, int nChnNumber,
			String sFileName);

	/**
	 * 添加好友
	 * 
	 * @param sUserID
	 *            用户名
	 * @param sRemark
	 * @return true 成功 false 失败
	 */
	public native int AddFriend(String sUserID, String sRemark);

	/**
	 * 删除好友
	 * 
	 * @param sUserID
	 *            用户名
	 * @return true 成功 false 失败
	 */
	public native int DelFriend(String sUserID);

	/**
	 * 同意/拒绝好友请求
	 * 
	 * @param sUserID
	 *            用户名
	 * @param value
	 *            0 同意; 1 拒绝
	 * @return true 成功 false 失败
	 */
	public native int ConfirmAddFriend(String sUserID, int value);

	/**
	 * 获得好友信息
	 */
	public native int GetFriendList(int index, int nReset);

	/**
	 * 发送离线消息
	 * 
	 * @param sUserID
	 *            发送目标
	 * @param sMsg
	 *            消息内容
	 * @return 离线消息ID
	 */
	public native long SendOfflineMsg(String sUserID, String sMsg);

	/**
	 * 上传视屏文件
	 * 
	 * @param sUserID
	 *            发送目标
	 * @param sPath
	 *            文件路径
	 * @param nIndex
	 *            段落ID
	 * @return 视频信息ID
	 */
	public native long PutVideoMsg(String sUserID, String sPath, int nIndex);

	/**
	 * 读取离线消息
	 * 
	 * @param sUserID
	 * @param nMsgType
	 * @param nIndex
	 * @param sStartTime
	 * @param sEndTime
	 * @return true 成功 false 失败
	 */
	public native int ReadOfflineMsg(String sUserID, int nMsgType, int nIndex,
			String sStartTime, String sEndTime);

	/**
	 * 删除离线消息
	 * 
	 * @param sUserID
	 * @param sMsgID
	 * @return true 成功 false 失败
	 */
	public native int DeleteOfflineMsg(String sUserID, String sMsgID);
	
	/**
	 * 分享设备登录
	 * 
	 * @param sDevId
	 * @param sUserName
	 * @param sPswd
	 * @return true 成功 false 失败
	 */
	public native int LoginShareDev(String sDevId, String sUserName, String sPswd);
	
	/**
	 * WIFI 设置
	 * 
	 * @param sDevId
	 * @param sSSID
	 * @param nEncryptMode
	 * @return true 成功 false 失败
	 */
	public native int SettingDevWIFI(String sDevId, String sSSID, int nEncryptMode);
	
	/**
	 * WIFI 设置扩展接口
	 * 
	 * @param sDevId
	 * @param sSSID
	 * @param nEncryptMode
	 * @param sWifiPwd
	 * @param sNodeName
	 * @param sNodePwd
	 * @return
	 */
	public native int SettingDevWIFIEx(String sDevId, String sSSID, int nEncryptMode,String sWifiPwd,
			String sNodeName,String sNodePwd);
	public native int LoginEx(String sDevId, String sUserName, String sPswd, String sCallID);
	
	public native int UpdateDevFirmware(String sDevId, String sFileName);
	public native int AddWatchEx(String sDevId, int nChnNumber, int isSubStream, int enableStrategy);
	public native int FoodToss(String sDevId, int nType);
	
	public native int SetSoundFile(String sDevId, String sFilePath);
	public native int SetBarkingAlert(String sDevId, int nEnable, int nSensitivity, int nSndFileID);
	public native int SaveOneVideoFile(String sDevId, String sFileName, int nTimeout);
	
	//测试
	public native int PlayOneVideoFile(String sDevId);
	public native int PlaySoundFile(String sDevId);
	
	public native int StartAlertorBind(String sSnNumber);
	public native int StopAlertorBind(String sSnNumber);
	public native int GetAlertorList(String sDevId);
	public native int DelAlertorBind(String sDevId, String sSnNumber);
	
	public native int SetSecurity(String sSnNumber, String sDevId, int nDevID, int nSigDevID);
	public native int GetSecurity(String sDevId);
	
	public native int SetAlertorAlias(String sSnNumber, String sAlias, int nDevID);
	public native int SetAlertorPreset(String sDevId, String sAlarmId, int nPreNum);
	
	public native int GetAlmPicture(String sDevId, String sAlarmId, int nChnNumber, String sFileName);
	public native int ConfirmAlertorAlm(String sDevId, String sAlarmId);
	
	/**
	 * cmdRspCB receives message IDs below 8192 as parsed strings, and msgRspCB receives the rest
	 * as raw bytes. mediaRecvCB receives media frames. Each return value goes back as the result
	 * of msgRspCallBack or mediaRecvCallBack.
	 */
	public interface IFunclibAgentCB {

		/**
		 * 消息回调
		 * 
		 * @param msgID
		 *            消息ID
		 * @param pRspData
		 *            消息内容
		 * @param rspDataLen
		 *            消息长度
		 * @return 0 成功 其他 失败
		 */

		public int msgRspCB(int msgID, byte[] pRspData, int rspDataLen);

		/**
		 * 命令响应回调
		 * 
		 * @param msgid
		 *            消息ID
		 * @param sSessionID
		 * @param pRspData
		 *            响应数据
		 * @return 0 成功 other 失败
		 */
		public int cmdRspCB(int msgid, String sSessionID, String pRspData);

		/**
		 * 媒体数据回调
		 * 
		 * @param pData
		 *            媒体数据
		 * @param dataLen
		 *            数据长度
		 * @param pExtData
		 *            扩展数据
		 * @param extLen
		 *            数据长度
		 * @param type
		 *            扩展数据类型
		 * @return 0 成功 other 失败
		 */

		public int mediaRecvCB(byte[] pData, int dataLen, byte[] pExtData,
				int extLen, int type, double pts);
	}

	/**
	 * Receives the SDK's log lines: fcLogCallBack with a level, onLog with a priority and a tag.
	 */
	public interface ILogCB {

		public int fcLogCallBack(int uLevel, String lpszOut);

		public void onLog(int prio, String tag, String msg);
	}

	// 由native层调用: 搜索到设备, pInfo为NetSDK_IPC_ENTRY的原始字节
	private int SearchDevStatusCallBackJNI(int nStatusType, int port, byte[] pInfo) {

		// Returns -1 without calling SearchIPC when no listener is set, or when pInfo is null or
		// shorter than 4124 bytes.
		if (null == this.m_directConnectCB) {
			return -1;
		}

		if (null == pInfo || pInfo.length < NetSDK_IPC_ENTRY.SIZE) {
			return -1;
		}

		// Exactly 4124 bytes are parsed; bytes past that are ignored.
		ByteBuffer buffer = ByteBuffer.allocate(NetSDK_IPC_ENTRY.SIZE);
		// Fields are read in the platform byte order because pInfo is a raw copy of native memory.
		buffer.order(ByteOrder.nativeOrder());
		buffer.put(pInfo, 0, NetSDK_IPC_ENTRY.SIZE);
		// put() leaves the position at 4124. rewind() returns it to 0, so parsing reads from the
		// start instead of finding no bytes left.
		buffer.rewind();
		NetSDK_IPC_ENTRY entry = (NetSDK_IPC_ENTRY) NetSDK_IPC_ENTRY.createObjectByByteBuffer(buffer);

		return this.m_directConnectCB.SearchIPC(nStatusType, port, entry);
	}

	private int StatusEventCallBackJNI(int handle, int nEvent, String pMsg) {

		// Returns -1 when no listener is set. pMsg is passed on as received.
		if (null == this.m_directConnectCB) {
			return -1;
		}

		return this.m_directConnectCB.StatusEvent(handle, nEvent, pMsg);
	}

	private int AuxResponseCallBackJNI(int handle, int nDataType, String pData) {

		// Returns -1 when no listener is set. pData is passed on as received.
		if (null == this.m_directConnectCB) {
			return -1;
		}

		return this.m_directConnectCB.AUXResponse(handle, nDataType, pData);
	}

	// 视频帧(类型0或1)附带FRAME_EXTDATA扩展数据
	private int RealDataCallBackJNI(int handle, int nDataType, byte[] pData, int nDataLen, byte[] pExtData) {

		// Returns -1 when no listener is set, before the frame is examined.
		if (null == this.m_directConnectCB) {
			return -1;
		}

		FRAME_EXTDATA extData = null;
		// Only types 0 and 1, the key and non-key video frames, with at least 16 extension bytes
		// get a FRAME_EXTDATA, parsed from the first 16 bytes in platform byte order. Every other
		// case passes null, so RealData must accept a null pExtData.
		if ((0 == nDataType || 1 == nDataType) && null != pExtData && pExtData.length >= FRAME_EXTDATA.SIZE) {
			ByteBuffer buffer = ByteBuffer.allocate(FRAME_EXTDATA.SIZE);
			buffer.order(ByteOrder.nativeOrder());
			buffer.put(pExtData, 0, FRAME_EXTDATA.SIZE);
			buffer.rewind();
			extData = (FRAME_EXTDATA) FRAME_EXTDATA.createObjectByByteBuffer(buffer);
		}

		// pData and nDataLen pass through unchecked.
		return this.m_directConnectCB.RealData(handle, nDataType, pData, nDataLen, extData);
	}
	
	public native int SetSearchDevStatusCallBack();
	public native int StartSearchDev();
	public native int StopSearchDev();	
	public native int GetOneIPAddress(String pIPAddr);
	public native int GetSearchIPCCount();
	public native int GetIPCInfo(int nIndex,byte[] pDevInfo);
	public native int RestoreIPC(int nIndex, byte[] pIPCInfo);
	public native int ModifyIPC(int nIndex, byte[] pIPCInfo);
	public native int SetStatusEventCallBack();
	public native int SetAuxResponseCallBack();
	public native int LoginDev(String pDevID, int nPort, String pUserName, String pPassWord);
	public native int LogOutDev(int nHandle);
	public native int RealPlay(int nHandle,NetSDK_USER_VIDEOINFO pVideoInfo);
	public native int StopRealPlay(int nHandle);
	public native int PTZControl(int nHandle, int nPTZAction, int nPTZSpeed, int channel_no);
	public native int PTZPreset(int nHandle,int nOldPiontID, int nNewPointID);
	public native int PTZControlEx(int nHandle, String pPTZExParam);
	public native int GetDevConfig(int nHandle, int nConfigType);
	public native int SetDevConfig(int nHandle, int nConfigType, String pConfigData);
	public native int SystemControl(int nHandle, int nControlCode,String pData);
	public native int MyDecrypt(String sOldStr, String sNewStr);
	public native int SearchOssObjectList(String sPrefix, String sDelimiter, int nCount);
	public native int DownloadOssObject(String sObjectKey, String sSavePath, String sOffset);
	public native int ReqOssObjectStream(String sObjectKey, String sObjectToken, int nOffset, String sDevID,int nStreamID, int nSpeed);
	public native int StopOssObjectStream(String sReplayToken);
	public native int SetOssObjectReplayPos(String sReplayToken, int nPos);
	
	/**
	 * Of these methods, this class calls only SearchIPC, StatusEvent, AUXResponse and RealData,
	 * each only while this listener is set.
	 */
	public interface IDirectConnectCB {
		/**
		 * 搜索设备
		 * 
		 * @param nStatusType
		 * @param port
		 * @param pInfo
		 * @return  0 成功 other 失败
		 */
		 public int  SearchIPC(int nStatusType, int port, NetSDK_IPC_ENTRY pInfo);
		/**
		 *  连接返回信息
		 * @param handle
		 * @param nEvent
		 * @param pMsg
		 * @return
		 */
		 public int StatusEvent(int handle, int nEvent, String pMsg);
		 
		/**
		 *  返回辅助数据
		 * @param handle
		 * @param nDataType
		 * @param pData
		 * @return
		 */
		 public int AUXResponse(int handle,int nDataType,String pData);
		
		/**
		 * 音频数据回调
		 * 
		 * @param handle
		 * @param sDevID
		 * @param nDataLen
		 * @param nEncodeFmt
		 *  		: 0-PCM8, 1-PCM16, 2-G711a; 
		 * @param pExtData
		 * @return   0 成功 other 失败
		 */
		 public int VoiceData(int handle, String sDevID, int nDataLen, byte nEncodeFmt,FRAME_EXTDATA pExtData);
		 
	
		/**
		 * 视频数据回调
		 * 
		 * @param handle
		 * @param nDataType
		 * 0-视频帧数据(关键帧); 1-视频帧数据(非关键帧)
		 * @param pData
		 * @param nDataLen
		 * @param pExtData
		 *       return   0 成功 other 失败
		 */
		 public int RealData(int handle, int nDataType, byte[] pData, int nDataLen, FRAME_EXTDATA pExtData);
		 
		 /**
		  *  #define PLAY_ACTION_EVENT_FILE_OPEN         0     /* file open
		  * #define PLAY_ACTION_EVENT_FILE_CLOSE        1     /* file close
		  * #define PLAY_ACTION_EVENT_FILE_FINISH       2     /* finish all file download
		  * #define PLAY_ACTION_EVENT_FILE_START        3     /* new file start, nParam1 = MP4 file count
		  * #define PLAY_ACTION_EVENT_FILE_STOP         4     /*  file download stop
		  * #define PLAY_ACTION_EVENT_WFILE_OPEN        5     /* file open
		  * #define PLAY_ACTION_EVENT_WFILE_CLOSE       6     /* file close
		  * #define PLAY_ACTION_EVENT_STREAM_VEDIO      16    /* new stream mark
		  * #define PLAY_ACTION_EVENT_STREAM_AUDIO      17 
		  * #define PLAY_ACTION_EVENT_STREAM_END        18 
		  * #define PLAY_ACTION_EVENT_STREAM_FINISH     19            
			  * 	
		  *	 EVENT_PLAY_FILE_OPEN = 0,	    /* 文件打开
			 EVENT_PLAY_FILE_CLOSE,		    /* 文件关闭
			 EVENT_PLAY_FILE_FINISH,	    /* 结束文件下载的打开+下载一个完成一个
			 EVENT_PLAY_FILE_START,	    /* nParam1 = 数据流文件序列号
			 EVENT_PLAY_FILE_STOP,		    /* 文件下载停止状态
			 EVENT_PLAY_WFILE_OPEN,		    /* 文件打开
			 EVENT_PLAY_WFILE_CLOSE,	    /* 文件关闭

			 EVENT_PLAY_DOWNLOAD_STREAM_END,	/* 下载流结束
			 EVENT_PLAY_WATCH_STREAM_END,	    /* 监控流结束
			 EVENT_PLAY_DECODE_STREAM_END,	    /* 解码结束

		  *  STREAM_FILE mark
		  *   STREAM_H264_V              /* video stream mark 
		  *  STREAM_H264_A              /* audio stream mark
		  */
		   public int PlayActionEvent(int handle, int nParam1, int nParam2, String sParam);
		   
		  
		  /**
		   *   异常通知
		   * 回调消息
		   * 0xFF02 exception in demux decode thread 
		   * 0xFF03 exception in audio play video thread	
		   * 0xFF04 error in controlling audio play or capture
		   * 0xFF05 error in controlling audio capture
		   * 0xFF06 error in controlling audio play
		   * 0xFF07 error reading data maybe data lost or error occureed
		   * 0xFF08 end of data
		   * 0xFF09 begin of data	
		   * 0xFF0A refresh play window  
		   *
		   * 0xFF11 start record error
		   * 0xFF12 stop record error
		   * 0xFF13 file lost 
		   *
		   *  0xFF31 real session is closed
		   * 0xFF32 session is closed
		   * 0xFF33 real session is disconnected
		   * 0xFF34 connect error	
		   *  
		   * ImpNote : please make some judgement before controlling 
		   *  			  
		   */
		  public int Exception(int handle, int nParam1, int nParam2);
		  
		  /**
		   *  PlayCtrl SDK 扩展接口回调消息
		   */
		  public int EncodeAudio(int handle, int nParam1, int nParam2);
		  
		  
		 
		  
		  /**
		   *  RS485信息回调信息
		   */
		   public int SerialData(int handle, byte[] pDataBuf, int nDataLen);
		  
		  /**
		   *  录制文件回调信息
		   */
		   public int RecFileName(int handle,byte[] pFileName,int nFileNameLen);
	}
	
}
