/*
 * Decodes and encodes a 16-byte frame header made of two 4-byte int flags and then an 8-byte
 * double timestamp. Values are read from the caller's buffer and written to a new buffer in the
 * given byte order.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * SDK自定义帧数据
 *
 */
public class NetSDK_FRAME_INFO extends AbstractDataSerialBase {
	int bIsVideo;//是否是视频。0:音频； 1:视频
	int bIsKeyFrame;//是否是关键帧。0:不是； 1:是
	double TimeStamp;//时间戳
	/**
	 * 4 + 4 + 8; the double is stored as 8 IEEE 754 bytes in the buffer's byte order.
	 */
	public static final int SIZE=16;//总字节数
	@Override
	 public Object byteBufferToObject(ByteBuffer b) {
	  NetSDK_FRAME_INFO c;
	  c = this;
	  // The order of reads must match objectToByteBuffer, with both ints before the double.
	  c.setbIsVideo(b.getInt());
	  c.setbIsKeyFrame(b.getInt());
	  c.setTimeStamp(b.getDouble());
	  return c;
	 }

	 @Override
	 public ByteBuffer objectToByteBuffer(ByteOrder sysByteOrder) {
	  ByteBuffer b = ByteBuffer.allocate(SIZE);
	  b.order(sysByteOrder);
	  b.putInt(bIsVideo);
	  b.putInt(bIsKeyFrame);
	  b.putDouble(TimeStamp);
	  // Rewound so all 16 bytes can be read back from position 0.
	  b.rewind();
	  return b;
	 }

	 @Override
	 public int sizeOf() {
	  return SIZE;
	 }
 
	 public static Object createObjectByByteBuffer(ByteBuffer b) {
	  AbstractDataSerialBase c;
	  c = new NetSDK_FRAME_INFO();
	  return c.byteBufferToObject(b);
	 }

	 @Override
	 public String toString() {
	  StringBuffer sb = new StringBuffer();
	  sb.append("{NetSDK_FRAME_INFO:[");
	  sb.append("bIsVideo=").append(bIsVideo).append(",");
	  sb.append("bIsKeyFrame=").append(bIsKeyFrame).append(",");
	  sb.append("TimeStamp=").append(TimeStamp).append(")]}");
	  return sb.toString();
	 }

	public int getbIsVideo() {
		return bIsVideo;
	}

	public void setbIsVideo(int bIsVideo) {
		this.bIsVideo = bIsVideo;
	}

	public int getbIsKeyFrame() {
		return bIsKeyFrame;
	}

	public void setbIsKeyFrame(int bIsKeyFrame) {
		this.bIsKeyFrame = bIsKeyFrame;
	}
	
	public double getTimeStamp() {
		return TimeStamp;
	}

	public void setTimeStamp(double d) {
		this.TimeStamp = d;
	}
}
