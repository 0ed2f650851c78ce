/*
 * Java binding to native functions in the WebRtcAgent library, loaded when the class initializes;
 * AudioPlayer.doAecmHand uses its shared instance to process each captured frame against the frame
 * just played.
 */
package com.android.audio;

public class WebRtcAgent {
    
    static {
        System.loadLibrary("WebRtcAgent");
    }
    
    private static  WebRtcAgent sWebRtcAgent = null;
    
    /**
     * The first call creates the instance and initializes it with its sampleRate; later calls
     * return it unchanged whatever rate they pass, and the result of InitAgent is not checked.
     */
    public static WebRtcAgent getInstance(int sampleRate) {
        if (sWebRtcAgent == null) {
            sWebRtcAgent = new WebRtcAgent();
            sWebRtcAgent.InitAgent(sWebRtcAgent, sampleRate);
        }
        
        return sWebRtcAgent;
    }
    
    public native int InitAgent(WebRtcAgent webRtcAgent, int sampleRate);
    
    public native int FreeAgent();
    
    public native int BufferFarendAgent(short[] dstFarend, short length);

    public native int ProcessAgent(short[] dstFarend, short[] dstNear, short[] out, short length, short msInSndCardBuf, short skew);
    
    public native int BufferFarendOrProcessAgent(short[] dstFarend, short[] dstNear, short[] out, short length, short msInSndCardBuf, short skew);
}
