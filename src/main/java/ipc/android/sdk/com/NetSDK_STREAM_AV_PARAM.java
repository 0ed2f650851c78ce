/*
 * Describes an audio/video stream as a fixed 848-byte binary record: a 32-byte protocol-name slot,
 * two 2-byte flags, then a video parameter block and an audio parameter block. byteBufferToObject
 * reads the fields in that order from one shared buffer and hands the same buffer to the nested
 * parameter objects, so each one consumes its own bytes. objectToByteBuffer writes the fields back
 * in the same order.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 
 * @ClassName: NetSDK_STREAM_AV_PARAM
 * @Description:  音视频流传输协议的参数
 */

public class NetSDK_STREAM_AV_PARAM extends AbstractDataSerialBase {

	
	/**
	 * 32 + 2 + 2 + 812 = 848. The 812 must equal the combined length of the two nested buffers, or
	 * put overflows or leaves trailing zero bytes from allocate.
	 */
	public static final int	SIZE 	= 32		//String ProtocolName 						//协议名称
									+ 2			//short bHaveVideo							//是否包含视频
									+ 2			//short bHaveAudio							//是否包含音频
									+ 812;		//struct NET_VIDEO_PARAM sVideoParam + struct NET_AUDIO_PARAM sAudioParam
	
	String ProtocolName; 		//协议名称
	short  bHaveVideo;			//是否包含视频
	short  bHaveAudio;			//是否包含音频
	
	NetSDK_VIDEO_PARAM videoParam;	//视频参数
	NetSDK_AUDIO_PARAM audioParam;	//音频参数
	
	
	@Override
	public Object byteBufferToObject(ByteBuffer byteBuffer) {
		byte[]	cProtocolName = new byte[32];
		byteBuffer.get(cProtocolName); ProtocolName = new String(cProtocolName).trim();
		
		// Both shorts are read in the caller's byte order, so the buffer's order must match the
		// device's.
		bHaveVideo = byteBuffer.getShort();
		bHaveAudio = byteBuffer.getShort();
		
		videoParam = new NetSDK_VIDEO_PARAM();
		// The nested reads advance the same buffer, so video must be read before audio to follow
		// the layout.
		videoParam.byteBufferToObject(byteBuffer);
		
		audioParam = new NetSDK_AUDIO_PARAM();
		audioParam.byteBufferToObject(byteBuffer);
		
 		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder) {
		ByteBuffer byteBuffer = ByteBuffer.allocate(SIZE);
		byteBuffer.order(byteOrder);
		
		// ProtocolName, videoParam and audioParam must all be non-null here.
		byteBuffer.put(getBufByLen(ProtocolName.getBytes(), 32));
		byteBuffer.putShort(bHaveVideo);
		byteBuffer.putShort(bHaveAudio);
				
		// Each nested object builds its own buffer in the same byte order, and put copies that
		// buffer's remaining bytes into this one.
		byteBuffer.put(videoParam.objectToByteBuffer(byteOrder));
		byteBuffer.put(audioParam.objectToByteBuffer(byteOrder));
		
		// Rewound so the caller reads the whole 848-byte record from its start.
		byteBuffer.rewind();
		return byteBuffer;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}
	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer){
		return new  NetSDK_STREAM_AV_PARAM().byteBufferToObject(byteBuffer);
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb= new StringBuffer();
		sb.append("{NetSDK_STREAM_AV_PARAM:[");
	
		sb.append("ProtocolName=").append(ProtocolName).append(",");
		sb.append("bHaveVideo=").append(bHaveVideo).append(",");
		sb.append("bHaveAudio=").append(bHaveAudio).append(",");
		
		sb.append("videoParam=").append(videoParam).append(",");
		sb.append("audioParam=").append(audioParam).append(",");

		sb.append(")]}");
		return sb.toString();
	}
	public String getProtocolName() {
		return ProtocolName;
	}
	public void setProtocolName(String protocolName) {
		ProtocolName = protocolName;
	}
	public short getbHaveVideo() {
		return bHaveVideo;
	}
	public void setbHaveVideo(short bHaveVideo) {
		this.bHaveVideo = bHaveVideo;
	}
	public short getbHaveAudio() {
		return bHaveAudio;
	}
	public void setbHaveAudio(short bHaveAudio) {
		this.bHaveAudio = bHaveAudio;
	}
	public NetSDK_VIDEO_PARAM getVideoParam() {
		return videoParam;
	}
	public void setVideoParam(NetSDK_VIDEO_PARAM videoParam) {
		this.videoParam = videoParam;
	}
	public NetSDK_AUDIO_PARAM getAudioParam() {
		return audioParam;
	}
	public void setAudioParam(NetSDK_AUDIO_PARAM audioParam) {
		this.audioParam = audioParam;
	}
}
