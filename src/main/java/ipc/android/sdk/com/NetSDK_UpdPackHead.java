/*
 * Maps a 20-byte packet header to and from fields. The fields are two unsigned 32-bit timestamps,
 * two 16-bit values, four single bytes and a 32-bit frame_index, in that order. byteBufferToObject
 * and objectToByteBuffer walk the same sequence, so moving a field in one needs the same change in
 * the other and a matching SIZE. The timestamps are held as long so that values above 2147483647
 * stay positive in Java.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NetSDK_UpdPackHead extends AbstractDataSerialBase {
	private long frame_timestamp;			/**< 帧时间戳 */
    private long keyframe_timestamp;        /**< 关键帧时间戳，如果当前帧为IP则时间戳与frame_timestamp相同 */
    private short pack_seq;                 /**< 帧包序列 */
    private short payload_size;				/**< 该udp包的payload长度 */
    private byte pack_type;					/**< 该包 只有一包时:PACK_TYPE_ONE ,最后一包时PACK_TYPE_END, 中间是 PACK_TYPE_SLICE*/
    private byte frame_type;
    private byte stream_type;
    private byte stream_index;				/**< 流通道区分，当一个ipc有多个编号的流时，stream_index可取值0.1.2 等一次递增*/
    private int frame_index;
	/**
	 * 4 + 4 + 2 + 2 + 1 + 1 + 1 + 1 + 4 = 20 bytes.
	 */
	public static final int SIZE = 20;

	@Override
	public Object byteBufferToObject(ByteBuffer bytebuffer){
		// Masking keeps the 32 bits unsigned. For bytes FF FF FF FF, getInt gives -1, and -1 &
		// 0xFFFFFFFFL is 4294967295.
		frame_timestamp = bytebuffer.getInt() & 0xFFFFFFFFL;
		keyframe_timestamp = bytebuffer.getInt() & 0xFFFFFFFFL;
		// pack_seq and payload_size stay signed, so a wire value of 0x9C40 (40000) reads as
		// -25536. A caller wanting the range 0 to 65535 has to mask with 0xFFFF.
		pack_seq = bytebuffer.getShort();
		payload_size = bytebuffer.getShort();
		// The four single bytes are likewise signed, ranging from -128 to 127.
		pack_type = bytebuffer.get();
		frame_type = bytebuffer.get();
		stream_type = bytebuffer.get();
		stream_index = bytebuffer.get();
		frame_index = bytebuffer.getInt();
		return this;
	}
	
	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder){
		ByteBuffer bytebuffer = ByteBuffer.allocate(SIZE);
		bytebuffer.order(byteOrder);
		// The cast keeps only the low 32 bits, which restores any value that was read in. Only
		// timestamps from 0 to 4294967295 survive a round trip through the setters.
		bytebuffer.putInt((int) frame_timestamp);
		bytebuffer.putInt((int) keyframe_timestamp);
		bytebuffer.putShort(pack_seq);
		bytebuffer.putShort(payload_size);
		bytebuffer.put(pack_type);
		bytebuffer.put(frame_type);
		bytebuffer.put(stream_type);
		bytebuffer.put(stream_index);
		bytebuffer.putInt(frame_index);
		// Rewound so the 20 bytes can be read from position zero.
		bytebuffer.rewind();
		return bytebuffer;
	}
	
	@Override
	public int sizeOf(){
		return SIZE;
	}
	

	/**
	 * Builds a new header from the buffer's current position and advances that position by 20
	 * bytes.
	 */
	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer){
		NetSDK_UpdPackHead val = new NetSDK_UpdPackHead();
		val.byteBufferToObject(byteBuffer);
		return val;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{NetSDK_UpdPackHead:[");		
		sb.append("frame_timestamp=").append(frame_timestamp).append(",");		
		sb.append("keyframe_timestamp=").append(keyframe_timestamp).append(",");		
		sb.append("pack_seq=").append(pack_seq).append(",");		
		sb.append("payload_size=").append(payload_size).append(",");		
		sb.append("pack_type=").append(pack_type).append(",");		
		sb.append("frame_type=").append(frame_type).append(",");		
		sb.append("stream_type=").append(stream_type).append(",");		
		sb.append("stream_index=").append(stream_index).append(",");		
		sb.append("frame_index=").append(frame_index).append("]}");
		return sb.toString();
	}

    

    
	public long getFrame_timestamp() {
		return frame_timestamp;
	}

	public void setFrame_timestamp(long frame_timestamp) {
		this.frame_timestamp = frame_timestamp;
	}

	public long getKeyframe_timestamp() {
		return keyframe_timestamp;
	}

	public void setKeyframe_timestamp(long keyframe_timestamp) {
		this.keyframe_timestamp = keyframe_timestamp;
	}

	public short getPack_seq() {
		return pack_seq;
	}

	public void setPack_seq(short pack_seq) {
		this.pack_seq = pack_seq;
	}

	public short getPayload_size() {
		return payload_size;
	}

	public void setPayload_size(short payload_size) {
		this.payload_size = payload_size;
	}

	public byte getPack_type() {
		return pack_type;
	}

	public void setPack_type(byte pack_type) {
		this.pack_type = pack_type;
	}

	public byte getFrame_type() {
		return frame_type;
	}

	public void setFrame_type(byte frame_type) {
		this.frame_type = frame_type;
	}

	public byte getStream_type() {
		return stream_type;
	}

	public void setStream_type(byte stream_type) {
		this.stream_type = stream_type;
	}

	public byte getStream_index() {
		return stream_index;
	}

	public void setStream_index(byte stream_index) {
		this.stream_index = stream_index;
	}

	public int getFrame_index() {
		return frame_index;
	}

	public void setFrame_index(int frame_index) {
		this.frame_index = frame_index;
	}

  
}
