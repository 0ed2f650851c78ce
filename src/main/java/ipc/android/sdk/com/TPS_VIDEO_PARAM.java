package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Holds video stream parameters and converts them to and from a fixed 316-byte block.
 * byteBufferToObject reads the fields from the buffer's current position in the caller's byte
 * order. objectToByteBuffer writes the same sequence into a new buffer with the order passed in.
 * createObjectByByteBuffer wraps a fresh instance around the read.
 */
public class TPS_VIDEO_PARAM extends AbstractDataSerialBase {
	/**
	 * Seven 4-byte ints (28 bytes) plus the 32-byte encoder name and the 256-byte config give 316
	 * bytes.
	 */
	public static final int SIZE = 256 + 32 + 4 * 7;
	private int stream_index;
	private byte[] video_encoder;
	private int width;
	private int height;
	private int framerate;
	private int intraframerate;
	private int bitrate;
	private byte[] config;
	private int config_len;

	@Override
	public Object byteBufferToObject(ByteBuffer buffer) {
		// Offsets in the block are stream_index 0, video_encoder 4 to 35, width 36, height 40,
		// framerate 44, intraframerate 48, bitrate 52, config 56 to 311, and config_len 312. The
		// write below must keep this exact order.
		stream_index = buffer.getInt();
		video_encoder = new byte[32];
		buffer.get(video_encoder);
		width = buffer.getInt();
		height = buffer.getInt();
		framerate = buffer.getInt();
		intraframerate = buffer.getInt();
		bitrate = buffer.getInt();
		// config is always read as a full 256 bytes whatever config_len holds; config_len is read
		// afterwards as a separate int.
		config = new byte[256];
		buffer.get(config);
		config_len = buffer.getInt();
		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder order) {
		ByteBuffer buffer = ByteBuffer.allocate(TPS_VIDEO_PARAM.SIZE);
		buffer.order(order);
		buffer.putInt(stream_index);
		buffer.put(this.getBufByLen(video_encoder, 32));
		buffer.putInt(width);
		buffer.putInt(height);
		buffer.putInt(framerate);
		buffer.putInt(intraframerate);
		buffer.putInt(bitrate);
		buffer.put(this.getBufByLen(config, 256));
		buffer.putInt(config_len);
		// The puts fill exactly 316 bytes, so after the rewind the position is 0 and the limit is
		// 316.
		buffer.rewind();
		return buffer;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}

	public static Object createObjectByByteBuffer(ByteBuffer buffer) {
		return new TPS_VIDEO_PARAM().byteBufferToObject(buffer);
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("{TPS_VIDEO_PARAM:[").append("stream_index=")
				.append(stream_index).append(",").append("video_encoder=")
				.append(new String(video_encoder).trim()).append(",")
				.append("width=").append(width).append(",").append("height=")
				.append(height).append(",").append("framerate=")
				.append(framerate).append(",").append("intraframerate=")
				.append(intraframerate).append(",").append("bitrate=")
				.append(bitrate).append(",").append("config=")
				.append(new String(config).trim()).append(",")
				.append("config_len=").append(config_len).append("]}");
		return buffer.toString();
	}

	public int getStream_index() {
		return stream_index;
	}

	public void setStream_index(int stream_index) {
		this.stream_index = stream_index;
	}

	public byte[] getVideo_encoder() {
		return video_encoder;
	}

	public void setVideo_encoder(byte[] video_encoder) {
		this.video_encoder = video_encoder;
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

	public int getFramerate() {
		return framerate;
	}

	public void setFramerate(int framerate) {
		this.framerate = framerate;
	}

	public int getIntraframerate() {
		return intraframerate;
	}

	public void setIntraframerate(int intraframerate) {
		this.intraframerate = intraframerate;
	}

	public int getBitrate() {
		return bitrate;
	}

	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}

	public byte[] getConfig() {
		return config;
	}

	public void setConfig(byte[] config) {
		this.config = config;
	}

	public int getConfig_len() {
		return config_len;
	}

	public void setConfig_len(int config_len) {
		this.config_len = config_len;
	}
}
