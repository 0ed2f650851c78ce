/*
 * Maps an 84-byte client record made of two 8-byte longs, a 4-byte int and a 64-byte multicast
 * address string. byteBufferToObject reads these in that order from the caller's buffer.
 * objectToByteBuffer writes them to a new SIZE buffer in the given byte order, rewound for
 * reading.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NetSDK_IP_NET_DVR_CLIENTINFO extends AbstractDataSerialBase {

    long   lChannel;//通道号
    long   lLinkMode;//连接方式
    int    hPlayWnd;//播放窗口

    String sMultiCastIP;//组播组地址

    public static final int MULTICAST_IP_LEN=64;
    /**
     * 8 + 8 + 4 + 64 = 84; a Java long is always 8 bytes, so lChannel and lLinkMode each take 8
     * bytes.
     */
    public static final int SIZE = 8 + 8 + 4 + MULTICAST_IP_LEN;

    @Override
    public Object byteBufferToObject(ByteBuffer buffer) {
        NetSDK_IP_NET_DVR_CLIENTINFO c;
        c = this;
        // Advances the buffer by 84 bytes in total, and the channel and link mode come back as
        // full 64-bit values.
        c.setlChannel(buffer.getLong());
        c.setlLinkMode(buffer.getLong());
        c.sethPlayWnd(buffer.getInt());
        byte[] str = new byte[MULTICAST_IP_LEN];
        buffer.get(str);
        // trim() removes the zero padding, so a 7-character address comes back as 7 chars rather
        // than 64.
        c.setsMultiCastIP(new String(str).trim());
        return c;

    }

    @Override
    public ByteBuffer objectToByteBuffer(ByteOrder sysByteOrder) {
        ByteBuffer b = ByteBuffer.allocate(SIZE);
        b.order(sysByteOrder);
        b.putLong(lChannel);
        b.putLong(lLinkMode);
        b.putInt(hPlayWnd);
        // sMultiCastIP must be non-null; its bytes go through getBufByLen with length 64 to fill
        // the fixed slot that byteBufferToObject reads.
        byte[] str =sMultiCastIP.getBytes();
        b.put(getBufByLen(str,MULTICAST_IP_LEN));
        b.rewind();
        return b;
    }

    @Override
    public int sizeOf() {
        return SIZE;
    }

    public static Object createObjectByByteBuffer(ByteBuffer b) {
        AbstractDataSerialBase c;
        c = new NetSDK_IP_NET_DVR_CLIENTINFO();
        return c.byteBufferToObject(b);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{NetSDK_IP_NET_DVR_CLIENTINFO:[");
        sb.append("lChannel=").append(lChannel).append(",");
        sb.append("lLinkMode=").append(lLinkMode).append(",");
        sb.append("hPlayWnd=").append(hPlayWnd).append(",");
        sb.append("sMultiCastIP=").append(sMultiCastIP).append(",");
        sb.append(")]}");
        return sb.toString();
    }

    public long getlChannel() {
        return lChannel;
    }

    public void setlChannel(long lChannel) {
        this.lChannel = lChannel;
    }

    public long getlLinkMode() {
        return lLinkMode;
    }

    public void setlLinkMode(long lLinkMode) {
        this.lLinkMode = lLinkMode;
    }

    public int gethPlayWnd() {
        return hPlayWnd;
    }

    public void sethPlayWnd(int hPlayWnd) {
        this.hPlayWnd = hPlayWnd;
    }

    public String getsMultiCastIP() {
        return sMultiCastIP;
    }

    public void setsMultiCastIP(String sMultiCastIP) {
        this.sMultiCastIP = sMultiCastIP;
    }

}
