/*
 * Carries one camera device's attributes, read from and written as XML through the inherited
 * XStream setup under the element name Device. The private capitalized fields are the serialized
 * data, and since XStream uses field names as element names, renaming one changes the XML it reads
 * and writes. Notification texts per camera ID, the current key and the live-video state live only
 * in memory and are left out of the XML. The constructor or readResolve always sets the map, so
 * getNotifyStr looks up without a null check on it.
 */
package ipc.android.sdk.com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/////摄像头设备属性
@XStreamAlias("Device")
public class Device extends AbstractDataSerialBase implements Serializable
{
	/**
	 * Public and mutable, so callers may add entries directly; getNotifyStr is the only reader in
	 * this class.
	 */
	@XStreamOmitField
	public Map<String,TPS_NotifyInfo> mNotifyInfoMap;		//通知消息	 key: 摄像头ID
	@XStreamOmitField
	public String mCurKey;						//当前摄像头ID

	//根据摄像头ID获取通知消息，找不到时返回“未知消息”
	public String getNotifyStr(String camId){
		// The fallback 未知消息 is kept when the map has no entry for camId or maps it to null;
		// otherwise the entry's own getNotifyStr result is returned.
		String ret = "未知消息";
		if(mNotifyInfoMap.get(camId)!=null)
			ret = mNotifyInfoMap.get(camId).getNotifyStr();
		return ret;	
	}	
	@Override
	public String toString() {
		// Lists the XML fields in declaration order, leaving out the in-memory map, current key
		// and live state.
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("{Device:[DevId=").append(DevId).append(",")
				.append("DevName=").append(DevName).append(",")
				.append("DevGroupName=").append(DevGroupName).append(",\n")
				.append("OnLine=").append(OnLine).append(",").append("WithPTZ=")
				.append(WithPTZ).append(",").append("DoubleStream=")
				.append(DoubleStream).append(",").append("RecStatus=")
				.append(RecStatus).append(",").append("VisitStreamOption=")
				.append(VisitStreamOption).append(",").append("DevType=")
				.append(DevType).append(",").append("OSS=").append(OSS)
				.append(",").append("LoginName=").append(LoginName).append(",")
				.append("LoginPassword=").append(LoginPassword).append("]}");
		return strBuf.toString();
	}

	@XStreamOmitField
	private static final long serialVersionUID = 1L;

	/**
	 * XStream builds a Device without running its constructor: such an object gets the
	 * constructor's state here.
	 */
	private Object readResolve() {
		// A null map marks an object that skipped the constructor; one made by the constructor
		// keeps its own values.
		if (mNotifyInfoMap == null) {
			mNotifyInfoMap = new HashMap<String,TPS_NotifyInfo>();
			mCurKey = "";
			// Without this, an XStream-built Device would report 0 from getVideoLiveState instead
			// of the default -1.
			mVideoLiveState = -1;
		}
		return this;
	}

	public Device(){
		mNotifyInfoMap = new HashMap<String,TPS_NotifyInfo>(); 
		mCurKey = "";
	}
	
	public String getDevId() {
		return DevId;
	}

	public void setDevId(String devId) {
		DevId = devId;
	}

	public String getDevName() {
		return DevName;
	}

	public void setDevName(String devName) {
		DevName = devName;
	}

	public String getDevGroupName() {
		return DevGroupName;
	}

	public void setDevGroupName(String devGroupName) {
		DevGroupName = devGroupName;
	}

	public int getOnLine() {
		return OnLine;
	}

	public void setOnLine(int onLine) {
		OnLine = onLine;
	}

	public int getWithPTZ() {
		return WithPTZ;
	}

	public void setWithPTZ(int withPTZ) {
		WithPTZ = withPTZ;
	}

	public int getDoubleStream() {
		return DoubleStream;
	}

	public void setDoubleStream(int doubleStream) {
		DoubleStream = doubleStream;
	}

	public int getRecStatus() {
		return RecStatus;
	}

	public void setRecStatus(int recStatus) {
		RecStatus = recStatus;
	}

	public int getVisitStreamOption() {
		return VisitStreamOption;
	}

	public void setVisitStreamOption(int visitStreamOption) {
		VisitStreamOption = visitStreamOption;
	}

	public int getDevType() {
		return DevType;
	}

	public void setDevType(int devType) {
		DevType = devType;
	}
	
	/**
	 * 获取视频直播状态<br> 
	 * <br>
	 * @return 状态值, 缺省为 -1
	 */
	public int getVideoLiveState(){
		return this.mVideoLiveState;
	}
	
	/**
	 * 设置视频直播状态<br>
	 * <br>
	 * @param nState 状态值
	 */
	public void setVideoLiveState(int nState){
		this.mVideoLiveState = nState;
	}

	/**
	 * Reads and writes the field OSS, so the XML element stays OSS whatever this accessor is
	 * called.
	 */
	public int getSupportOss() {
		return OSS;
	}

	public void setSupportOss(int oSS) {
		OSS = oSS;
	}

	public String getLoginName() {
		return LoginName;
	}

	public void setLoginName(String loginName) {
		LoginName = loginName;
	}

	public String getLoginPassword() {
		return LoginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		LoginPassword = loginPassword;
	}
	@XStreamOmitField
	private int mVideoLiveState = -1;
	
	/**
	 * OnLine is stored as a plain int; nothing in this class checks it against these three values.
	 */
	@XStreamOmitField
	public static final int OFFLINE = 0;
	public static final int  HEARTBEAT_LOST  = 1;	// 心跳丢失
	public static final int ONLINE = 2;
	
	/**
	 * 设备ID号
	 */
	private String DevId;
	
	/**
	 * 设备名称
	 */
	private String DevName;
	
	/**
	 * 设备所属分组
	 */
	private String DevGroupName;
	
	/**
	 * 设备在线状态
	 */
	private int OnLine;
	
	/**
	 * 设置是否支持云台(0:不支持，1：支持）
	 */
	private int WithPTZ;
	
	/**
	 * 设置是否支持双码流(0：不支持, 1:支持)
	 */
	private int DoubleStream;
	
	/**
	 * 设置设备录像状态(0:未录像, 1:录像中)
	 */
	private int RecStatus;
	
	/**
	 * 访问码流选项
	 */
	private int VisitStreamOption;
	
	/**
	 * 设备类型
	 */
	private int DevType;
	
	/**
	 * 是否支持OSS
	 */
	private int OSS;
	
	/**
	 * 设备登陆用户名
	 */
	private String LoginName; 
	
	/**
	 * 设备登陆口令
	 */
	private String LoginPassword;
}
