/*
 * Holds a device description that is read from or written to a fixed 54-byte binary record: a
 * 48-byte serial-number text slot followed by six single-byte counts and codes. byteBufferToObject
 * consumes the record from the caller's buffer position in declaration order. objectToByteBuffer
 * writes the same order into a fresh buffer, so these two methods and SIZE must change together.
 * createObjectByByteBuffer is the static entry point that builds a new instance and fills it from
 * a buffer.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 
 * @ClassName: NetSDK_IP_NET_DVR_DEVICEINFO
 * @Description:  IP设备的详细信息
 */

public class NetSDK_IP_NET_DVR_DEVICEINFO extends AbstractDataSerialBase {
	
	/**
	 * 48 + 6 = 54 bytes, and objectToByteBuffer allocates exactly this, so any new field needs its
	 * width added here.
	 */
	public static final int	SIZE 	= 48		//char sSerialNumber[SERIALNO_LEN]; 			//序列号
									+ 1			//unsigned char byAlarmInPortNum		//报警输入个数
									+ 1			//unsigned char byAlarmOutPortNum		//报警输出个数
									+ 1			//unsigned char byDiskNum			//硬盘个数
									+ 1			//unsigned char byDVRType			//设备类型, 1:DVR 2:ATM DVR 3:DVS ......
									+ 1			//unsigned char byChanNum			//设备已配置的通道数
									+ 1;			//unsigned char byStartChan			//起始通道号,DVS-1,DVR - 1
	
	String	sSerialNumber;  	//序列号
	byte	byAlarmInPortNum;	//报警输入个数
	byte 	byAlarmOutPortNum;	//报警输出个数
	byte	byDiskNum;			//硬盘个数
	byte	byDVRType;		  	//设备类型, 1:DVR 2:ATM DVR 3:DVS ......
	byte	byChanNum;		  	//设备已配置的通道数
	byte	byStartChan;		//起始通道号,DVS-1,DVR - 1
	
	
	@Override
	public Object byteBufferToObject(ByteBuffer byteBuffer) {
		byte[]	cSerialNumber = new byte[48];
		// Each get advances the buffer's position, so the caller must leave at least 54 bytes
		// remaining or get throws BufferUnderflowException. The bytes are decoded with the
		// platform default charset, and trim drops every leading and trailing char at or below
		// U+0020, which removes NUL padding: "AB12" followed by 44 zero bytes becomes "AB12".
		byteBuffer.get(cSerialNumber); sSerialNumber = new String(cSerialNumber).trim();
		
		// Java bytes are signed, so a device value of 200 is held as -56; mask with 0xFF to get 0
		// to 255.
		byAlarmInPortNum = byteBuffer.get();
		byAlarmOutPortNum = byteBuffer.get();
		byDiskNum = byteBuffer.get();
		byDVRType = byteBuffer.get();
		byChanNum = byteBuffer.get();
		byStartChan = byteBuffer.get();

 		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder) {
		// Byte order does not change single-byte fields; it is set so that the returned buffer
		// carries the caller's order.
		ByteBuffer byteBuffer = ByteBuffer.allocate(SIZE);
		byteBuffer.order(byteOrder);
		// sSerialNumber must be non-null here; getBufByLen is given 48, the slot width that SIZE
		// reserves for it.
		byteBuffer.put(getBufByLen(sSerialNumber.getBytes(), 48));
		
		byteBuffer.put(byAlarmInPortNum);
		byteBuffer.put(byAlarmOutPortNum);
		byteBuffer.put(byDiskNum);
		
		byteBuffer.put(byDVRType);
		byteBuffer.put(byChanNum);
		byteBuffer.put(byStartChan);
	
		// Position goes back to 0 so the caller reads the record from its first byte.
		byteBuffer.rewind();
		return byteBuffer;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}
	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer){
		return new  NetSDK_IP_NET_DVR_DEVICEINFO().byteBufferToObject(byteBuffer);
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb= new StringBuffer();
		sb.append("{NetSDK_IP_NET_DVR_DEVICEINFO:[");
	
		sb.append("sSerialNumber=").append(sSerialNumber).append(",");
		sb.append("byAlarmInPortNum=").append(byAlarmInPortNum).append(",");
		sb.append("byAlarmOutPortNum=").append(byAlarmOutPortNum).append(",");
		sb.append("byDiskNum=").append(byDiskNum).append(",");
		
		sb.append("byDVRType=").append(byDVRType).append(",");
		sb.append("byChanNum=").append(byChanNum).append(",");
		sb.append("byStartChan=").append(byStartChan).append(",");
		sb.append(")]}");
		return sb.toString();
	}
	public String getsSerialNumber() {
		return sSerialNumber;
	}
	public void setsSerialNumber(String sSerialNumber) {
		this.sSerialNumber = sSerialNumber;
	}
	public byte getByAlarmInPortNum() {
		return byAlarmInPortNum;
	}
	public void setByAlarmInPortNum(byte byAlarmInPortNum) {
		this.byAlarmInPortNum = byAlarmInPortNum;
	}
	public byte getByAlarmOutPortNum() {
		return byAlarmOutPortNum;
	}
	public void setByAlarmOutPortNum(byte byAlarmOutPortNum) {
		this.byAlarmOutPortNum = byAlarmOutPortNum;
	}
	public byte getByDiskNum() {
		return byDiskNum;
	}
	public void setByDiskNum(byte byDiskNum) {
		this.byDiskNum = byDiskNum;
	}
	public byte getByDVRType() {
		return byDVRType;
	}
	public void setByDVRType(byte byDVRType) {
		this.byDVRType = byDVRType;
	}
	public byte getByChanNum() {
		return byChanNum;
	}
	public void setByChanNum(byte byChanNum) {
		this.byChanNum = byChanNum;
	}
	public byte getByStartChan() {
		return byStartChan;
	}
	public void setByStartChan(byte byStartChan) {
		this.byStartChan = byStartChan;
	}
	
}
