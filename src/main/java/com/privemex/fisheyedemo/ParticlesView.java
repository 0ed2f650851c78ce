/*
 * Hosts an OpenGL ES 2.0 surface whose renderer hands all drawing to PlayCtrlAgent for the port it
 * was given. When the surface is sized, it records the size for the activity and sets up fish-eye
 * for the current device id. Each frame optionally auto-moves the view and then displays the
 * current video frame. DoMoveView forwards pan and zoom, scaling pixel offsets down by 30.
 */
package com.privemex.fisheyedemo;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import ipc.android.sdk.impl.PlayCtrlAgent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ParticlesView extends GLSurfaceView {
    int nPort = 0;
    ParticlesRenderer objRender = null;

    public ParticlesView(Context context,int nPort) {
        super(context);
        this.nPort=nPort;
        // The client version must be set before setRenderer.
        setEGLContextClientVersion(2);
        objRender = new ParticlesRenderer();
        setRenderer(objRender);
    }

    public void StopRun(boolean isRun)
    {
        objRender.bIsRunning=isRun;
    }

    protected String strDevID="";

    public String getStrDevID() {
        return strDevID;
    }

    public void setStrDevID(String strDevID) {
        this.strDevID = strDevID;
    }

    public int nWidth=0;
    public int nHeight=0;
    /**
     * Last zoom value above the threshold, starting at 60; auto-move reuses it on every frame.
     */
    public float flastscanva=60;
    public int DoMoveView(float x,float y,float z)
    {

        // Pan offsets of 30 px or less are ignored unless x is nonzero. For example, y=-60 sends
        // -2.
        if (Math.abs(x)>0.00005 || Math.abs(y)>30 || Math.abs(z)>30) {
            if (Math.abs(x)>0.00005) {
                flastscanva = x;
            }
            PlayCtrlAgent.getInstance().DoFishEyeMoveView(nPort,x,y/30,z/30);
        }
        return 0;
    }

    protected class ParticlesRenderer implements Renderer {
        private long m_nLastTime;

        public boolean bIsRunning=false;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            nWidth=width;nHeight=height;
            PlayCtrlAgent.getInstance().InitFishEyeMode(nPort,getStrDevID(),0,0,width,height,-1);

        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // On the first frame the elapsed time is 0.
            if (m_nLastTime == 0) {
                m_nLastTime = SystemClock.elapsedRealtime();
            }
            long nCurrentTime = SystemClock.elapsedRealtime();
            long nElapsedTime = nCurrentTime - m_nLastTime;
            float fElapsedTime = ((float)nElapsedTime) / 1000.0f;
            m_nLastTime = nCurrentTime;

            if (bIsRunning) {
                // While the flag is set, each frame pans by 0.5 at the last zoom value.
                PlayCtrlAgent.getInstance().DoFishEyeMoveView(nPort,flastscanva,0.5f,0);
            }
            PlayCtrlAgent.getInstance().DisplayFishEyeVideoFrame(nPort);

        }
    }
}
