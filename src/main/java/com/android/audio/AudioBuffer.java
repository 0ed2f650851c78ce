/*
 * Holds a byte array of audio together with the count of valid bytes, either sharing the caller's
 * array or copying its first len bytes into a new one, and renders both as text for log output.
 */
package com.android.audio;

import java.nio.ByteBuffer;

/**
 * 音频数据容器。
 */
public class AudioBuffer
{
    public byte[] mAudioBuf;// 音频数据缓冲区
    public int    mDataLen; // 音频数据长度

    /**
     * 使用引用缓冲区。
     * 
     * @param buf 引用的缓冲区。
     * @param len 数据的长度。
     */
    public AudioBuffer(byte[] buf, int len)
    {
        this.mAudioBuf = buf;
        this.mDataLen = len;
    }

    /**
     * 
     * @param buf 源缓冲区
     * @param len 数据的长度
     * @param boolAlloc true:重新开辟空间并拷贝数据<br> false:使用引用指向<br>
     */
    public AudioBuffer(byte[] buf, int len, boolean boolAlloc)
    {
        
        if (boolAlloc)
        {
            // allocate(len) backs the buffer with an array of exactly len bytes, so array()
            // returns the copy with no spare room.
            ByteBuffer byteBuffer = ByteBuffer.allocate(len);
            byteBuffer.put(buf, 0, len);
            this.mAudioBuf = byteBuffer.array();
            this.mDataLen = len;
        }
        else
        {
            this.mAudioBuf = buf;
            this.mDataLen = len;
        }

    }

    public static String bytes2String(byte[] bytes)
    {
        if(bytes == null)
        {
            return "";
        }
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("[");
        for (byte byteVal : bytes)
        {
            strBuf.append(Byte.toString(byteVal)).append(",");
        }

        // Every value is followed by a comma, so the closing text forms ",,]" and removing ",,"
        // leaves "]": {1,2} gives "[1,2,,]" then "[1,2]", while an empty array stays "[,]".
        strBuf.append(",]");
        return strBuf.toString().replaceAll(",,", "");

    }
    
    @Override
    public String toString()
    {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("AudioBuffer@[").append("mDataLen=").append(mDataLen).append(",").append("mAudioBuf=").append(bytes2String(mAudioBuf))
                .append("]");
        return strBuf.toString();

    }
}
