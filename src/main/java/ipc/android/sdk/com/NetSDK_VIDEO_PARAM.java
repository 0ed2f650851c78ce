/*
 * Maps a 536-byte video description to and from fields. The record is a 256-byte codec text, five
 * 32-bit integers (width, height, colorbits, framerate, bitrate), a 256-byte vol_data text and a
 * 32-bit vol_length. Reads and writes follow that same sequence, and NetSDK_VIDEO_STATE_MSG_PARAM
 * embeds the record at its offset 4.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NetSDK_VIDEO_PARAM extends AbstractDataSerialBase {
	String codec;
	int width;
	int height;
	int colorbits;
	int framerate;
	int bitrate;
	String vol_data;
	int vol_length;
	/**
	 * 256 + 5 × 4 + 256 + 4 = 536.
	 */
	public static final int SIZE = 536;

	@Override
	public Object byteBufferToObject(ByteBuffer bytebuffer){
		byte[] codecBytes = new byte[256];
		bytebuffer.get(codecBytes);
		// Decodes with the default charset, and trim strips the NUL padding and any surrounding
		// whitespace.
		codec = new String(codecBytes).trim();
		// The five ints occupy offsets 256 to 275 in the caller's byte order.
		width = bytebuffer.getInt();	
		height = bytebuffer.getInt();
		colorbits = bytebuffer.getInt();
		framerate = bytebuffer.getInt();
		bitrate = bytebuffer.getInt();
		// vol_data starts at offset 276 and vol_length at 532. vol_length is read as stored and is
		// not used to shorten vol_data.
		byte[] volDataBytes = new byte[256];
		bytebuffer.get(volDataBytes);
		vol_data = new String(volDataBytes).trim();
		vol_length = bytebuffer.getInt();
		return this;
	}
	
	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder){
		ByteBuffer bytebuffer = ByteBuffer.allocate(SIZE);
		bytebuffer.order(byteOrder);
		// codec and vol_data must be non-null. Each getBufByLen result must be 256 bytes long for
		// the later fields to keep their offsets.
		bytebuffer.put(getBufByLen(codec.getBytes(),256));
		bytebuffer.putInt(width);
		bytebuffer.putInt(height);
		bytebuffer.putInt(colorbits);
		bytebuffer.putInt(framerate);
		bytebuffer.putInt(bitrate);
		bytebuffer.put(getBufByLen(vol_data.getBytes(),256));
		bytebuffer.putInt(vol_length);
		// Rewound so that a caller, or an enclosing record's put, copies all 536 bytes.
		bytebuffer.rewind();
		return bytebuffer;
	}
	
	@Override
	public int sizeOf(){
		return SIZE;
	}
	

	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer){
		NetSDK_VIDEO_PARAM val = new NetSDK_VIDEO_PARAM();
		val.byteBufferToObject(byteBuffer);
		return val;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{NetSDK_VIDEO_PARAM:[");		
		sb.append("codec=").append(codec).append(",");		
		sb.append("width=").append(width).append(",");		
		sb.append("height=").append(height).append(",");		
		sb.append("colorbits=").append(colorbits).append(",");		
		sb.append("framerate=").append(framerate).append(",");		
		sb.append("bitrate=").append(bitrate).append(",");		
		sb.append("vol_data=").append(vol_data).append(",");		
		sb.append("vol_length=").append(vol_length).append(",");
		sb.append(")]}");
		return sb.toString();
	}



	public String getCodec() {
		return codec;
	}

	public void setCodec(String codec) {
		this.codec = codec;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getColorbits() {
		return colorbits;
	}

	public void setColorbits(int colorbits) {
		this.colorbits = colorbits;
	}

	public int getFramerate() {
		return framerate;
	}

	public void setFramerate(int framerate) {
		this.framerate = framerate;
	}

	public int getBitrate() {
		return bitrate;
	}

	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}

	public String getVol_data() {
		return vol_data;
	}

	public void setVol_data(String vol_data) {
		this.vol_data = vol_data;
	}

	public int getVol_length() {
		return vol_length;
	}

	public void setVol_length(int vol_length) {
		this.vol_length = vol_length;
	}
	

}
