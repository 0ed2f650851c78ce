/*
 * Holds the values of one stream packet header as plain fields, each with a getter and setter that
 * pass values through unchanged. This class reads and writes no bytes itself, so whatever code
 * fills it decides the layout and byte order.
 */
package ipc.android.sdk.com;

public class TPS_STREAM_PACKET_HEADER extends AbstractDataSerialBase {
	private int frame_timestamp;
	private int keyframe_timestamp;
	/**
	 * Java short is signed, so a sequence or size above 32767 reads back negative; for example,
	 * 40000 is stored as -25536 unless masked with 0xFFFF.
	 */
	private short pack_seq;
	private short payload_size;
	/**
	 * The byte fields are signed and range from -128 to 127, so a code of 200 comes back as -56
	 * unless masked with 0xFF.
	 */
	private byte pack_type;
	private byte frame_type;
	private byte stream_type;
	private byte stream_index;
	private int frame_index;
	public int getFrame_timestamp() {
		return frame_timestamp;
	}
	public void setFrame_timestamp(int frame_timestamp) {
		this.frame_timestamp = frame_timestamp;
	}
	public int getKeyframe_timestamp() {
		return keyframe_timestamp;
	}
	public void setKeyframe_timestamp(int keyframe_timestamp) {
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
