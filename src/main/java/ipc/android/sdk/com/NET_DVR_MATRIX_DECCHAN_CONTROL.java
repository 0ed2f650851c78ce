/*
 * Holds a decoder channel display-scaling setting and converts it to and from an 8-byte record: a
 * 4-byte unsigned size followed by a 4-byte scale flag.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NET_DVR_MATRIX_DECCHAN_CONTROL extends AbstractDataSerialBase{

	/**
	 * Held as long to keep the full unsigned 32-bit range, 0 to 4294967295.
	 */
	private long dwSize; /*结构体大小*/
	private int byDecChanScaleStatus; /*控制是否按比例显示视频图像的显示缩放，0：全屏，1：按比例显示*/

	
	
	public long getDwSize() {
		return dwSize;
	}

	public void setDwSize(long dwSize) {
		this.dwSize = dwSize;
	}

	public int getByDecChanScaleStatus() {
		return byDecChanScaleStatus;
	}

	public void setByDecChanScaleStatus(int byDecChanScaleStatus) {
		this.byDecChanScaleStatus = byDecChanScaleStatus;
	}

	public static final int SIZE = 8;

	@Override
	public Object byteBufferToObject(ByteBuffer byteBuffer) {
		// dwSize 占 4 字节, 按无符号数读取
		this.dwSize = byteBuffer.getInt() & 0xFFFFFFFFL;
		this.byDecChanScaleStatus = byteBuffer.getInt();
		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder) {
		ByteBuffer buf = ByteBuffer.allocate(SIZE);
		buf.order(byteOrder);
		// The cast keeps only the low 32 bits: 4294967295 becomes -1 and is written as bytes FF FF
		// FF FF, which decoding reads back as 4294967295; larger values lose their high bits.
		buf.putInt((int) this.dwSize);
		buf.putInt(this.byDecChanScaleStatus);
		buf.rewind();
		return buf;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}
	
	public static Object createObjectByByteBuffer(ByteBuffer buf){
		return new NET_DVR_MATRIX_DECCHAN_CONTROL().byteBufferToObject(buf);
	}
	
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("{NET_DVR_MATRIX_DECCHAN_CONTROL:[")
		.append("dwSize=").append(this.dwSize).append(",")
		.append("byDecChanScaleStatus=").append(this.byDecChanScaleStatus).append(",")
		.append(")]}");
		
		return strBuf.toString();
	}
}
