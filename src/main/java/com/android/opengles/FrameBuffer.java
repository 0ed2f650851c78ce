/*
 * Holds one raw decoded frame: its width, its height, the byte count they imply, and a byte array
 * that the caller or copy fills in.
 */
package com.android.opengles;

import android.util.Log;

public class FrameBuffer
{
    public byte[] fData;
    public int size;
    public int width;
    public int height;

    public FrameBuffer(int width, int height)
    {
        try
        {
            this.width = width;
            this.height = height;
            // 1.5 bytes per pixel, with width*height multiplied first: 640x480 gives 307200/2*3 =
            // 460800.
            size = width * height /2 * 3;
        }
        catch(java.lang.OutOfMemoryError e)
        {
            Log.e("MSG", "FrameBuffer.buf is OutOfMemoryError...");
            this.fData = null;
            System.gc();
        }
    }

    /**
     * Returns null for a null src; otherwise returns a new frame holding its own copy of size
     * bytes, so src.fData must be at least that long.
     */
    public static FrameBuffer copy(FrameBuffer src)
    {
        if (src == null)
        {
            return null;
        }

        FrameBuffer dest = new FrameBuffer(src.width, src.height);
        // the constructor does not allocate the data buffer
        dest.fData = new byte[dest.size];

        System.arraycopy(src.fData, 0, dest.fData, 0, dest.size);

        return dest;
    }
}
