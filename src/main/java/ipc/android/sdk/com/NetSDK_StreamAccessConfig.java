/*
 * Maps a fixed 20-byte record of five 32-bit integers to and from fields, in the order auth,
 * videoPort, rtpoverrtsp, ptzPort, webPort. byteBufferToObject reads that order from a caller's
 * buffer, and objectToByteBuffer writes the same order into a new buffer. The two methods and SIZE
 * must therefore change together.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NetSDK_StreamAccessConfig extends AbstractDataSerialBase {
	private int auth;				///< 是否需要权限验证，0：不需要，1：需要
	private int videoPort;			///< 视频端口
	private int rtpoverrtsp;		///< rtsp端口
	private int ptzPort;			///< 云台端口
	private int webPort;			///< web 相关端口

	/**
	 * Five ints of four bytes each; both the output buffer size and sizeOf rely on it.
	 */
	public static final int SIZE = 20;

	@Override
	public Object byteBufferToObject(ByteBuffer bytebuffer){
		auth = bytebuffer.getInt();	
		videoPort = bytebuffer.getInt();
		rtpoverrtsp = bytebuffer.getInt();
		ptzPort = bytebuffer.getInt();
		webPort = bytebuffer.getInt();
		return this;
	}
	
	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder){
		ByteBuffer bytebuffer = ByteBuffer.allocate(SIZE);
		bytebuffer.order(byteOrder);
		bytebuffer.putInt(auth);
		bytebuffer.putInt(videoPort);
		bytebuffer.putInt(rtpoverrtsp);
		bytebuffer.putInt(ptzPort);
		bytebuffer.putInt(webPort);
		// Rewinds so the caller can read all 20 bytes from position zero.
		bytebuffer.rewind();
		return bytebuffer;
	}
	
	@Override
	public int sizeOf(){
		return SIZE;
	}
	

	/**
	 * Returns a new instance filled from the buffer, and moves the buffer's position as
	 * byteBufferToObject does.
	 */
	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer){
		NetSDK_StreamAccessConfig val = new NetSDK_StreamAccessConfig();
		val.byteBufferToObject(byteBuffer);
		return val;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{NetSDK_StreamAccessConfig:[");		
		sb.append("auth=").append(auth).append(",");		
		sb.append("videoPort=").append(videoPort).append(",");		
		sb.append("rtpoverrtsp=").append(rtpoverrtsp).append(",");		
		sb.append("ptzPort=").append(ptzPort).append(",");		
		sb.append("webPort=").append(webPort).append("]}");
		return sb.toString();
	}

	public int getAuth() {
		return auth;
	}

	public void setAuth(int auth) {
		this.auth = auth;
	}

	public int getVideoPort() {
		return videoPort;
	}

	public void setVideoPort(int videoPort) {
		this.videoPort = videoPort;
	}

	public int getRtpoverrtsp() {
		return rtpoverrtsp;
	}

	public void setRtpoverrtsp(int rtpoverrtsp) {
		this.rtpoverrtsp = rtpoverrtsp;
	}

	public int getPtzPort() {
		return ptzPort;
	}

	public void setPtzPort(int ptzPort) {
		this.ptzPort = ptzPort;
	}

	public int getWebPort() {
		return webPort;
	}

	public void setWebPort(int webPort) {
		this.webPort = webPort;
	}
	

	
}
