/*
 * Holds one alarm record in a fixed 176-byte binary form and converts it to and from a ByteBuffer.
 * The record is a 32-byte device id, four ints (timestamp, type, raise flag, level) and a 128-byte
 * description. byteBufferToObject and objectToByteBuffer follow the same order, and
 * createObjectByByteBuffer decodes into a new instance.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TPS_AlarmInfo extends AbstractDataSerialBase {
	private byte[] szDevId;        	//设备ID
	private int nTimestamp ;
	private int nType ;
	private int nIsRaise ;
	private int nAlarmLevel;
	private byte[] szDesc;
	
    public byte[] getSzDevId() {
		return szDevId;
	}
	public void setSzDevId(byte[] szDevId) {
		this.szDevId = szDevId;
	}
	public int getnTimestamp() {
		return nTimestamp;
	}
	public void setnTimestamp(int nTimestamp) {
		this.nTimestamp = nTimestamp;
	}
	public int getnType() {
		return nType;
	}
	public void setnType(int nType) {
		this.nType = nType;
	}
	public int getnIsRaise() {
		return nIsRaise;
	}
	public void setnIsRaise(int nIsRaise) {
		this.nIsRaise = nIsRaise;
	}
	public int getnAlarmLevel() {
		return nAlarmLevel;
	}
	public void setnAlarmLevel(int nAlarmLevel) {
		this.nAlarmLevel = nAlarmLevel;
	}
	public byte[] getSzDesc() {
		return szDesc;
	}
	public void setSzDesc(byte[] szDesc) {
		this.szDesc = szDesc;
	}
	/**
	 * Fixed width of the description slot, used both when reading and when writing so the two stay
	 * aligned.
	 */
	private static final int DESC_LEN = 128;
	
	   /**
	    * Consumes exactly 176 bytes from the current position in the caller's byte order; a
	    * shorter buffer throws BufferUnderflowException.
	    */
	   @Override
	   public Object byteBufferToObject(ByteBuffer buffer) {
		  
		   this.szDevId = new byte[32];
		   buffer.get(szDevId);
		   
		   this.nTimestamp = buffer.getInt();
		   this.nType = buffer.getInt();
		   this.nIsRaise = buffer.getInt();
		   this.nAlarmLevel = buffer.getInt();
		   
		   this.szDesc = new byte[DESC_LEN];
		   buffer.get(this.szDesc);
		
		   return this;
	    }
	
	
	@Override
    public ByteBuffer objectToByteBuffer(ByteOrder order) {
		ByteBuffer buffer = ByteBuffer.allocate(SIZE);
        buffer.order(order);
        
        buffer.put(getBufByLen(this.szDevId	, 32));
        buffer.putInt(this.nTimestamp);
        buffer.putInt(this.nType);
        buffer.putInt(this.nIsRaise);
        buffer.putInt(this.nAlarmLevel);
		
		// The description is written last through getBufByLen, with the same 128-byte width it is
		// read with.
		buffer.put(getBufByLen(this.szDesc	, DESC_LEN));
	
        // Rewinding lets the caller read the record from byte 0.
        buffer.rewind();
        return buffer;
    }
	
	
	@Override
	public int sizeOf() {
		return SIZE;
	}

	public static Object createObjectByByteBuffer(
            ByteBuffer buffer) {
        return new TPS_AlarmInfo().byteBufferToObject(buffer);
    	
    }
	
	
	
	public static final int SIZE = 176;// 32 + 4*4 + 128
	
}
