/*
 * Holds the extension record attached to a frame and converts it to and from a 16-byte binary
 * form. byteBufferToObject reads and objectToByteBuffer writes the same three fields in the same
 * order, using whatever byte order the buffer has or is given, so both sides must agree on that
 * order.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 扩展信息
 */
public class FRAME_EXTDATA extends AbstractDataSerialBase
{
	/*是否I帧标记 只有视频数据的时候才会有这个标识 所以音频的 前两个字段 有均为0*/
	private int bIsKey;		
	
	/*当前帧的时间戳，单位：毫秒*/
	private double timestamp;
	
	/*数据帧 预留出来的缓存的长度*/
	private int pUserData;
	
	public int getbIsKey() {
		return bIsKey;
	}
	public void setbIsKey(int bIsKey) {
		this.bIsKey = bIsKey;
	}
	public double getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(double timestamp) {
		this.timestamp = timestamp;
	}
	
	
	/**
	 * 4 bytes bIsKey + 8 bytes timestamp + 4 bytes pUserData = 16, packed with no padding at
	 * offsets 0, 4 and 12.
	 */
	public static final int SIZE = 16;
	
	/*
	 * (non-Javadoc)
	 * @see ipc.android.sdk.com.AbstractDataSerialBase#byteBufferToObject(java.nio.ByteBuffer)
	 */
	@Override
	public Object byteBufferToObject(ByteBuffer byteBuffer){
		// Advances the buffer's position by 16 and throws BufferUnderflowException if fewer bytes
		// remain.
		this.bIsKey = byteBuffer.getInt();
		this.timestamp = byteBuffer.getDouble();
		this.pUserData = byteBuffer.getInt();
		
		return this;
	}
	
	/*
	 * (non-Javadoc)
	 * @see ipc.android.sdk.com.AbstractDataSerialBase#objectToByteBuffer(java.nio.ByteOrder)
	 */
	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder){
		ByteBuffer bb = ByteBuffer.allocate(SIZE);
		bb.order(byteOrder);
		bb.putInt(this.bIsKey);
		bb.putDouble(this.timestamp);
		bb.putInt(this.pUserData);
		bb.rewind();
		return bb;
	}
	
	/*
	 * (non-Javadoc)
	 * @see ipc.android.sdk.com.AbstractDataSerialBase#sizeOf()
	 */
	@Override
	public int sizeOf(){
		return SIZE;
	}
	
	/*
	 *通过ByteBuffer数据创建对应的Object对象，其中需要注意顺序...
	 */
	public static Object createObjectByByteBuffer(ByteBuffer buf){
		return new FRAME_EXTDATA().byteBufferToObject(buf);
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// pUserData is left out here, though it still round-trips through the binary form.
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("{FRAME_EXTDATA:[")
		.append("bIsKey=").append(this.bIsKey).append(",")
		.append("timestamp=").append(this.timestamp)
		.append("]}");
		
		return strBuf.toString();
	}
}
