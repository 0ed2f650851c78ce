/*
 * Maps an 80-byte record made of two fixed 40-byte text fields to and from a ByteBuffer.
 * byteBufferToObject fills both fields from the buffer, objectToByteBuffer writes them back in the
 * same order, and createObjectByByteBuffer runs the read on a new instance.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class STATE_EVENT_MSGINFO extends AbstractDataSerialBase {
	/**
	 * 80 = two 40-byte fields placed back to back with no padding.
	 */
	public static final int SIZE = 40 + 40;
	private String szInfo; // length:40
	private String szUrlInfo; // length:40

	@Override
	public Object byteBufferToObject(ByteBuffer byteBuffer) {
		byte[] szInfo1 = new byte[40];
		byteBuffer.get(szInfo1);
		this.szInfo = new String(szInfo1);
		byte[] szUrlInfo1 = new byte[40];
		byteBuffer.get(szUrlInfo1);
		this.szUrlInfo = new String(szUrlInfo1);
		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder) {
		// The result is SIZE bytes. Null fields throw NullPointerException at getBytes.
		ByteBuffer byteBuffer = ByteBuffer.allocate(SIZE);
		// Only byte arrays are written, so the order changes no content; it only sets the order
		// that later multi-byte reads of the returned buffer will use.
		byteBuffer.order(byteOrder);
		byteBuffer.put(getBufByLen(this.szInfo.getBytes(),40));
		byteBuffer.put(getBufByLen(this.szUrlInfo.getBytes(),40));
		// Moves the position back to 0 so the caller reads from the start; otherwise it would sit
		// at 80 with nothing left to read.
		byteBuffer.rewind();
		return byteBuffer;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}

	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer) {
		return new STATE_EVENT_MSGINFO().byteBufferToObject(byteBuffer);
	}

	@Override
	public String toString() {
		StringBuffer sbf = new StringBuffer();
		sbf.append("{STATE_EVENT_MSGINFO:[");
		sbf.append("szInfo=").append(szInfo).append(",");
		sbf.append("szUrlInfo=").append(szUrlInfo);
		sbf.append("]}");
		return sbf.toString();
	}

	public String getSzInfo() {
		return szInfo;
	}

	public void setSzInfo(String szInfo) {
		this.szInfo = szInfo;
	}

	public String getSzUrlInfo() {
		return szUrlInfo;
	}

	public void setSzUrlInfo(String szUrlInfo) {
		this.szUrlInfo = szUrlInfo;
	}
}
