/*
 * Assembles a 4124-byte device entry: a 32-byte serial string and a 128-byte device-type string,
 * followed by user, stream-access and LAN config records. Both directions walk these parts in that
 * fixed order. Each nested config reads from or writes into the same buffer position through its
 * own byteBufferToObject or objectToByteBuffer. As a result, the three nested layouts decide where
 * each later part starts.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NetSDK_IPC_ENTRY extends AbstractDataSerialBase {
    
    private String ipc_sn;
    private String deviceType;
    //以上32+128=160字节
    private NetSDK_UserConfig userCfg;
    private NetSDK_StreamAccessConfig streamCfg;
    private NetSDK_LANConfig lanCfg;
    /**
     * 160 bytes of strings plus the three nested records. ByteBuffer.allocate zero-fills, so if
     * the nested buffers total less than 3964 bytes the tail stays zero, and if they total more,
     * put throws BufferOverflowException.
     */
    public static final int SIZE = 4124;

    @Override
    public Object byteBufferToObject(ByteBuffer b) {
        byte[] str ;
        str = new byte[32];
        b.get(str);
        ipc_sn = (new String(str)).trim();
        str = new byte[128];
        b.get(str);
        deviceType = (new String(str)).trim();
        // Each call creates new nested objects, replacing any that were set through the setters.
        userCfg = new NetSDK_UserConfig();
        userCfg.byteBufferToObject(b);
        streamCfg = new NetSDK_StreamAccessConfig();
        streamCfg.byteBufferToObject(b);
        lanCfg = new NetSDK_LANConfig();
        lanCfg.byteBufferToObject(b);
        return this;
    }


    @Override
    public ByteBuffer objectToByteBuffer(ByteOrder sysByteOrder) {
        ByteBuffer b = ByteBuffer.allocate(SIZE);
        b.order(sysByteOrder);
        byte[] str ;
        // ipc_sn and deviceType must be non-null, and all three configs must be set, before
        // serializing.
        str = ipc_sn.getBytes();
        b.put(getBufByLen(str,32));
        str = deviceType.getBytes();
        b.put(getBufByLen(str,128));
        // Each nested buffer comes back rewound, so put copies it whole and advances b past it to
        // where the next part goes.
        b.put(userCfg.objectToByteBuffer(sysByteOrder));
        b.put(streamCfg.objectToByteBuffer(sysByteOrder));
        b.put(lanCfg.objectToByteBuffer(sysByteOrder));
        b.rewind();
        return b;
    }


    @Override
    public int sizeOf() {
        return SIZE;
    }
    

    public static Object createObjectByByteBuffer(ByteBuffer b) {
        AbstractDataSerialBase c;
        c = new NetSDK_IPC_ENTRY();
        return c.byteBufferToObject(b);
    }


    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{NetSDK_IPC_ENTRY:[");
        sb.append("ipc_sn=").append(ipc_sn).append(",");
        sb.append("deviceType=").append(new String(deviceType).trim()).append(",");
        sb.append("userCfg=").append(userCfg).append(",");
        sb.append("streamCfg=").append(streamCfg).append(",");
        sb.append("lanCfg=").append(lanCfg).append("]}");
        return sb.toString();
    }


    public String getIpc_sn() {
        return ipc_sn;
    }


    public void setIpc_sn(String ipc_sn) {
        this.ipc_sn = ipc_sn;
    }


    public String getDeviceType() {
        return deviceType;
    }


    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }


    public NetSDK_UserConfig getUserCfg() {
        return userCfg;
    }


    public void setUserCfg(NetSDK_UserConfig userCfg) {
        this.userCfg = userCfg;
    }


    public NetSDK_StreamAccessConfig getStreamCfg() {
        return streamCfg;
    }


    public void setStreamCfg(NetSDK_StreamAccessConfig streamCfg) {
        this.streamCfg = streamCfg;
    }


    public NetSDK_LANConfig getLanCfg() {
        return lanCfg;
    }


    public void setLanCfg(NetSDK_LANConfig lanCfg) {
        this.lanCfg = lanCfg;
    }


}
