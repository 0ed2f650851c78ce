/*
 * Maps a 276-byte audio-format record: a 256-byte codec name string followed by five 4-byte ints
 * for samplerate, bitspersample, channels, framerate and bitrate. byteBufferToObject reads these
 * from the caller's buffer in that buffer's byte order. objectToByteBuffer writes them into a
 * fresh SIZE buffer in the given order, rewound for reading.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NetSDK_AUDIO_PARAM extends AbstractDataSerialBase{
	/**
	 * Fields are package-private, so classes in ipc.android.sdk.com can reach them without the
	 * getters.
	 */
	String codec; // 音频编码格式
    int samplerate;
    int bitspersample;
    int channels;
    int framerate;
    int bitrate;
    /**
     * 256 + 5 * 4 = 276.
     */
    public static final int SIZE = 256+5*4;
	@Override
	public Object byteBufferToObject(ByteBuffer b) {
		byte[] str ;
		str = new byte[256];
		b.get(str);
		// trim() strips the zero padding after the name; a codec name with leading or trailing
		// spaces loses those spaces as well.
		codec = new String(str).trim();
		samplerate = b.getInt();
		bitspersample = b.getInt();
		channels = b.getInt();
		framerate = b.getInt();
		bitrate = b.getInt();
		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder sysByteOrder) {
		ByteBuffer b = ByteBuffer.allocate(SIZE);
		b.order(sysByteOrder);
		byte[] str ;
		// codec must be non-null; getBytes uses the platform charset, the same one the String
		// constructor above decodes with.
		str = codec.getBytes();
		b.put(getBufByLen(str,256));
		b.putInt(samplerate);
		b.putInt(bitspersample);
		b.putInt(channels);
		b.putInt(framerate);
		b.putInt(bitrate);
		b.rewind();
		return b;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}
	
	public static Object createObjectByByteBuffer(ByteBuffer b) {
		AbstractDataSerialBase c;
		c = new NetSDK_AUDIO_PARAM();
		return c.byteBufferToObject(b);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{NetSDK_AUDIO_PARAM:[");
		sb.append("codec=").append(codec).append(",");
		sb.append("samplerate=").append(samplerate).append(",");
		sb.append("bitspersample=").append(bitspersample).append(",");
		sb.append("channels=").append(channels).append(",");
		sb.append("framerate=").append(framerate).append(",");
		sb.append("bitrate=").append(bitrate).append(",");
		sb.append(")]}");
		return sb.toString();
	}

	public String getCodec() {
		return codec;
	}

	public void setCodec(String codec) {
		this.codec = codec;
	}

	public int getSamplerate() {
		return samplerate;
	}

	public void setSamplerate(int samplerate) {
		this.samplerate = samplerate;
	}

	public int getBitspersample() {
		return bitspersample;
	}

	public void setBitspersample(int bitspersample) {
		this.bitspersample = bitspersample;
	}

	public int getChannels() {
		return channels;
	}

	public void setChannels(int channels) {
		this.channels = channels;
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
}
