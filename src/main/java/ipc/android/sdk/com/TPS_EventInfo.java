/*
 * Plain holder for an event record: a device id byte array, an int timestamp, an int type and a
 * description byte array. Its getters and setters store and return the arrays themselves.
 */
package ipc.android.sdk.com;

public class TPS_EventInfo extends AbstractDataSerialBase {
	private byte[] szDevId;        	//设备ID
	private int nTimestamp ;
	private int nType ;
	private byte[] szDec;
	
    public byte[] getSzDevId() {
		return szDevId;
	}
	public void setSzDevId(byte[] szDevId) {
		this.szDevId = szDevId;
	}
	public int getnTimestamp() {
		return nTimestamp;
	}
	public void setnTimestamp(int nTimestamp) {
		this.nTimestamp = nTimestamp;
	}
	public int getnType() {
		return nType;
	}
	public void setnType(int nType) {
		this.nType = nType;
	}
	
	public byte[] getSzDec() {
		return szDec;
	}
	public void setSzDec(byte[] szDec) {
		this.szDec = szDec;
	}
	
}
