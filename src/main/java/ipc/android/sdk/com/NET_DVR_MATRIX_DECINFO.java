/*
 * Maps a fixed 100-byte decoder-channel record to Java fields and back. The layout is a 16-byte IP
 * string, five 4-byte ints, then a 32-byte user name and a 32-byte password string.
 * byteBufferToObject reads those bytes in that order from the caller's buffer, using the buffer's
 * own byte order. objectToByteBuffer builds a fresh SIZE buffer in the order it is given.
 * createObjectByByteBuffer creates an instance and fills it in one step, and
 * NET_DVR_MATRIX_DYNAMIC_DEC nests this record through the same pair of methods.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NET_DVR_MATRIX_DECINFO extends AbstractDataSerialBase {

    private String  sDVRIP;//解码设备的IP地址
    private int  wDVRPort;//端口号
    private int  wPTZPort;//PTZ控制端口号
    private int  byChannel;//解码通道号
    private int  byTransProtocol;//传输的协议类型
    private int  byTransMode;//传输的码流类型
    private String  sUserName;//该前端设备的登陆用户名
    private String  sPassword;//该前端设备的登陆密码
    /**
     * 16 + 5 * 4 + 32 + 32 = 100; this must stay equal to the number of bytes read and written
     * below.
     */
    public static final int SIZE = 100;

    /**
     * Reads exactly 100 bytes starting at the buffer's current position and leaves the position
     * after them; with fewer bytes remaining, get throws BufferUnderflowException. Strings decode
     * with the platform charset, and trim() drops the zero padding because it removes every char
     * at or below U+0020.
     */
    @Override
    public Object byteBufferToObject(ByteBuffer buffer) {
        byte[] str ;
        str = new byte[16];
        buffer.get(str);
        sDVRIP = new String(str).trim();
        wDVRPort = buffer.getInt();
        wPTZPort = buffer.getInt();
        byChannel = buffer.getInt();
        byTransProtocol = buffer.getInt();
        byTransMode = buffer.getInt();
        // The same 32-byte array serves the password too; each get overwrites all 32 bytes, so no
        // user-name bytes remain in the password.
        str = new byte[32];
        buffer.get(str);
        sUserName = new String(str).trim();
        buffer.get(str);
        sPassword = new String(str).trim();
        return this;
    }

    @Override
    public ByteBuffer objectToByteBuffer(ByteOrder sysByteOrder) {
        ByteBuffer b = ByteBuffer.allocate(SIZE);
        b.order(sysByteOrder);
        byte[] str ;
        // Every string field must be non-null here or getBytes throws; getBufByLen is given 16,
        // the slot width that byteBufferToObject reads back.
        str = sDVRIP.getBytes();
        b.put(getBufByLen(str,16));
        b.putInt(wDVRPort);
        b.putInt(wPTZPort);
        b.putInt(byChannel);
        b.putInt(byTransProtocol);
        b.putInt(byTransMode);
        str = sUserName.getBytes();
        b.put(getBufByLen(str,32));
        str = sPassword.getBytes();
        b.put(getBufByLen(str,32));
        // Rewinds so the caller reads or put()s all 100 bytes from position 0; without this the
        // buffer would show no remaining bytes.
        b.rewind();
        return b;
    }

    @Override
    public int sizeOf() {
        return SIZE;
    }

    public static Object createObjectByByteBuffer(ByteBuffer b) {
        AbstractDataSerialBase c;
        c = new NET_DVR_MATRIX_DECINFO();
        return c.byteBufferToObject(b);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{NET_DVR_MATRIX_DECINFO:[");
        sb.append("sDVRIP=").append(sDVRIP).append(",");
        sb.append("wDVRPort=").append(wDVRPort).append(",");
        sb.append("wPTZPort=").append(wPTZPort).append(",");
        sb.append("byChannel=").append(byChannel).append(",");
        sb.append("byTransProtocol=").append(byTransProtocol).append(",");
        sb.append("byTransMode=").append(byTransMode).append(",");
        sb.append("sUserName=").append(sUserName).append(",");
        sb.append("sPassword=").append(sPassword).append(",");
        sb.append(")]}");
        return sb.toString();
    }

    public String getsDVRIP() {
        return sDVRIP;
    }

    public void setsDVRIP(String sDVRIP) {
        this.sDVRIP = sDVRIP;
    }

    public int getwDVRPort() {
        return wDVRPort;
    }

    public void setwDVRPort(int wDVRPort) {
        this.wDVRPort = wDVRPort;
    }

    public int getwPTZPort() {
        return wPTZPort;
    }

    public void setwPTZPort(int wPTZPort) {
        this.wPTZPort = wPTZPort;
    }

    public int getByChannel() {
        return byChannel;
    }

    public void setByChannel(int byChannel) {
        this.byChannel = byChannel;
    }

    public int getByTransProtocol() {
        return byTransProtocol;
    }

    public void setByTransProtocol(int byTransProtocol) {
        this.byTransProtocol = byTransProtocol;
    }

    public int getByTransMode() {
        return byTransMode;
    }

    public void setByTransMode(int byTransMode) {
        this.byTransMode = byTransMode;
    }

    public String getsUserName() {
        return sUserName;
    }

    public void setsUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    public String getsPassword() {
        return sPassword;
    }

    public void setsPassword(String sPassword) {
        this.sPassword = sPassword;
    }
}
