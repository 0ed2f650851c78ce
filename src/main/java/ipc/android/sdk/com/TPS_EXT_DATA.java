/*
 * Holds a key-frame flag and a double timestamp, and converts them to and from the 16-byte block
 * described on the class. createObjectByByteBuffer decodes a new instance from the buffer's
 * current position, and objectToByteBuffer writes the same layout in the requested byte order.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 16-byte block made of a 4-byte int flag, 4 bytes of padding and an 8-byte double timestamp at
 * offset 8.
 */
public class TPS_EXT_DATA extends AbstractDataSerialBase {
	int bIsKey;
	double timestamp;
	
	@Override
   public Object byteBufferToObject(ByteBuffer buffer) {
	
	   
	   this.bIsKey = buffer.getInt();
	   // Skips the 4 padding bytes so the double is read from offset 8 rather than straight after
	   // the flag.
	   buffer.getInt();
	   this.timestamp = buffer.getDouble();
	
	   return this;
    }

    @Override
    public ByteBuffer objectToByteBuffer(ByteOrder order) {
    	ByteBuffer buffer = ByteBuffer.allocate(SIZE);
        buffer.order(order);
        
        buffer.putInt(this.bIsKey);
        // Writes zero into the padding so the timestamp lands at offset 8, matching the read side.
        buffer.putInt(0);
        buffer.putDouble(this.timestamp);
	
        buffer.rewind();
        return buffer;
    }
 
    @Override
    public int sizeOf() {
        return SIZE;
    }
  
    
    public static final int SIZE = 16;
    
    
    /**
     * Consumes 16 bytes from the buffer's current position in the caller's byte order.
     */
    public static Object createObjectByByteBuffer(
            ByteBuffer buffer) {
        return new TPS_EXT_DATA().byteBufferToObject(buffer);
    }
    
    public  String toString(){
	     StringBuffer sb =  new StringBuffer();    
	     sb.append("{TPS_EXT_DATA:[");
	
	     sb.append("bIsKey=").append( this.bIsKey).append(",");
	     sb.append("timestamp=").append( this.timestamp).append("");
	     sb.append("]}");
	     return sb.toString();
	     
  }
    
    
    public int getbIsKey() {
		return bIsKey;
	}

	public void setbIsKey(int bIsKey) {
		this.bIsKey = bIsKey;
	}

	public double getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(double timestamp) {
		this.timestamp = timestamp;
	}
    
}
