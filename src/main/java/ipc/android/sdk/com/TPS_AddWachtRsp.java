/*
 * Holds the reply to an add-watch request as a fixed 444-byte binary record and converts it to and
 * from a ByteBuffer. byteBufferToObject and objectToByteBuffer walk the same field order: a
 * 32-byte device id, ten 4-byte ints from nResult to nSvrInst, then the nested TPS_VIDEO_PARAM and
 * TPS_AUDIO_PARAM blocks. Because of that shared order, a change to one method must be made in the
 * other too. createObjectByByteBuffer is the decoding entry point, and hasAudio inspects the
 * decoded media type. The XStreamAlias annotation gives the element name XStream uses for this
 * class.
 */
package ipc.android.sdk.com;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@XStreamAlias("TPS_AddWachtRsp")
public class TPS_AddWachtRsp extends AbstractDataSerialBase {
	private byte[] 				szDevId;        	//设备ID
	private int 				nResult ;
	private int 				nTransPro ;        	//码流传输方式
	private int 				nFSM ;
	private int 				nMulIp;        		//组播地址
	private int					nMulPort;		    //组播端口
	private int 				nMediaType;
	private int 				nMediaSendPort;
	private int 				nMediaRecvPort ;
	private int 				nVssSvrIP;  		//服务器IP             	
	private int 				nSvrInst;
	private TPS_VIDEO_PARAM		videoParam;
	private TPS_AUDIO_PARAM		audioParam;
	
	/**
	 * Returns true only when nMediaType is exactly 256 or 257; every other value gives false,
	 * including the 0 an undecoded object holds.
	 */
	public boolean hasAudio(){
		
		if(nMediaType ==  256 ||
				nMediaType == 257
				
	    ){
			return true;
		}
		else {
			return false;
		}
	}
	 /**
	  * Reads fields in wire order from the buffer's current position, using whatever byte order
	  * the caller set on it. Each read advances the position, so 32 + 10 × 4 = 72 bytes are
	  * consumed before the nested video block starts. A buffer with too few bytes left throws
	  * BufferUnderflowException.
	  */
	 @Override
	   public Object byteBufferToObject(ByteBuffer buffer) {
		 
		 this.szDevId = new byte[32];
		 buffer.get(this.szDevId);
		 
		 this.nResult = buffer.getInt();
		 this.nTransPro = buffer.getInt();
		 this.nFSM = buffer.getInt();
		 this.nMulIp = buffer.getInt();
		 this.nMulPort = buffer.getInt();
		 this.nMediaType = buffer.getInt();
		 this.nMediaSendPort = buffer.getInt();
		 this.nMediaRecvPort = buffer.getInt();
		 this.nVssSvrIP = buffer.getInt();
		 this.nSvrInst = buffer.getInt();
		 // The nested blocks are decoded from the same buffer, so they must follow nSvrInst
		 // directly and come in video-then-audio order, matching objectToByteBuffer.
		 this.videoParam = (TPS_VIDEO_PARAM)TPS_VIDEO_PARAM.createObjectByByteBuffer(buffer);
		 this.audioParam = (TPS_AUDIO_PARAM)TPS_AUDIO_PARAM.createObjectByByteBuffer(buffer);
	        
	        return this;
	    }
	
	
	  @Override
	    public ByteBuffer objectToByteBuffer(ByteOrder order) {
	        
	    	// ByteBuffer.allocate returns a zero-filled buffer of SIZE bytes, so any byte not
	    	// written below stays zero.
	    	ByteBuffer buffer = ByteBuffer.allocate(SIZE);
	        buffer.order(order);
	        
	        // getBufByLen is asked for exactly 32 bytes so the id keeps its fixed slot ahead of
	        // the ints.
	        buffer.put(getBufByLen(this.szDevId	, 32));
	        buffer.putInt(this.nResult	);
	        buffer.putInt(this.nTransPro	);
	        buffer.putInt(this.nFSM	);
	        buffer.putInt(this.nMulIp	);
	        buffer.putInt(this.nMulPort	);
	        buffer.putInt(this.nMediaType	);
	        buffer.putInt(this.nMediaSendPort	);
	        buffer.putInt(this.nMediaRecvPort	);
	        buffer.putInt(this.nVssSvrIP	);
	        buffer.putInt(this.nSvrInst	);
	        // put(ByteBuffer) copies the nested buffer's remaining bytes, so each nested
	        // objectToByteBuffer must hand back its buffer positioned at the start.
	        buffer.put(this.videoParam.objectToByteBuffer(order)	);
	        buffer.put(this.audioParam.objectToByteBuffer(order)	);
		   
	        // Rewinding sets the position back to 0, so the caller reads the record from its first
	        // byte rather than from the end of the written data.
	        buffer.rewind();
	        return buffer;
	    }
	
