/*
 * Maps a fixed 12-byte record of three 32-bit integers (nVideoPort, bIsTcp, nVideoChannle) to and
 * from fields. It reads them from the caller's buffer and writes them into a fresh buffer in the
 * same order.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NetSDK_USER_VIDEOINFO extends AbstractDataSerialBase {
	int nVideoPort; //视频端口
	int bIsTcp;  //是否用tcp传输
	int nVideoChannle; // 1:sub stream
	
	/**
	 * Three ints of four bytes each.
	 */
	public static final int SIZE = 12;

	@Override
	public Object byteBufferToObject(ByteBuffer bytebuffer){
		nVideoPort = bytebuffer.getInt();	
		bIsTcp = bytebuffer.getInt();
		nVideoChannle = bytebuffer.getInt();
		return this;
	}
	
	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder){
		ByteBuffer bytebuffer = ByteBuffer.allocate(SIZE);
		bytebuffer.order(byteOrder);
		bytebuffer.putInt(nVideoPort);
		bytebuffer.putInt(bIsTcp);
		bytebuffer.putInt(nVideoChannle);
		bytebuffer.rewind();
		return bytebuffer;
	}
	
	@Override
	public int sizeOf(){
		return SIZE;
	}
	

	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer){
		NetSDK_USER_VIDEOINFO val = new NetSDK_USER_VIDEOINFO();
		val.byteBufferToObject(byteBuffer);
		return val;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{NetSDK_USER_VIDEOINFO:[");	
		sb.append("nVideoPort=").append(nVideoPort).append(",");		
		sb.append("bIsTcp=").append(bIsTcp).append(",");		
		sb.append("nVideoChannle=").append(nVideoChannle).append(",");
		sb.append(")]}");
		return sb.toString();
	}



	public int getnVideoPort() {
		return nVideoPort;
	}

	public void setnVideoPort(int nVideoPort) {
		this.nVideoPort = nVideoPort;
	}

	public int getbIsTcp() {
		return bIsTcp;
	}

	public void setbIsTcp(int bIsTcp) {
		this.bIsTcp = bIsTcp;
	}

	public int getnVideoChannle() {
		return nVideoChannle;
	}

	public void setnVideoChannle(int nVideoChannle) {
		this.nVideoChannle = nVideoChannle;
	}
	
	

}
