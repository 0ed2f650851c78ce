/*
 * Logs into a camera through FunclibAgent, requests its live stream and feeds the frames into a
 * PlayCtrlAgent player port that ParticlesView draws as fish-eye video. The constructor takes the
 * port and onCreate registers this activity as the library callback. When stream parameters arrive
 * (an ADDWATCH response, media type 2 or real-data type 2), the player is opened, set to fish-eye
 * at the view's size and started, and type 0 frames are then pushed in. Buttons choose the device,
 * the fish-eye mode and start or stop the watch. Touches pan the view or pinch a zoom value.
 */
package com.privemex.fisheyedemo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ipc.android.sdk.com.Device;
import ipc.android.sdk.com.FRAME_EXTDATA;
import ipc.android.sdk.com.NetSDK_IPC_ENTRY;
import ipc.android.sdk.com.SDK_CONSTANT;
import ipc.android.sdk.com.TPS_AddWachtRsp;
import ipc.android.sdk.com.TPS_VIDEO_PARAM;
import ipc.android.sdk.com.UserRight;
import ipc.android.sdk.impl.FunclibAgent;
import ipc.android.sdk.impl.PlayCtrlAgent;
import ipc.android.sdk.netsdk.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * onTouch is not registered on any view here; onTouchEvent calls it directly with a null view,
 * which it never reads.
 */
