/*
 * Holds the description of one audio or video frame and converts it to and from a fixed 40-byte
 * binary record. Decoding reads six ints then four stride values in the buffer's current order;
 * encoding writes the same ten ints in the order passed in, so a record survives a round trip only
 * when both use the same order. The stride array is allocated only by decoding; a freshly
 * constructed object has none.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 音视频帧信息
 */
public class FRAME_INFO extends AbstractDataSerialBase {
	static final int YUV_ARY_LENGTH = 4;
	/*图像宽度*/
	int nWidth;	
	/*图像高度*/
	int nHeight;	
	/*时间戳*/
	int nTimestamp;				
	/*数据帧代码*/
	int nType;				
	/*采样率或帧率*/
	int nFrameRate;			
	/*此结构是视频还是音频的信息  1视频  0音频*/
	int nIsVideo;			
	/**
	 * objectToByteBuffer needs this non-null with at least YUV_ARY_LENGTH entries; toString prints
	 * null for a null array but otherwise needs four entries. setnLineSize keeps the caller's
	 * array, not a copy.
	 */
	int[] nLineSize;		/*调整码流的时候 对应YUV 四个分量的步长....  音频没有使用*/

	
	/**
	 * 6 ints (24 bytes) + 4 strides (16 bytes) = 40.
	 */
	public static final int SIZE = 40;
	
	public int getnWidth() {
		return nWidth;
	}
	public void setnWidth(int nWidth) {
		this.nWidth = nWidth;
	}
	public int getnHeight() {
		return nHeight;
	}
	public void setnHeight(int nHeight) {
		this.nHeight = nHeight;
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
	public int getnFrameRate() {
		return nFrameRate;
	}
	public void setnFrameRate(int nFrameRate) {
		this.nFrameRate = nFrameRate;
	}
	public int getnIsVideo() {
		return nIsVideo;
	}
	public void setnIsVideo(int nIsVideo) {
		this.nIsVideo = nIsVideo;
	}
	public int[] getnLineSize() {
		return nLineSize;
	}
	public void setnLineSize(int[] nLineSize) {
		this.nLineSize = nLineSize;
	}
	/*
	 * (non-Javadoc)
	 * @see ipc.android.sdk.com.AbstractDataSerialBase#byteBufferToObject(java.nio.ByteBuffer)
	 */
	@Override
	public Object byteBufferToObject(ByteBuffer byteBuffer) {
		// The caller sets the buffer's order first, for example little-endian as getBufByLen
		// gives.
		this.nWidth = byteBuffer.getInt();
		this.nHeight = byteBuffer.getInt();
     	this.nTimestamp = byteBuffer.getInt();
     	this.nType = byteBuffer.getInt();
		this.nFrameRate = byteBuffer.getInt();
		this.nIsVideo = byteBuffer.getInt();
		//nLineSize
		this.nLineSize = new int[YUV_ARY_LENGTH];
		for (int i = 0; i < YUV_ARY_LENGTH; i++) {
			nLineSize[i] = byteBuffer.getInt();
		}
		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder) {
		ByteBuffer buf = ByteBuffer.allocate(SIZE);
		buf.order(byteOrder);
		buf.putInt(this.nWidth);
		buf.putInt(this.nHeight);
		buf.putInt(this.nTimestamp);
		buf.putInt(this.nType);
		buf.putInt(this.nFrameRate);
		buf.putInt(this.nIsVideo);
		//nLineSize
	    for(int i=0;i<YUV_ARY_LENGTH;i++){
	    	buf.putInt(this.nLineSize[i]);	
	    }
		// Rewound so the caller reads all 40 bytes from position 0.
		buf.rewind();
		return buf;
	}

	/*
	 * (non-Javadoc)
	 * @see ipc.android.sdk.com.AbstractDataSerialBase#sizeOf()
	 */
	@Override
	public int sizeOf() {
		return SIZE;
	}
	
	/*
	 *通过ByteBuffer数据创建对应的Object对象，其中需要注意顺序...
	 */
	public static Object createObjectByByteBuffer(ByteBuffer buf){
		return new FRAME_INFO().byteBufferToObject(buf);
	}
	
	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("{FRAME_INFO:[")
		.append("nWidth=").append(this.nWidth).append(",")
		.append("nHeight=").append(this.nHeight).append(",")
		.append("nTimestamp=").append(this.nTimestamp).append(",")
		.append("nType=").append(this.nType).append(",")
		.append("nFrameRate=").append(this.nFrameRate).append(",")
		.append("nIsVideo=").append(this.nIsVideo).append(",")
		.append("(nLineSize[0]=").append((this.nLineSize==null)?"null":this.nLineSize[0]).append("/")
		.append("nLineSize[1]=").append((this.nLineSize==null)?"null":this.nLineSize[1]).append("/")    
		.append("nLineSize[2]=").append((this.nLineSize==null)?"null":this.nLineSize[2]).append("/")
		.append("nLineSize[3]=").append((this.nLineSize==null)?"null":this.nLineSize[3]).append(")")
		.append("]}");
		
		return strBuf.toString();
	}
}
