/*
 * Serializes a pool record made of three 4-byte ints followed by NET_DVR_MATRIX_DECCHANINFO
 * channel records. Each record is handled by its own byteBufferToObject or objectToByteBuffer on
 * the shared position of one buffer. The element array starts with length one and SIZE counts
 * exactly one element. Reading and writing both loop over the array, but the fixed layout only
 * fits a single entry.
 */
package ipc.android.sdk.com;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class NET_DVR_MATRIX_LOOP_DECINFO extends AbstractDataSerialBase {

    private int  dwSize;//结构体大小
    private int  dwPoolTime;//解码池轮询时间
    private int  dwPoolNum;//解码池轮询解码通道数
    /**
     * Deserialization refills this array in place, so an array obtained earlier from
     * getStruchanConInfo sees the new elements.
     */
    private NET_DVR_MATRIX_DECCHANINFO [] struchanConInfo = new NET_DVR_MATRIX_DECCHANINFO[1];//通道信息
    /**
     * Three ints (12 bytes) plus one channel record.
     */
    public static final int SIZE = 4 * 3 + NET_DVR_MATRIX_DECCHANINFO.SIZE;

    @Override
    public Object byteBufferToObject(ByteBuffer buffer) {
        dwSize = buffer.getInt();
        dwPoolTime = buffer.getInt();
        dwPoolNum = buffer.getInt();
        // The loop bound comes from the current array length, not from dwPoolNum, so the count
        // carried in the data never changes how many bytes are read.
        for(int i = 0;i<struchanConInfo.length;i++) {
            NET_DVR_MATRIX_DECCHANINFO c =new NET_DVR_MATRIX_DECCHANINFO();
            c.byteBufferToObject(buffer);
            struchanConInfo[i] = c;
        }
        return this;
    }

    @Override
    public ByteBuffer objectToByteBuffer(ByteOrder sysByteOrder) {
        ByteBuffer b = ByteBuffer.allocate(SIZE);
        b.order(sysByteOrder);
        b.putInt(dwSize);
        b.putInt(dwPoolTime);
        b.putInt(dwPoolNum);
        // Each element must be non-null; an array longer than one would overflow the SIZE buffer
        // and throw BufferOverflowException.
        for(int i = 0;i<struchanConInfo.length;i++){
            b.put(struchanConInfo[i].objectToByteBuffer(sysByteOrder));
        }
        b.rewind();
        return b;
    }

    @Override
    public int sizeOf() {
        return SIZE;
    }

    public static Object createObjectByByteBuffer(ByteBuffer b) {
        AbstractDataSerialBase c;
        c = new NET_DVR_MATRIX_LOOP_DECINFO();
        return c.byteBufferToObject(b);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{NET_DVR_MATRIX_LOOP_DECINFO:[");
        sb.append("dwSize=").append(dwSize).append(",");
        sb.append("dwPoolTime=").append(dwPoolTime).append(",");
        sb.append("dwPoolNum=").append(dwPoolNum).append(",");
        sb.append("struchanConInfo=").append(Arrays.toString(struchanConInfo)).append(",");
        sb.append(")]}");
        return sb.toString();
    }

    public int getDwSize() {
        return dwSize;
    }

    public void setDwSize(int dwSize) {
        this.dwSize = dwSize;
    }

    public int getDwPoolTime() {
        return dwPoolTime;
    }

    public void setDwPoolTime(int dwPoolTime) {
        this.dwPoolTime = dwPoolTime;
    }

    public int getDwPoolNum() {
        return dwPoolNum;
    }

    public void setDwPoolNum(int dwPoolNum) {
        this.dwPoolNum = dwPoolNum;
    }

    public NET_DVR_MATRIX_DECCHANINFO[] getStruchanConInfo() {
        return struchanConInfo;
    }

    public void setStruchanConInfo(NET_DVR_MATRIX_DECCHANINFO[] struchanConInfo) {
        this.struchanConInfo = struchanConInfo;
    }
}
