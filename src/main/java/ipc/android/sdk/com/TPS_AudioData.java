/*
 * Carries one audio frame as a fixed 1038-byte binary record: len, frame_timestamp, a 2-byte
 * pack_seq, frame_index and a 1024-byte data block, read and written in that order. The channel
 * constructor numbers frames per channel through the static PACK_SEQ_ARY counters, which all
 * instances share. The two-argument constructor numbers only within the new object, and the
 * five-argument one takes every value from the caller. createObjectByByteBuffer decodes a record
 * into a new instance.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TPS_AudioData extends AbstractDataSerialBase {
    /**
     * 帧长度
     */
    private int len;

    /**
     * 帧时间戳
     */
    private int frame_timestamp;

    /**
     * 包序列
     */
    private short pack_seq = 0;

    /**
     * 帧序列
     */
    private int frame_index = 0;

    /**
     * 数据缓冲区
     */
    private byte[] pBuffer;
    
    
    /**
     * Reads 4 + 4 + 2 + 4 = 14 header bytes, then exactly 1024 data bytes regardless of len, so
     * the caller must supply a full 1038-byte record.
     */
    @Override
    public Object byteBufferToObject(ByteBuffer buffer) {
    	this.len = buffer.getInt();
    	this.frame_timestamp = buffer.getInt();
    	this.pack_seq = buffer.getShort();
    	this.frame_index = buffer.getInt();
        this.pBuffer = new byte[1024];
        buffer.get(this.pBuffer);
        
        return this;
    }
    
    @Override
    public ByteBuffer objectToByteBuffer(ByteOrder order) {
    	 ByteBuffer buffer = ByteBuffer.allocate(SIZE);
         buffer.order(order);
         buffer.putInt(this.len	);
         buffer.putInt(this.frame_timestamp	);
         buffer.putShort(this.pack_seq	);
         buffer.putInt(this.frame_index	);

         // The data block is written with a 1024-byte width, whatever the length of pBuffer or the
         // value of len.
         buffer.put(getBufByLen(this.pBuffer	, 1024));
         buffer.rewind();
         return buffer;
    }
    
    @Override
    public int sizeOf() {
        return SIZE;
    }
    
/**
 * No-argument constructor used by createObjectByByteBuffer, which then fills every field from the
 * buffer.
 */
public TPS_AudioData(){};   
    
    
     public static Object createObjectByByteBuffer(ByteBuffer buffer) {
    	 return new TPS_AudioData().byteBufferToObject(buffer);
     }
    	
     
   public  String toString(){
		     StringBuffer sb =  new StringBuffer();    
		     sb.append("{TPS_AudioData:[");

		     sb.append("len=").append( this.len).append(",");
		     sb.append("frame_timestamp=").append( this.frame_timestamp).append(",");
		     sb.append("pack_seq=").append( this.pack_seq).append(",");
		     sb.append("frame_index=").append( this.frame_index).append(",");
		     // Prints only the data length, or null when no buffer is set, never the bytes
		     // themselves.
		     sb.append("pBuffer.len=").append( this.pBuffer  == null ? "null": this.pBuffer.length).append("");
		     
		     sb.append("]}");
		     return sb.toString();
		     
	  }
    
    /**
     * Per-channel sequence counters shared by every instance; a channel index outside 0..31 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static short[] PACK_SEQ_ARY = new short[32];

    public TPS_AudioData(int len, byte[] pBuffer, int channel) {
        super();

        // Advances the channel's counter by one, and the cast to short wraps it after 32767. For
        // example, 32767 + 1 = 32768, 32768 % 65535 = 32768, which casts to -32768; the counter
        // then climbs through -1 back to 0.
        PACK_SEQ_ARY[channel] = (short) ((PACK_SEQ_ARY[channel] + 1) % 0xFFFF);
        this.pack_seq = PACK_SEQ_ARY[channel];

        frame_index = this.pack_seq;
        // Only the low 32 bits of the millisecond clock are kept, so the value wraps and can be
        // negative.
        frame_timestamp = (int) System.currentTimeMillis();
        this.len = len;

        // The caller's array is stored itself, not copied.
        this.pBuffer = pBuffer;
    }

    public TPS_AudioData(int len, byte[] pBuffer) {
        super();

        // pack_seq starts at 0 on a new object, so this yields 1 and frame_index 1 each time; no
        // count carries between objects.
        this.pack_seq = (short) ((this.pack_seq + 1) % 0xFFFF);
        frame_index = this.pack_seq;

        frame_timestamp = (int) System.currentTimeMillis();
        this.len = len;

        this.pBuffer = pBuffer;
    }

    public TPS_AudioData(int len, int frame_timestamp, short pack_seq, int frame_index, byte[] pBuffer) {
        super();
        this.len = len;
        this.frame_timestamp = frame_timestamp;
        this.pack_seq = pack_seq;
        this.frame_index = frame_index;
        this.pBuffer = pBuffer;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getFrame_timestamp() {
        return frame_timestamp;
    }

    public void setFrame_timestamp(int frame_timestamp) {
        this.frame_timestamp = frame_timestamp;
    }

    public short getPack_seq() {
        return pack_seq;
    }

    public void setPack_seq(short pack_seq) {
        this.pack_seq = pack_seq;
    }

    public int getFrame_index() {
        return frame_index;
    }

    public void setFrame_index(int frame_index) {
        this.frame_index = frame_index;
    }

    public byte[] getpBuffer() {
        return pBuffer;
    }

    public void setpBuffer(byte[] pBuffer) {
        this.pBuffer = pBuffer;
    }
    
    
    /**
     * 4 + 4 + 2 + 4 + 1024 = 1038 bytes, with no padding after the short.
     */
    public static final int SIZE = 4+4+2+4+1024;
}
