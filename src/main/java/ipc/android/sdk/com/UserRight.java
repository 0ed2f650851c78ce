package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Holds a user's twelve permission and priority values and converts them to and from a 48-byte
 * block of ints. byteBufferToObject reads them from the buffer's current position in the caller's
 * byte order. objectToByteBuffer writes them in the same sequence into a new buffer with the given
 * order. createObjectByByteBuffer wraps a fresh instance around the read, and toString lists the
 * values in that same order.
 */
public class UserRight extends AbstractDataSerialBase {
	/**
	 * Twelve 4-byte ints make 48 bytes. Adding or removing a field means changing this count, the
	 * read, the write and toString together.
	 */
	public static final int SIZE = 4 * 12 ;
	private int userManagerRight;
	private int puManagerRight;
	private int videoSuvRight;
	private int ptzSetRight;
	private int alarmManagerRight;
	private int videoPalybackRight;
	private int conManagerRight;
	private int conDeleteRight;

	private int  tvwallManagerRight;
	private int  audioTwoWayRight;
	private int  audioBrardCastRight;
	/**
	 * nUserPriority comes last on the wire, after the eleven right values.
	 */
	private int nUserPriority;
	/**
	 * The no-argument constructor leaves every value at 0 until the setters or byteBufferToObject
	 * fill it; createObjectByByteBuffer relies on it.
	 */
	public UserRight(){}
	@Override
	public Object byteBufferToObject(ByteBuffer buffer) {
		
		// Each getInt advances the caller's buffer by 4 bytes, so a full read moves it 48 bytes.
		// If fewer than 48 bytes remain, BufferUnderflowException is thrown partway through, and
		// the fields already read keep their new values.
		userManagerRight=buffer.getInt();
		puManagerRight=buffer.getInt();
		videoSuvRight=buffer.getInt();
		ptzSetRight=buffer.getInt();
		alarmManagerRight=buffer.getInt();
		videoPalybackRight=buffer.getInt();
		conManagerRight=buffer.getInt();
		conDeleteRight=buffer.getInt();
		tvwallManagerRight=buffer.getInt();
		audioTwoWayRight=buffer.getInt();
		audioBrardCastRight=buffer.getInt();
		nUserPriority=buffer.getInt();
		
		return this;
    }

    @Override
    public ByteBuffer objectToByteBuffer(ByteOrder byteOrder) {
    	// The buffer is sized exactly to SIZE, so the twelve puts fill it completely, and one more
    	// putInt would throw BufferOverflowException.
    	ByteBuffer buffer = ByteBuffer.allocate(UserRight.SIZE);
	    buffer.order(byteOrder);
	    buffer.putInt(userManagerRight);
	    buffer.putInt(puManagerRight);
	    buffer.putInt(videoSuvRight);
	    buffer.putInt(ptzSetRight);
	    buffer.putInt(alarmManagerRight);
	    buffer.putInt(videoPalybackRight);
	    buffer.putInt(conManagerRight);
	    buffer.putInt(conDeleteRight);
	    buffer.putInt(tvwallManagerRight);
	    buffer.putInt(audioTwoWayRight);
	    buffer.putInt(audioBrardCastRight);
	    buffer.putInt(nUserPriority);
	
	    // Rewinding resets the position to 0 so a reader sees all 48 bytes; without it, nothing
	    // would remain to read.
	    buffer.rewind();
	    return buffer;
}

    @Override
    public int sizeOf() {
	return SIZE;
    }

    public static Object createObjectByByteBuffer(ByteBuffer buffer){
    	return new UserRight().byteBufferToObject(buffer);
    }
    @Override
    public String toString() {
    	StringBuffer buffer=new StringBuffer();
    	buffer.append("{UserRight:[")
    	.append("userManagerRight=").append(userManagerRight).append(",")
    	.append("puManagerRight=").append(puManagerRight).append(",")
    	.append("videoSuvRight=").append(videoSuvRight).append(",")
    	.append("ptzSetRight=").append(ptzSetRight).append(",")
    	.append("alarmManagerRight=").append(alarmManagerRight).append(",")
    	.append("videoPalybackRight=").append(videoPalybackRight).append(",")
    	.append("conManagerRight=").append(conManagerRight).append(",")
    	.append( "conDeleteRight=").append(conDeleteRight).append(",")
    	.append("tvwallManagerRight=").append(tvwallManagerRight).append(",")
    	.append("audioTwoWayRight=").append(audioTwoWayRight).append(",")
    	.append("audioBrardCastRight=").append(audioBrardCastRight).append(",")
    	.append("nUserPriority=").append(nUserPriority).append("]}");
	    return buffer.toString();
    }
	public int getUserManagerRight() {
		return userManagerRight;
	}
	public void setUserManagerRight(int userManagerRight) {
		this.userManagerRight = userManagerRight;
	}
	public int getPuManagerRight() {
		return puManagerRight;
	}
	public void setPuManagerRight(int puManagerRight) {
		this.puManagerRight = puManagerRight;
	}
	public int getVideoSuvRight() {
		return videoSuvRight;
	}
	public void setVideoSuvRight(int videoSuvRight) {
		this.videoSuvRight = videoSuvRight;
	}
	public int getPtzSetRight() {
		return ptzSetRight;
	}
	public void setPtzSetRight(int ptzSetRight) {
		this.ptzSetRight = ptzSetRight;
	}
	public int getAlarmManagerRight() {
		return alarmManagerRight;
	}
	public void setAlarmManagerRight(int alarmManagerRight) {
		this.alarmManagerRight = alarmManagerRight;
	}
	public int getVideoPalybackRight() {
		return videoPalybackRight;
	}
	public void setVideoPalybackRight(int videoPalybackRight) {
		this.videoPalybackRight = videoPalybackRight;
	}
	public int getConManagerRight() {
		return conManagerRight;
	}
	public void setConManagerRight(int conManagerRight) {
		this.conManagerRight = conManagerRight;
	}
	public int getConDeleteRight() {
		return conDeleteRight;
	}
	public void setConDeleteRight(int conDeleteRight) {
		this.conDeleteRight = conDeleteRight;
	}
	public int getTvwallManagerRight() {
		return tvwallManagerRight;
	}
	public void setTvwallManagerRight(int tvwallManagerRight) {
		this.tvwallManagerRight = tvwallManagerRight;
	}
	public int getAudioTwoWayRight() {
		return audioTwoWayRight;
	}
	public void setAudioTwoWayRight(int audioTwoWayRight) {
		this.audioTwoWayRight = audioTwoWayRight;
	}
	public int getAudioBrardCastRight() {
		return audioBrardCastRight;
	}
	public void setAudioBrardCastRight(int audioBrardCastRight) {
		this.audioBrardCastRight = audioBrardCastRight;
	}
	public int getnUserPriority() {
		return nUserPriority;
	}
	public void setnUserPriority(int nUserPriority) {
		this.nUserPriority = nUserPriority;
	}
	
}
