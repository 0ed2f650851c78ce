/*
 * Holds a talk response and converts it to and from a fixed 112-byte block. byteBufferToObject
 * reads the fields from the buffer's current position, in the byte order the caller set on that
 * buffer. It then passes the same buffer to TPS_AUDIO_PARAM, so the nested parameters continue
 * right after the ints. objectToByteBuffer writes the same sequence using the order it is given.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TPS_TALKRsp extends AbstractDataSerialBase {
	/**
	 * The 32-byte id plus six 4-byte ints take 56 bytes, so the audio parameters written last must
	 * fit in the remaining 56 bytes or put throws BufferOverflowException.
	 */
	public static final int SIZE = 112;
	private int nResult;
	private int nTransPro;
	private int nVssSvrIP;
	private int nMediaSendPort;
	private int nMediaRecvPort;
	private int nSvrInst;
	private byte[] szDevId;
	private TPS_AUDIO_PARAM audioParam;

	@Override
	public Object byteBufferToObject(ByteBuffer buffer) {
		// On the wire the 32-byte id comes first, not in the order the fields are declared. Reads
		// are relative, so they advance the caller's buffer, and they throw
		// BufferUnderflowException if too few bytes remain.
		szDevId = new byte[32];
		buffer.get(szDevId);
		nResult = buffer.getInt();
		nTransPro = buffer.getInt();
		nVssSvrIP = buffer.getInt();
		nMediaSendPort = buffer.getInt();
		nMediaRecvPort = buffer.getInt();
		nSvrInst = buffer.getInt();
		audioParam = (TPS_AUDIO_PARAM) TPS_AUDIO_PARAM
				.createObjectByByteBuffer(buffer);
		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder order) {
		ByteBuffer buffer = ByteBuffer.allocate(TPS_TALKRsp.SIZE);
		buffer.order(order);
		// Passing 32 keeps the id in exactly the 32-byte slot the reader expects.
		buffer.put(this.getBufByLen(szDevId, 32));
		buffer.putInt(nResult);
		buffer.putInt(nTransPro);
		buffer.putInt(nVssSvrIP);
		buffer.putInt(nMediaSendPort);
		buffer.putInt(nMediaRecvPort);
		buffer.putInt(nSvrInst);
		buffer.put(audioParam.objectToByteBuffer(order));
		// Rewinding sets the position back to 0 so the caller sees the whole block; the limit
		// stays at 112.
		buffer.rewind();
		return buffer;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}

	public static Object createObjectByByteBuffer(ByteBuffer buffer) {
		return new TPS_TALKRsp().byteBufferToObject(buffer);
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// String.trim removes every char at or below a space, so trailing zero padding in the id
		// disappears; the bytes are decoded with the platform default charset.
		buffer.append("{TPS_TALKRsp:[").append("szDevId=")
				.append(new String(szDevId).trim()).append(".,")
				.append("nTransPro=").append(nTransPro).append(",")
				.append("nVssSvrIP=").append(nVssSvrIP).append(",")
				.append("nMediaSendPort=").append(nMediaSendPort).append(",")
				.append("nMediaRecvPort=").append(nMediaRecvPort).append(",")
				.append("nResult=").append(nResult).append(",")
				.append("audioParam=").append(audioParam.toString())
				.append("]}");
		return buffer.toString();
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

	public int getnVssSvrIP() {
		return nVssSvrIP;
	}

	public void setnVssSvrIP(int nVssSvrIP) {
		this.nVssSvrIP = nVssSvrIP;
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

	public int getnSvrInst() {
		return nSvrInst;
	}

	public void setnSvrInst(int nSvrInst) {
		this.nSvrInst = nSvrInst;
	}

	public TPS_AUDIO_PARAM getAudioParam() {
		return audioParam;
	}

	public void setAudioParam(TPS_AUDIO_PARAM audioParam) {
		this.audioParam = audioParam;
	}
}
