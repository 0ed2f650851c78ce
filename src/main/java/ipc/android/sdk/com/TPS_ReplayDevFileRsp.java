/*
 * Holds a replay-file response as a fixed 1884-byte record and converts it to and from a
 * ByteBuffer. The layout is a 32-byte device id, a 1024-byte file name, three ints, two shorts,
 * then nested NetSDK_VIDEO_PARAM and NetSDK_AUDIO_PARAM blocks. The id and file name are kept as
 * Strings, decoded and trimmed on read and encoded back into their fixed slots on write.
 * createObjectByByteBuffer decodes into a new instance.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TPS_ReplayDevFileRsp extends AbstractDataSerialBase {
	private String szDevId;        	//设备ID
	private String szReplayFile;
	private int nVideoSecs;
	private int nResult;
	private int nActionType;
	private short bHaveVideo ;
	private short bHaveAudio ;		
	NetSDK_VIDEO_PARAM videoParam;
	NetSDK_AUDIO_PARAM audioParam;
	/**
	 * 32 + 1024 + 3 × 4 + 2 × 2 = 1072 bytes come before the nested blocks, leaving 812 of the
	 * 1884 for them.
	 */
	public static final int SIZE = 1884;

	 public String getSzDevId() {
		 return szDevId;
	}
	public void setSzDevId(String szDevId) {
		this.szDevId = szDevId;
	}
	public String getSzReplayFile() {
		return szReplayFile;
	}
	public void setSzReplayFile(String szReplayFile) {
		this.szReplayFile = szReplayFile;
	}
	public int getnVideoSecs() {
		return nVideoSecs;
	}
	public void setnVideoSecs(int nVideoSecs) {
		this.nVideoSecs = nVideoSecs;
	}
	public int getnResult() {
		return nResult;
	}
	public void setnResult(int nResult) {
		this.nResult = nResult;
	}
	public int getnActionType() {
		return nActionType;
	}
	public void setnActionType(int nActionType) {
		this.nActionType = nActionType;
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
	@Override
	   public Object byteBufferToObject(ByteBuffer buffer) {
		  
		   // Text fields are decoded with the platform default charset and trimmed, which drops
		   // the NUL padding. Leading or trailing spaces in the sent text are dropped too, so a
		   // decode followed by a re-encode does not always reproduce the same bytes.
		   byte[] tmpb = new byte[32];
		   buffer.get(tmpb);
		   this.szDevId = new String(tmpb).trim();
		   
		   tmpb = new byte[1024];
		   buffer.get(tmpb);
		   this.szReplayFile = new String(tmpb).trim();
		   
		   this.nVideoSecs = buffer.getInt();
		   this.nResult = buffer.getInt();
		   this.nActionType = buffer.getInt();
		   // The two 2-byte flags are read back to back, so the nested video block starts at
		   // offset 1072.
		   this.bHaveVideo = buffer.getShort();
		   
		   this.bHaveAudio = buffer.getShort();
		   
		   // The nested blocks are decoded from the same buffer, video before audio, matching the
		   // order objectToByteBuffer writes them in.
		   this.videoParam = new NetSDK_VIDEO_PARAM();
		   this.videoParam.byteBufferToObject(buffer);
		   
		   this.audioParam = new NetSDK_AUDIO_PARAM();
		   this.audioParam.byteBufferToObject(buffer);
		   
		   return this;
	    }
	
	 @Override
	    public ByteBuffer objectToByteBuffer(ByteOrder order) {
		 ByteBuffer buffer = ByteBuffer.allocate(SIZE);
	        buffer.order(order);
	        // Strings are encoded with the platform default charset into fixed 32- and 1024-byte
	        // slots; both must be set, or getBytes throws NullPointerException.
	        buffer.put(getBufByLen(this.szDevId.getBytes(), 32));
	        buffer.put(getBufByLen(this.szReplayFile.getBytes(), 1024));
	        buffer.putInt(nVideoSecs);
	        buffer.putInt(nResult);
	        buffer.putInt(nActionType);
	        buffer.putShort(bHaveVideo);
	        buffer.putShort(bHaveAudio);
	        // The nested buffers are copied from their current position, so they must come back
	        // rewound.
	        buffer.put(this.videoParam.objectToByteBuffer(order));
	        buffer.put(this.audioParam.objectToByteBuffer(order));
	        // Rewound so the caller reads the record from byte 0.
	        buffer.rewind();
	        return buffer;
	    }
	 
	 @Override
	 public int sizeOf() {
		 return SIZE;
	 }

	 public static Object createObjectByByteBuffer(ByteBuffer buffer) {
		 return new TPS_ReplayDevFileRsp().byteBufferToObject(buffer);
	    }
}
