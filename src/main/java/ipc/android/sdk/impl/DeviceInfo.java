/*
 * Holds one device's connection details (identifier, name, group, IP address and port, login name
 * and password, channel number) as a mutable bean. Each field has one getter and one setter, and
 * toString renders all the fields as bracketed name=value text.
 */
package ipc.android.sdk.impl;

public class DeviceInfo {

	private String DevId;

	private String DevName;
	private String DevGroupName;

	private String DevIP;
	private int DevPort;
	private String UserName;
	private String UserPassword;

	private int ChannelNO;

	public String toString() {

		StringBuffer buffer = new StringBuffer();

		buffer.append("{DeviceInfo:[");
		// A null field appends as the text "null" instead of throwing, since
		// StringBuffer.append(String) writes null that way.
		buffer.append("DevId=").append(DevId).append(",");
		buffer.append("DevName=").append(DevName).append(",");
		// The newline splits the output into two lines: the name fields first, then the network,
		// login and channel fields.
		buffer.append("DevGroupName=").append(DevGroupName).append(",\n");

		buffer.append("DevIP=").append(DevIP).append(",");
		buffer.append("DevPort").append(DevPort).append(",");

		buffer.append("UserName=").append(UserName).append(",");
		buffer.append("UserPassword=").append(UserPassword).append(",");

		buffer.append("ChannelNO=").append(ChannelNO);
		buffer.append("]}");

		return buffer.toString();
	}

	public DeviceInfo() {
	}

	/**
	 * Sets only the connection fields; DevName and DevGroupName stay null and ChannelNO stays 0
	 * until their setters are called.
	 */
	public DeviceInfo(String devid, String devip, int devport, String username,
			String password) {
		DevId = devid;
		DevIP = devip;
		DevPort = devport;
		UserName = username;
		UserPassword = password;
	}

	public String getDevId() {
		return DevId;
	}

	public void setDevId(String DevId) {
		this.DevId = DevId;
	}

	public String getDevName() {
		return DevName;
	}

	public void setDevName(String DevName) {
		this.DevName = DevName;
	}

	public String getDevGroupName() {
		return DevGroupName;
	}

	public void setDevGroupName(String DevGroupName) {
		this.DevGroupName = DevGroupName;
	}

	public String getDevIP() {
		return DevIP;
	}

	public void setDevIP(String DevIP) {
		this.DevIP = DevIP;
	}

	public int getDevPort() {
		return DevPort;
	}

	public void setDevPort(int DevPort) {
		this.DevPort = DevPort;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public String getUserPassword() {
		return UserPassword;
	}

	public void setUserPassword(String UserPassword) {
		this.UserPassword = UserPassword;
	}

	public int getChannelNO() {
		return ChannelNO;
	}

	public void setChannelNO(int ChannelNO) {
		this.ChannelNO = ChannelNO;
	}

}
