/*
 * Holds the fields of a TCP packet header, each with a getter and setter; this class defines no
 * byte conversion of its own.
 */
package ipc.android.sdk.com;

public class TPS_VsTcpPacketHeader extends AbstractDataSerialBase {
	private int magic;
	private int nSvrInst;
	private byte nDataSrc;
	private byte nPacketType;
	/**
	 * This is a signed short, so a length above 32767 comes back negative unless masked with
	 * 0xFFFF.
	 */
	private short nDataLength;

	public int getMagic() {
		return magic;
	}

	public void setMagic(int magic) {
		this.magic = magic;
	}

	public int getnSvrInst() {
		return nSvrInst;
	}

	public void setnSvrInst(int nSvrInst) {
		this.nSvrInst = nSvrInst;
	}

	public byte getnDataSrc() {
		return nDataSrc;
	}

	public void setnDataSrc(byte nDataSrc) {
		this.nDataSrc = nDataSrc;
	}

	public byte getnPacketType() {
		return nPacketType;
	}

	public void setnPacketType(byte nPacketType) {
		this.nPacketType = nPacketType;
	}

	public short getnDataLength() {
		return nDataLength;
	}

	public void setnDataLength(short nDataLength) {
		this.nDataLength = nDataLength;
	}

}