	  @Override
	    public int sizeOf() {
	        return SIZE;
	    }
	  
	  
	  
	   public static Object createObjectByByteBuffer(
	            ByteBuffer buffer) {
	        return new TPS_AddWachtRsp().byteBufferToObject(buffer);
	    }

	 
	  /**
	   * Builds a one-line debug text. The id bytes are decoded with the platform default charset,
	   * and trim() strips the trailing NUL padding because it removes every char up to U+0020. It
	   * needs szDevId, videoParam and audioParam to be set, as they are on a decoded object.
	   */
	  public  String toString(){
		     StringBuffer sb =  new StringBuffer();    
		     sb.append("{TPS_AddWachtRsp:[");

		     sb.append("szDevId=").append( new String(this.szDevId).trim()).append(".,");
		     sb.append("nTransPro=").append( this.nTransPro).append(",");
		     sb.append("nFSM=").append( this.nFSM).append(",");
		     sb.append("nMulIp=").append( this.nMulIp).append(",");
		     sb.append("nMulPort=").append( this.nMulPort).append(",");
		     sb.append("nMediaType=").append( this.nMediaType).append(",");
		     sb.append("nMediaSendPort=").append( this.nMediaSendPort).append(",");
		     sb.append("nMediaRecvPort=").append( this.nMediaRecvPort).append(",");
		     sb.append("nVssSvrIP=").append( this.nVssSvrIP).append(",");
		     sb.append("nResult=").append( this.nResult).append(",");
		     sb.append("videoParam=").append( this.videoParam.toString()).append(",");
		     sb.append("audioParam=").append( this.audioParam.toString());
		     
		     sb.append("]}");
		     return sb.toString();
		     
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
	public int getnTransPro() {
		return nTransPro;
	}
	public void setnTransPro(int nTransPro) {
		this.nTransPro = nTransPro;
	}
	public int getnFSM() {
		return nFSM;
	}
	public void setnFSM(int nFSM) {
		this.nFSM = nFSM;
	}
	public int getnMulIp() {
		return nMulIp;
	}
	public void setnMulIp(int nMulIp) {
		this.nMulIp = nMulIp;
	}
	public int getnMulPort() {
		return nMulPort;
	}
	public void setnMulPort(int nMulPort) {
		this.nMulPort = nMulPort;
	}
	public int getnMediaType() {
		return nMediaType;
	}
	public void setnMediaType(int nMediaType) {
		this.nMediaType = nMediaType;
	}
	public int getnMediaSendPort() {
		return nMediaSendPort;
	}
	public void setnMediaSendPort(int nMediaSendPort) {
		this.nMediaSendPort = nMediaSendPort;
	}
	public int getnMediaRecvPort() {
		return nMediaRecvPort;
	}
	public void setnMediaRecvPort(int nMediaRecvPort) {
		this.nMediaRecvPort = nMediaRecvPort;
	}
	public int getnVssSvrIP() {
		return nVssSvrIP;
	}
	public void setnVssSvrIP(int nVssSvrIP) {
		this.nVssSvrIP = nVssSvrIP;
	}
	public int getnSvrInst() {
		return nSvrInst;
	}
	public void setnSvrInst(int nSvrInst) {
		this.nSvrInst = nSvrInst;
	}
	public TPS_VIDEO_PARAM getVideoParam() {
		return videoParam;
	}
	public void setVideoParam(TPS_VIDEO_PARAM videoParam) {
		this.videoParam = videoParam;
	}
	public TPS_AUDIO_PARAM getAudioParam() {
		return audioParam;
	}
	public void setAudioParam(TPS_AUDIO_PARAM audioParam) {
		this.audioParam = audioParam;
	}
	
	
    /**
     * Fixed record length used for the allocation and for sizeOf; after the 72 bytes of id and
     * ints, 372 bytes remain for the two nested blocks.
     */
    public static final int SIZE = 444;
}
