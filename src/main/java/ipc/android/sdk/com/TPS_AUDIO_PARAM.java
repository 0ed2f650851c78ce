/*
 * Maps a 56-byte audio stream description to and from a ByteBuffer: an int index, a 32-byte
 * encoder name and five ints. byteBufferToObject reads the fields in declaration order and
 * objectToByteBuffer writes them in the same order. The ints follow the byte order the buffer
 * carries, so a buffer passed in for reading must already be set to the sender's order.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TPS_AUDIO_PARAM extends AbstractDataSerialBase {
	/**
	 * 56 = 4 (stream_index) + 32 (audio_encoder) + 5 × 4 (samplerate, samplebitswitdh, channels,
	 * bitrate, framerate).
	 */
	public static final int SIZE = 56;
	private int stream_index;
	private byte[] audio_encoder;
	private int samplerate;
	private int samplebitswitdh;
	private int channels;
	private int bitrate;
	private int framerate;

	@Override
	public Object byteBufferToObject(ByteBuffer byteBuffer) {
		// getInt uses the buffer's current order: a little-endian 1 (bytes 01 00 00 00) read as
		// big-endian gives 16777216.
		stream_index = byteBuffer.getInt();
		// This literal 32 must match the MAX_VIDEO_AUDIO_CODEC_LEN used when writing. A new array
		// replaces any earlier one, so arrays handed out before keep their old contents.
		audio_encoder = new byte[32];
		byteBuffer.get(audio_encoder);
		samplerate = byteBuffer.getInt();
		samplebitswitdh = byteBuffer.getInt();
		channels = byteBuffer.getInt();
		bitrate = byteBuffer.getInt();
		framerate = byteBuffer.getInt();
		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder) {
		ByteBuffer byteBuffer = ByteBuffer.allocate(SIZE);
		byteBuffer.order(byteOrder);
		byteBuffer.putInt(this.stream_index);
		byteBuffer.put(getBufByLen(this.audio_encoder,
				SDK_CONSTANT.MAX_VIDEO_AUDIO_CODEC_LEN));
		byteBuffer.putInt(this.samplerate);
		byteBuffer.putInt(this.samplebitswitdh);
		byteBuffer.putInt(this.channels);
		byteBuffer.putInt(this.bitrate);
		byteBuffer.putInt(this.framerate);
		// Moves the position back to 0 so the caller can read all 56 bytes from the start.
		byteBuffer.rewind();
		return byteBuffer;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}

	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer) {
		return new TPS_AUDIO_PARAM().byteBufferToObject(byteBuffer);
	}

	@Override
	public String toString() {
		StringBuffer sbf = new StringBuffer();
		sbf.append("{TPS_AUDIO_PARAM:[");
		sbf.append("stream_index=").append(stream_index).append(",");
		// trim drops trailing zero bytes from the encoder name. audio_encoder must be set first,
		// by a read or the setter, because new String throws NullPointerException on null.
		sbf.append("audio_encoder=").append(new String(audio_encoder).trim())
				.append(",");
		sbf.append("samplerate=").append(samplerate).append(",");
		sbf.append("samplebitswitdh=").append(samplebitswitdh).append(",");
		sbf.append("channels=").append(channels).append(",");
		sbf.append("bitrate=").append(bitrate).append(",");
		sbf.append("framerate=").append(framerate);
		sbf.append("]}");
		return sbf.toString();
	}

	public int getStream_index() {
		return stream_index;
	}

	public void setStream_index(int stream_index) {
		this.stream_index = stream_index;
	}

	/**
	 * Returns the stored array itself, so changes made by the caller also change this object and
	 * what objectToByteBuffer writes.
	 */
	public byte[] getAudio_encoder() {
		return audio_encoder;
	}

	public void setAudio_encoder(byte[] audio_encoder) {
		this.audio_encoder = audio_encoder;
	}

	public int getSamplerate() {
		return samplerate;
	}

	public void setSamplerate(int samplerate) {
		this.samplerate = samplerate;
	}

	public int getSamplebitswitdh() {
		return samplebitswitdh;
	}

	public void setSamplebitswitdh(int samplebitswitdh) {
		this.samplebitswitdh = samplebitswitdh;
	}

	public int getChannels() {
		return channels;
	}

	public void setChannels(int channels) {
		this.channels = channels;
	}

	public int getBitrate() {
		return bitrate;
	}

	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}

	public int getFramerate() {
		return framerate;
	}

	public void setFramerate(int framerate) {
		this.framerate = framerate;
	}
}
