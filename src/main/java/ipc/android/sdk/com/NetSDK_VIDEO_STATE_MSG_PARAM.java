/*
 * Pairs an unsigned 32-bit stream_id with a nested NetSDK_VIDEO_PARAM as one 540-byte record. The
 * last 536 bytes are read and written by that nested class in both directions.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**	 摄像头系统状态展示信息  */
public class NetSDK_VIDEO_STATE_MSG_PARAM  extends AbstractDataSerialBase{

    private long stream_id;              /**< 视频码流唯一识别号 */
    private NetSDK_VIDEO_PARAM video_param;  /**< 当前视频状态信息 */

	/**
	 * 4 bytes of stream_id plus the 536 bytes of NetSDK_VIDEO_PARAM.
	 */
	public static final int SIZE = 540;

	@Override
	public Object byteBufferToObject(ByteBuffer bytebuffer){
		// Masked to keep the value unsigned. The nested record then continues reading from the
		// same buffer position.
		stream_id = bytebuffer.getInt() & 0xFFFFFFFFL;
		video_param = new NetSDK_VIDEO_PARAM();
		video_param.byteBufferToObject(bytebuffer);
		return this;
	}
	
	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder){
		ByteBuffer bytebuffer = ByteBuffer.allocate(SIZE);
		bytebuffer.order(byteOrder);
		bytebuffer.putInt((int) stream_id);
		// Copies the rewound 536-byte child buffer after the id; video_param must be non-null
		// here.
		bytebuffer.put(video_param.objectToByteBuffer(byteOrder));
		bytebuffer.rewind();
		return bytebuffer;
	}
	
	@Override
	public int sizeOf(){
		return SIZE;
	}
	

	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer){
		NetSDK_VIDEO_STATE_MSG_PARAM val = new NetSDK_VIDEO_STATE_MSG_PARAM();
		val.byteBufferToObject(byteBuffer);
		return val;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{NetSDK_VIDEO_STATE_MSG_PARAM:[");	
		sb.append("stream_id=").append(stream_id).append(",");
		// A null video_param prints as "null".
		sb.append("video_param=").append(video_param).append(",");
		
		sb.append(")]}");
		return sb.toString();
	}

	public long getStream_id() {
		return stream_id;
	}

	public void setStream_id(long stream_id) {
		this.stream_id = stream_id;
	}

	public NetSDK_VIDEO_PARAM getVideo_param() {
		return video_param;
	}

	public void setVideo_param(NetSDK_VIDEO_PARAM video_param) {
		this.video_param = video_param;
	}
	

}
