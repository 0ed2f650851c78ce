/*
 * Wraps the 100-byte decoder-channel record behind a 4-byte size word, giving a 104-byte layout.
 * byteBufferToObject reads the size word, then hands the same buffer to a new
 * NET_DVR_MATRIX_DECINFO, which continues at the next byte. objectToByteBuffer writes the word and
 * then copies in the nested record's own rewound buffer.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NET_DVR_MATRIX_DYNAMIC_DEC extends AbstractDataSerialBase {
    private long	 dwSize;
    private NET_DVR_MATRIX_DECINFO	struDecChanInfo;
    /**
     * 4 bytes for dwSize plus NET_DVR_MATRIX_DECINFO.SIZE, which is 100.
     */
    public static final int SIZE=104;

    @Override
    public Object byteBufferToObject(ByteBuffer b) {
        NET_DVR_MATRIX_DYNAMIC_DEC c;
        c = this;
        // dwSize is a 4-byte unsigned DWORD on the wire, held in a long.
        c.setDwSize(b.getInt() & 0xFFFFFFFFL);
        NET_DVR_MATRIX_DECINFO info = new NET_DVR_MATRIX_DECINFO();
        info.byteBufferToObject(b);
        c.setStruDecChanInfo(info);
        return c;
    }

    @Override
    public ByteBuffer objectToByteBuffer(ByteOrder sysByteOrder) {
        ByteBuffer b = ByteBuffer.allocate(SIZE);
        b.order(sysByteOrder);
        // The cast keeps the low 32 bits, so any value from 0 to 0xFFFFFFFF survives a round trip
        // through the masked read.
        b.putInt((int) dwSize);
        // struDecChanInfo must be set first; its buffer comes back rewound, so put copies all 100
        // bytes and places them right after the size word.
        b.put(struDecChanInfo.objectToByteBuffer(sysByteOrder));
        b.rewind();
        return b;
    }

    @Override
    public int sizeOf() {
        return SIZE;
    }

    public static Object createObjectByByteBuffer(ByteBuffer b) {
        AbstractDataSerialBase c;
        c = new NET_DVR_MATRIX_DYNAMIC_DEC();
        return c.byteBufferToObject(b);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{NET_DVR_MATRIX_DYNAMIC_DEC:[");
        sb.append("dwSize=").append(dwSize).append(",");
        sb.append("struDecChanInfo=").append(struDecChanInfo).append(",");
        sb.append(")]}");
        return sb.toString();
    }

    public long getDwSize() {
        return dwSize;
    }

    public void setDwSize(long dwSize) {
        this.dwSize = dwSize;
    }

    public NET_DVR_MATRIX_DECINFO getStruDecChanInfo() {
        return struDecChanInfo;
    }

    public void setStruDecChanInfo(NET_DVR_MATRIX_DECINFO struDecChanInfo) {
        this.struDecChanInfo = struDecChanInfo;
    }
}