public class FishEyeDemo extends Activity implements
        GestureDetector.OnGestureListener, View.OnTouchListener, View.OnClickListener, FunclibAgent.ILogCB, FunclibAgent.IFunclibAgentCB
{
    static AssetManager sAssetManager;
    /**
     * Built in onCreate; its nWidth and nHeight stay 0 until its surface has been sized, and the
     * stream-start paths pass them to InitFishEyeMode.
     */
    ParticlesView mView;
    /**
     * Player port obtained in the constructor, shared with ParticlesView and handed to every
     * PlayCtrlAgent call; onDestroy stops and frees it.
     */
    int nPort = 0;

    /**
     * An Integer is read as a string resource id and a String is shown as is; any other type shows
     * an empty toast. Posting to the UI thread lets SDK callbacks call this from any thread.
     */
    public void sendMyToast(final Object msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String _msg = "";
                if (msg instanceof Integer) {
                    _msg = getResources().getString((Integer) msg);
                }
                else if (msg instanceof String) {
                    _msg = (String) msg;
                }
                Toast.makeText(FishEyeDemo.this, _msg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Dispatches library notifications by type and returns 0 for every type; unlisted types are
     * ignored.
     */
    @Override
    public int msgRspCB(int nMsgType, byte[] pData, int nDataLen) {

        switch (nMsgType) {

            case SDK_CONSTANT.TPS_MSG_NOTIFY_LOGIN_OK: {
                // The payload must be exactly UserRight.SIZE bytes, otherwise a successful login
                // produces no log or toast.
                if (pData != null && nDataLen == UserRight.SIZE) {
                    ByteBuffer byteBuffer = ByteBuffer.allocate(nDataLen);
                    byteBuffer.order(ByteOrder.nativeOrder());
                    byteBuffer.put(pData, 0, nDataLen);
                    // Rewinding moves the position from the end of the copied bytes back to 0 so
                    // parsing starts at the first byte.
                    byteBuffer.rewind();
                    UserRight ts = (UserRight)UserRight.createObjectByByteBuffer(byteBuffer);
                    Log.i("MSG", "msgRspCB-->login is success,UserRight" + ts.toString());
                    sendMyToast("login success,UserRight" + ts.toString());
                }
                break;
            }

            case SDK_CONSTANT.TPS_MSG_NOTIFY_LOGIN_FAILED: {
                if (pData != null && nDataLen > 0) {
                    ByteBuffer byteBuffer = ByteBuffer.allocate(nDataLen);
                    byteBuffer.order(ByteOrder.nativeOrder());
                    byteBuffer.put(pData, 0, nDataLen);
                    byteBuffer.rewind();
                    // Reads the first 4 bytes as an int in native order, so the payload needs at
                    // least 4 bytes.
                    int err = byteBuffer.getInt();
                    Log.w("MSG", "msgRspCB-->login is failed, err=" + err);
                    sendMyToast("msgRspCB-->login is failed, err=" + err);
                } else {
                    Log.w("MSG", "msgRspCB-->login is failed, pData=null");
                    sendMyToast("login is failed, pData=null");
                }
            }
            break;

            case SDK_CONSTANT.TPS_MSG_NOTIFY_DEV_DATA: {
                Device o = new Device();
                // A null or empty parsed list is reported the same way as a failure.
                List<Device> lst = (List<Device>) o.fromXML(pData, "DeviceList");
                if (lst != null && lst.size() > 0) {
                    Log.i("MSG", "msgRspCB-->recv device list is success:" + lst.toString());
                    sendMyToast("msgRspCB-->recv device list is success");
                }
                else {
                    Log.w("MSG", "msgRspCB-->recv device list is failed.");
                    sendMyToast("msgRspCB-->recv device list is failed");
                }

            }
            break;

            case SDK_CONSTANT.TPS_MSG_RSP_ADDWATCH: {
                // Starts playback in the same order as the media type 2 path and the data type 2
                // path: open the stream with the parameters, set up fish-eye at the view's current
                // size in mode 180, then play.
                if (pData != null && nDataLen == TPS_AddWachtRsp.SIZE) {
                    ByteBuffer byteBuffer = ByteBuffer.allocate(nDataLen);
                    byteBuffer.order(ByteOrder.nativeOrder());
                    byteBuffer.put(pData, 0, nDataLen);
                    byteBuffer.rewind();
                    TPS_AddWachtRsp ts = (TPS_AddWachtRsp)TPS_AddWachtRsp.createObjectByByteBuffer(byteBuffer);
                    TPS_VIDEO_PARAM tvp = ts.getVideoParam();
                    byte[] videoParam = tvp.objectToByteBuffer(ByteOrder.nativeOrder()).array();
                    PlayCtrlAgent.getInstance().OpenStreamAgent(nPort, videoParam, videoParam.length, 0, 50);
                    PlayCtrlAgent.getInstance().InitFishEyeMode(nPort, playDevID, 0, 0, mView.nWidth, mView.nHeight, 180);
                    PlayCtrlAgent.getInstance().PlayAgent(nPort, 0);
                }
            }
            break;

            case SDK_CONSTANT.TPS_MSG_P2P_OFFLINE: {
                // The bytes are decoded with the platform default charset; null becomes an empty
                // string.
                String xml = pData == null ? "" : new String(pData);
                sendMyToast("TPS_MSG_P2P_OFFLINE=" + xml);
            }
            break;
            case 8253: {
                String xml = pData == null ? "" : new String(pData);
                sendMyToast("TPS_MSG_NOTIFY_DISP_INFO==" + xml);
            }
            break;

            default:
                break;

        }
        return 0;
    }

    @Override
    public int cmdRspCB(int nMsgType, String devId, String xml) {

        Log.i("p2pmsg","nMsgType=" + nMsgType + "," + xml);
        return 0;
    }

    /**
     * Type 0 is video and type 2 carries a TPS_AddWachtRsp with stream parameters; other types are
     * dropped.
     */
    @Override
    public int mediaRecvCB(byte[] pDevId, int nMediaType, byte[] pFrameData, int nDataLen, int isKey, double timestamp) {

        if(nMediaType == 0)
        {
            // The double timestamp is truncated to int; a negative result is only logged, and that
            // frame is not retried.
            int nRetVal = PlayCtrlAgent.getInstance().InputVideoDataAgent(nPort,pFrameData,nDataLen,isKey, (int)timestamp);
            if (nRetVal<0) {
                Log.i("error","mediaRecvCB InputVideoDataAgent=" + nRetVal );
            }
        }
        else if (nMediaType == 2)
        {
            sendMyToast("-------------mediaRecvCB  nMediaType" + nMediaType);
            // nDataLen must not exceed pFrameData's length, or put throws.
            ByteBuffer byteBuffer = ByteBuffer.allocate(nDataLen);
            byteBuffer.order(ByteOrder.nativeOrder());
            byteBuffer.put(pFrameData, 0, nDataLen);
            byteBuffer.rewind();
            TPS_AddWachtRsp ts = (TPS_AddWachtRsp)TPS_AddWachtRsp.createObjectByByteBuffer(byteBuffer);
            TPS_VIDEO_PARAM tvp = ts.getVideoParam();
            byte[] videoParam = tvp.objectToByteBuffer(ByteOrder.nativeOrder()).array();
            PlayCtrlAgent.getInstance().OpenStreamAgent(nPort, videoParam, videoParam.length, 0, 50);
            PlayCtrlAgent.getInstance().InitFishEyeMode(nPort, playDevID, 0, 0, mView.nWidth, mView.nHeight, 180);
            PlayCtrlAgent.getInstance().PlayAgent(nPort, 0);
        }

        return 0;
    }

    @Override
    public int fcLogCallBack(int uLevel, String lpszOut) {
        Log.i("p2pbase","uLevel=" + uLevel + "," + lpszOut);
        return 0;
    }

    @Override
    public void onLog(int prio, String tag, String msg) {
        Log.i("p2pbase","prio=" + prio + "," + msg);
    }


    /**
     * Runs before onCreate, so nPort is set by the time onCreate passes it to ParticlesView; the
     * log callback is stored before SetFcLogCallBack enables it.
     */
    public FishEyeDemo(){
        nPort = PlayCtrlAgent.getInstance().GetProtAgent();
        FunclibAgent.getInstance().setILogCB(this);
        FunclibAgent.getInstance().SetFcLogCallBack();
    }

    //设备搜索信息
    public long SearchIPC(long nEventCode, long index, NetSDK_IPC_ENTRY entry) {
        return 0;
    }

    //设备状态
    public long StatusEvent(long lUser, long nStateCode,
                            String pResponse) {

        // Only logs the state; nothing here reacts to it.
        Log.i("p2pbase","lUser=" + lUser + "," + pResponse);
        return 0;
    }

    //AUX响应
    public long AUXResponse(long lUser, long nType,
                            String pResponse) {
        Log.i("p2pbase","lUser=" + lUser + "," + pResponse);
        return 0;
    }

    //语音数据回调
    public long VoiceData(long lVoiceComHandle,
                          String pRecvDataBuffer, long dwBufSize, byte byAudioFlag,
                          FRAME_EXTDATA pUser) {
        return 0;
    }

    //实时流数据回调,dwDataType为0表示视频数据，2表示流参数
    public long RealData(long lRealHandle, long dwDataType,
                         byte[] pBuffer, long dwBufSize, FRAME_EXTDATA pExtData) {
        // dwDataType 0 is video and 2 is the stream parameters; other values are ignored.
        if (dwDataType == 0) {
            // The frame timestamp is truncated to int, as in mediaRecvCB.
            int timeStamp = (int) pExtData.getTimestamp();
            PlayCtrlAgent.getInstance().InputVideoDataAgent(nPort,pBuffer,(int)dwBufSize,pExtData.getbIsKey(),timeStamp);
        } else if (dwDataType == 2) {
            //这里数据为TPS_AddWachtRsp对象
            ByteBuffer byteBuffer = ByteBuffer.allocate((int)dwBufSize);
            byteBuffer.order(ByteOrder.nativeOrder());
            byteBuffer.put(pBuffer, 0, (int)dwBufSize);
            byteBuffer.rewind();
            TPS_AddWachtRsp ts = (TPS_AddWachtRsp)TPS_AddWachtRsp.createObjectByByteBuffer(byteBuffer);
            TPS_VIDEO_PARAM tvp = ts.getVideoParam();
            byte[] videoParam = tvp.objectToByteBuffer(ByteOrder.nativeOrder()).array();
            PlayCtrlAgent.getInstance().OpenStreamAgent(nPort,videoParam,videoParam.length,0,50);
            PlayCtrlAgent.getInstance().InitFishEyeMode(nPort, playDevID, 0, 0, mView.nWidth, mView.nHeight, 180);
            PlayCtrlAgent.getInstance().PlayAgent(nPort,0);

        }

        return 0;
    }
    /**
     * Device id typed at login; empty until the login button is pressed. Stop, play, fish-eye
     * setup and onDestroy all use it.
     */
    public String playDevID="";
    //回放回调
    public long ReplayData(int lRealHandle, int dwDataType,
                           byte[] pBuffer, long dwBufSize, FRAME_EXTDATA pExtData) {
        return 0;
    }

    //操作回调
    public int PlayActionEvent(int lUser, int nType,
                                   int nFlag, String pData) {
        return 0;
    }

    //断开回调
    public int Exception(int dwType, int lUserID, int lHandle) {
        return 0;
    }

    //录像音频格式回调
    public int EncodeAudio(int lType, int lPara1, int lPara2) {
        return 0;
    }

    //透明串口数据回调
    public int SerialData(int lUser, byte[] pRecvDataBuffer, int dwBufSize) {
        return 0;
    }

    //录像文件名回调
    public int RecFileName(int lRealHandle, byte[] pRecFileNameBuf, int dwBufSize) {
        return 0;
    }

    /**
     * Last mode chosen by the buttons: 180, 360, 0 or 4.
     */
    int nMode=180;
    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.bnt_login:
            {
                // Stops the watch on the previous device before switching ids, so its stream does
                // not keep feeding the port.
                if (playDevID.length()>0)
                    FunclibAgent.getInstance().StopWatchAgent(playDevID);
                TextView tv = findViewById(R.id.ip_addr);
                playDevID=tv.getText().toString();
                // Gives the view the same id so its surface-size handler sets up fish-eye for this
                // device.
                mView.setStrDevID(playDevID);
                // User and password are the activity's settings "user" and "password", by default
                // admin and 123456.
                SharedPreferences settings = getPreferences(MODE_PRIVATE);
                FunclibAgent.getInstance().LoginAgent(settings.getString("user","admin"),settings.getString("password","123456"),playDevID,(short)80);
                break;
            }
            case R.id.bnt180:
            {
                nMode=180;
                PlayCtrlAgent.getInstance().ChangeFishEyeMode(nPort,nMode);
                // Re-applies the current zoom value after the mode change, e.g. agnValue 70
                // becomes DoMoveView(70,0,0), which forwards because 70 is above the x threshold.
                mView.DoMoveView(agnValue,0,0);
                break;
            }
            case R.id.bnt360:
            {
                nMode=360;
                PlayCtrlAgent.getInstance().ChangeFishEyeMode(nPort,nMode);
                mView.DoMoveView(agnValue,0,0);
                break;
            }
            case R.id.bnt0:
            {
                nMode=0;
                PlayCtrlAgent.getInstance().ChangeFishEyeMode(nPort,nMode);
                break;
            }
            case R.id.bnt1:
            {
                nMode=0;
                PlayCtrlAgent.getInstance().ChangeFishEyeMode(nPort,1);
                break;
            }
            case R.id.bnt_4video:
            {
                nMode=4;
                PlayCtrlAgent.getInstance().ChangeFishEyeMode(nPort,nMode);
                break;
            }
            case R.id.bnt_stop:
            {
                FunclibAgent.getInstance().StopWatchAgent(playDevID);
                break;
            }
            case R.id.bnt_play:
            {
                // Requests the stream; playback begins only when the parameters come back through
                // msgRspCB, mediaRecvCB or RealData.
                FunclibAgent.getInstance().AddWatchAgent(playDevID, 3, 0);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById, and mView must exist before it is added to
        // the video container.
        super.onCreate(savedInstanceState);
        sAssetManager = getAssets();
        mView = new ParticlesView(getApplication(),nPort);
        setContentView(R.layout.fish_eye_demo);
        LinearLayout view_video = findViewById(R.id.view_video);
        view_video.addView(mView);
        SetClick(R.id.bnt180);
        SetClick(R.id.bnt360);
        SetClick(R.id.bnt0);
        SetClick(R.id.bnt1);
        SetClick(R.id.bnt_4video);
        SetClick(R.id.bnt_stop);
        SetClick(R.id.bnt_play);
        SetClick(R.id.bnt_login);
        detector = new GestureDetector(this,this);
        preScale=0.02f;

        fclib = FunclibAgent.getInstance();
        // Registering the callback before initExAgent lets messages from the start of
        // initialisation reach this activity.
        fclib.setIFunclibAgentCB(this);
        fclib.initExAgent(0);

    }
    FunclibAgent fclib =null;
    /**
     * Ids not found in the layout are skipped instead of throwing.
     */
    private void SetClick(int id)
    {
        View itemView  = findViewById(id);
        if (itemView !=null)
        {
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // onTouch's own return value is discarded; the gesture detector's result is what reaches
        // the framework.
        onTouch(null,me);
        return detector.onTouchEvent(me);
    }
     GestureDetector detector;

    @Override
    public boolean onDown(MotionEvent arg0) {
        return false;
    }
    private PointF startPoint = new PointF();
    private Matrix matrix = new Matrix();
    private Matrix currentMatrix = new Matrix();

    /**
     * 0 is idle, DRAG follows one finger and ZOOM follows a two-finger pinch.
     */
    private int mode = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private float startDis;
    private PointF midPoint;
    private int m_offset = 10;


    /**
     * Bounds for the zoom value agnValue, applied on pinch start and during the pinch.
     */
    private static final float MAX_SCALE = 100f;
    private static final float MIN_SCALE = 30f;
    /**
     * Minimum finger distance in pixels for a pinch; it also keeps the oldDist/newDist ratio away
     * from tiny divisors.
     */
    private static final float MIN_SPCE = 30f;


    private float preScale;
    private float oldDist=1f;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    PointF startOffset=new PointF();
    float bitmapScale=0.0f;
    float mStartX=0.0f;
    float mStartY=0.0f;
    int mScaleBitmapW=100;
    int mViewWidth=100;
    int mTargetX=100;
    int mScaleBitmapH=100;
    int mViewHeight=100;
    int mTargetY=100;
    int mSrcBitmapW=100;
    int mSrcBitmapH=100;

    public boolean onTouch(View v, MotionEvent event) {
        // Masking removes the pointer index so second-finger down and up events match their cases.
        switch (event.getAction()&MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            // Lifting any finger ends both drag and zoom; the remaining finger drags again only
            // after a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                mode = 0;
                if (bitmapScale<=1.0)
                {

                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG)
                {
                    // The delta is measured from the previous move event, and start is reset, so
                    // each call moves the view incrementally.
                    float dtX = event.getX()-start.x;
                    float dtY = event.getY()-start.y;

                    start.set(event.getX(),event.getY());
                    // X is negated and passed as the view's y offset: with agnValue 70 and a 60 px
                    // move to the right, DoMoveView(70,-60,dtY) forwards -2 after dividing by 30.
                    mView.DoMoveView(agnValue,-dtX,dtY);

                }
                else
                if (mode == ZOOM)
                {
                    float newDist = spacing(event);
                    if (newDist>MIN_SPCE)
                    {
                        // Spreading the fingers lowers the value. With lockangval 70 and oldDist
                        // 100, a distance of 200 gives 35, and a distance of 50 gives 140, which
                        // is clamped to 100.
                        float scale = (oldDist / newDist) * lockangval;
                        scale=scale>=MAX_SCALE?MAX_SCALE:scale;
                        scale=scale<=MIN_SCALE?MIN_SCALE:scale;
                        mView.DoMoveView(scale,0,0);

                        // Kept so later drags and the 180 and 360 buttons reuse the pinched value.
                        agnValue = scale;

                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Taken when the second finger lands; zoom mode starts only if the fingers are
                // more than 30 px apart, with agnValue clamped and locked as the pinch base.
                oldDist = spacing(event);
                if (oldDist>MIN_SPCE)
                {
                    if (agnValue<MIN_SCALE)
                        agnValue=MIN_SCALE;
                    else
                        if (agnValue>MAX_SCALE)
                            agnValue=MAX_SCALE;
                    lockangval=agnValue;
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Both start at 70, inside the 30..100 range the pinch enforces.
     */
    float lockangval=70;
    float agnValue=70;

    /**
     * Euclidean distance between pointers 0 and 1; it is called only from pointer-down and zoom
     * handling, where two pointers exist.
     */
    public float spacing(MotionEvent event)
    {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the average of the first two pointer positions into the given point.
     */
    public void midPoint(PointF point, MotionEvent event)
    {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        final int FLING_MIN_DISTANCE = 120;
        final int FLING_MIN_VELOCITY = 0;

        float beginX = e1.getX(), endX = e2.getX();
        float beginY = e1.getY(), endY = e2.getY();
        if (beginX - endX > FLING_MIN_DISTANCE
                && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
        } else if (endX - beginX > FLING_MIN_DISTANCE
                && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
        } else if (beginY - endY > FLING_MIN_DISTANCE
                && Math.abs(velocityY) > FLING_MIN_VELOCITY) {
        } else if (endY - beginY > FLING_MIN_DISTANCE
                && Math.abs(velocityY) > FLING_MIN_VELOCITY) {        }
        return false;

    }

    @Override
    public void onShowPress(MotionEvent arg0) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent arg0) {
        return false;
    }
    @Override
    public void onLongPress(MotionEvent arg0) {
        // Each long press flips the renderer's auto-move flag.
        mView.StopRun(!mView.objRender.bIsRunning);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    protected void onPause( ) {
        // Each lifecycle call is forwarded to the GLSurfaceView so its render thread pauses and
        // resumes with the activity.
        super.onPause( );
        mView.onPause( );
    }

    @Override
    protected void onResume( ) {
        super.onResume( );
        mView.onResume( );
    }

    @Override
    protected void onDestroy( ) {
        // The SDKs are process-wide, so this activity's watch, callbacks and play port are let go
        // here; a recreated activity takes its own.
        if (playDevID.length()>0)
            FunclibAgent.getInstance().StopWatchAgent(playDevID);
        // Callbacks are cleared before the player is stopped, and the port is stopped before it is
        // freed.
        FunclibAgent.getInstance().setIFunclibAgentCB(null);
        FunclibAgent.getInstance().setILogCB(null);
        PlayCtrlAgent.getInstance().StopAgent(nPort);
        PlayCtrlAgent.getInstance().FreeProtAgent(nPort);
        super.onDestroy( );
    }
}
