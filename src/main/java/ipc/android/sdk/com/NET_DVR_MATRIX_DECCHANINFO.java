/*
 * Holds a decoder channel record: an enable flag, a count and a fixed array of 25
 * NET_DVR_MATRIX_DECINFO entries, converted to and from a binary block of SIZE bytes. Encoding and
 * decoding walk the array in index order, handing each entry to NET_DVR_MATRIX_DECINFO.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class NET_DVR_MATRIX_DECCHANINFO extends AbstractDataSerialBase{

	public int getDwEnable() {
		return dwEnable;
	}

	public void setDwEnable(int dwEnable) {
		this.dwEnable = dwEnable;
	}

	public int getDwVideoNum() {
		return dwVideoNum;
	}

	public void setDwVideoNum(int dwVideoNum) {
		this.dwVideoNum = dwVideoNum;
	}

	public NET_DVR_MATRIX_DECINFO[] getStruDecChanInfo() {
		return struDecChanInfo;
	}

	public void setStruDecChanInfo(NET_DVR_MATRIX_DECINFO[] struDecChanInfo) {
		this.struDecChanInfo = struDecChanInfo;
	}
	private int dwEnable; /*该字段是否启用，0：未启用 1：启用*/
	private int dwVideoNum; /*配置数组个数*/
	/**
	 * Its length must stay 25 to match SIZE; a new object holds 25 nulls, and objectToByteBuffer
	 * needs every slot set before it runs.
	 */
	private NET_DVR_MATRIX_DECINFO[] struDecChanInfo = new NET_DVR_MATRIX_DECINFO[25]; /*结构体数组*/
	
	/**
	 * 4 (dwEnable) + 4 (dwVideoNum) + 25 entries of NET_DVR_MATRIX_DECINFO.SIZE (100) bytes = 2508.
	 */
	public static final int SIZE = 4 + 4 + NET_DVR_MATRIX_DECINFO.SIZE * 25;
	
	@Override
	public Object byteBufferToObject(ByteBuffer byteBuffer) {
		this.dwEnable = byteBuffer.getInt();
		this.dwVideoNum = byteBuffer.getInt();
		// All slots are read whatever dwVideoNum holds; the count is only a stored value.
		for (int i = 0; i < this.struDecChanInfo.length; i++) {
			this.struDecChanInfo[i] = (NET_DVR_MATRIX_DECINFO) NET_DVR_MATRIX_DECINFO.createObjectByByteBuffer(byteBuffer);
		}
		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder) {
		ByteBuffer buf = ByteBuffer.allocate(SIZE);
		buf.order(byteOrder);
		buf.putInt(this.dwEnable);
		buf.putInt(this.dwVideoNum);
		for (NET_DVR_MATRIX_DECINFO iterable_element : this.struDecChanInfo) {
			// Each entry's buffer is copied from its position to its limit, so together the
			// entries must fit in the bytes left after the two ints.
			buf.put(iterable_element.objectToByteBuffer(byteOrder));
		}
		
		// Rewinds so the caller sees the whole 2508-byte buffer from position 0.
		buf.rewind();
		return buf;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}

	public static Object createObjectByByteBuffer(ByteBuffer buf){
		return new NET_DVR_MATRIX_DECCHANINFO().byteBufferToObject(buf);
	}
	
	@Override
	public String toString() {
		// Entries print through their own toString, and null slots as null, via Arrays.toString.
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("{NET_DVR_MATRIX_DECCHANINFO:[")
		.append("dwEnable=").append(this.dwEnable).append(",")
		.append("dwVideoNum=").append(this.dwVideoNum).append(",")
		.append("struDecChanInfo=").append(Arrays.toString(this.struDecChanInfo)).append(",")
		.append(")]}");
		
		return strBuf.toString();
	}
}
