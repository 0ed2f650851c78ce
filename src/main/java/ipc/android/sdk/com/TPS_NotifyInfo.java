/*
 * Holds a notification as a fixed 548-byte record: a 32-byte device id, an int result and a
 * 512-byte information text, read and written in that order. createObjectByByteBuffer decodes
 * through the no-argument constructor, and the three-argument constructor builds an instance for
 * sending. getNotifyStr and toString turn the byte fields into trimmed text.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TPS_NotifyInfo extends AbstractDataSerialBase {
	byte[] szDevId;
	int nResult;
	byte[] szInfo;

	 @Override
	    public Object byteBufferToObject(ByteBuffer buffer) {
	
		 // Consumes exactly 548 bytes in the caller's byte order; afterwards the two arrays are 32
		 // and 512 bytes long.
		 this.szDevId = new byte[32];
	        buffer.get(this.szDevId);
	        
	        this.nResult = buffer.getInt();
	        this.szInfo = new byte[512];
	        buffer.get(this.szInfo);
	        return this;
	    }
	

    @Override
    public ByteBuffer objectToByteBuffer(ByteOrder order) {
        ByteBuffer buffer = ByteBuffer.allocate(SIZE);
        buffer.order(order);
        buffer.put(getBufByLen(this.szDevId	, 32));
        buffer.putInt(this.nResult);

		buffer.put(getBufByLen(this.szInfo	, 512));
	
        buffer.rewind();
        return buffer;
    }
	
    @Override
    public int sizeOf() {
        return SIZE;
    }
    
    public TPS_NotifyInfo(){
    	
    }
    
    public static Object createObjectByByteBuffer(
            ByteBuffer buffer) {
        return new TPS_NotifyInfo().byteBufferToObject(buffer);
    }
	 public  String toString(){
	     StringBuffer sb =  new StringBuffer();    
	     sb.append("{TPS_NotifyInfo:[");
	
	     sb.append("szDevId=").append( new String(this.szDevId).trim()).append(".,");

	     sb.append("nResult=").append( this.nResult).append(",");
	     sb.append("szInfo=").append( new String(this.szInfo).trim()).append("");
	     sb.append("]}");
	     return sb.toString();
	     
 }
	    /**
	     * Stores the given arrays themselves, so later changes made by the caller show in this
	     * object.
	     */
	    public TPS_NotifyInfo(
	            byte[] szDevId, //设备id
	            int nResult,
	            byte[] szInfo

	            ) {
	        super();
	        this.szDevId = szDevId;
	        this.nResult = nResult;
	        this.szInfo = szInfo;

	    }

	public byte[] getSzDevId() {
		return szDevId;
	}

	public void setSzDevId(byte[] szDevId) {
		this.szDevId = szDevId;
	}

	public int getnResult() {
		return nResult;
	}


	public void setnResult(int nResult) {
		this.nResult = nResult;
	}

	public byte[] getSzInfo() {
		return szInfo;
	}

	public void setSzInfo(byte[] szInfo) {
		this.szInfo = szInfo;
	}

	/**
	 * Decodes szInfo with the platform default charset and trims it, which removes the trailing
	 * NUL padding left in the 512-byte slot.
	 */
	public String getNotifyStr() {
		return new String(this.szInfo).trim();
	}

	/**
	 * 32 + 4 + 512 = 548 bytes, used for the allocation and for sizeOf.
	 */
	public static final int SIZE = 32+4+512;


}
