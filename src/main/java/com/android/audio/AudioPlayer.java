/*
 * Plays queued PCM frames through an AudioTrack and captures microphone frames through an
 * AudioRecord, encoding each captured frame with PlayCtrlAgent and handing it with mBranchNO to
 * the registered callback. Incoming audio enters by addToBuf, which splits it into frames, or by
 * addToInBuf, lands in the shared mAudioVector, and is drained by a decode thread that sleeps on
 * mOutLock while the queue is empty and is woken by the producers and by stopOutAudio. Capture
 * runs on an encode thread that reads fixed-size frames while mIsStartInVoice is set. When mIsAecm
 * is set, doAecmHand takes over both directions in one loop, playing a frame, then recording one
 * and passing both to WebRtcAgent for echo cancellation. Audio parameters are read only when a
 * device is created, so initAudioParameter affects the next start after a stop.
 */
package com.android.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.Log;

import ipc.android.sdk.impl.PlayCtrlAgent;

import java.util.Arrays;
import java.util.Vector;

public class AudioPlayer
{
    static final String TAG = "AudioPlayer";

    /**
     * Shared frame queue: addToBuf and addToInBuf append, the decode or AECM loop removes from the
     * front, and stopOutAudio clears it; Vector's own locking keeps each single add or remove
     * atomic.
     */
    private Vector<AudioBuffer> mAudioVector;
    /**
     * Read only when a recorder or track is created; if still null then, a default of 8000 Hz mono
     * 16-bit is made.
     */
    private MyAudioParameter mAudioParameter;
    private AudioTrack mAudioTrack;
    private AudioRecord mAudioRecord;
   
    /**
     * The thread clears this field itself when its loop ends, which lets startDecodeThread start a
     * fresh one after playback stops.
     */
    private Thread mDecodeThread;
    private Thread mEncodeThread;
    /**
     * Loop conditions for the capture and playback threads; each start method sets its flag before
     * starting a thread and each stop method clears it first so the loops leave.
     */
    public boolean mIsStartInVoice;
    public boolean mIsStartOutVoice;
    /**
     * Passed unchanged with every encoded frame to the record callback and written to the logs;
     * set from the constructor argument.
     */
    public int mBranchNO = 0;
    
    public boolean mIsAecm = false;
    /**
     * Evaluated during construction right after mIsAecm is initialized to false, so it is 1024 for
     * every instance; it is the slice size in bytes for queued playback and the count of 16-bit
     * samples for each capture read.
     */
    public final int DEFAULT_PER_SAMPLE_SIZE = mIsAecm?160:1024;
   
    /**
     * Static, so one setting covers all players; when true doEncode skips the clearNoise
     * attenuation.
     */
    public static boolean mIsHSP = false;
    private PlayCtrlAgent mPlayCtrlAgent;
    private WebRtcAgent mWebRtcAgent;

    /**
     * Monitor the decode and AECM loops wait on while nothing is queued; notiryDecodeThread
     * signals it.
     */
    private final Object mOutLock = new Object();
    private final Object mInLock = new Object();

    public AudioPlayer(int nWindow) {
    
        mAudioVector = new Vector<AudioBuffer>();
        mBranchNO = nWindow;
    }

    public void initAudioParameter(MyAudioParameter audioParameter)
    {
        mAudioParameter = audioParameter;
    }


    /**
     * Starts capture only; playback is controlled separately through startOutAudio.
     */
    public int startTalk()
    {
        startInAudio();
        return 1;
    }

    public void stopTalk()
    {
        stopInAudio();
    }

    /**
     * 启动本地语音输入
     * 
     * @return 固定返回1
     */
    public int startInAudio()
    {
        // Restarting stops the current capture first, which releases and nulls the recorder, so
        // the null check below normally builds a fresh one with the current parameters.
        if (mIsStartInVoice)
        {
            stopInAudio();
        }
        mIsStartInVoice = true;
        if (mAudioRecord == null) // 第一次启动，还没有初始化
        {
            if (mAudioParameter == null) {
                mAudioParameter = new MyAudioParameter();
            }

            // 从参数中得到解码的音频参数，如果未设置，则用采样率为8000，单声道的方式
            int sampleRateInHz = mAudioParameter.sampleRate;
            int channelConfig = mAudioParameter.channelConfig;
            int audioFormat = mAudioParameter.audioFormat;

            // getMinBufferSize returns a negative error code for an unsupported parameter set,
            // which leaves the recorder null and starts no encode thread, though mIsStartInVoice
            // stays true.
            int min = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
            Log.i(TAG, "AudioRecord's min=" + min);
            if (min > 0)
            {
                // Buffer size in bytes: a minimum up to 1024 gets 2048 (DEFAULT_PER_SAMPLE_SIZE *
                // 2), a larger one is doubled, so 1280 becomes 2560.
                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz, channelConfig, audioFormat,
                        (min <= 1024) ? DEFAULT_PER_SAMPLE_SIZE * 2 : (min * 2));
                if (mAudioRecord == null || mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED)
                {
                    Log.w(TAG, "startRecording is fail...");
                }
                else
                {
                    if (mAudioRecord.getState() == AudioRecord.RECORDSTATE_RECORDING)
                    {
                        Log.w(TAG, "other app is recording...");
                    }
                    else
                    {
                        mAudioRecord.startRecording();
                        // In AECM mode the new thread either runs doAecmHand or, when that loop is
                        // already running from the playback side, only wakes it.
                        startEncodeThread();
                    }
                }
            }
        }

        return 1;
    }

    /**
     * 停止本地语音输入
     */
    public void stopInAudio()
    {

        try
        {
            // Cleared first so doEncode and doAecmHand find the flag off once their current read
            // returns.
            mIsStartInVoice = false;

            if (mAudioRecord != null)
            {
                if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED)
                {
                    mAudioRecord.stop();
                }
                // doEncode's thread leaves its read once recording stops; it ends before the
                // recorder is released, so a restart never leaves two threads reading.
                if (!mIsAecm && mEncodeThread != null && mEncodeThread != Thread.currentThread())
                {
                    mEncodeThread.join();
                }
                mAudioRecord.release();
                mAudioRecord = null;
            }

        }
        catch (Exception e)
        {
            // An interrupted join or a failing stop or release lands here and is only printed,
            // skipping the steps after it.
            e.printStackTrace();

        }
    }

    /**
     * Synchronized on this, like stopOutAudio and addToBuf, so addToBuf cannot queue frames
     * halfway through a start or stop.
     */
    public synchronized int startOutAudio()
    {
        if (mIsStartOutVoice) {
            stopOutAudio();
        }
        mIsStartOutVoice = true;

        if (mAudioTrack == null) // 以前初始化，就不重复初始化
        {
            // 从参数中得到解码的音频参数，如果未设置，则用采样率为8000，单声道的方式
            if (mAudioParameter == null) {
                mAudioParameter = new MyAudioParameter();
            }
            final int sampleRate = mAudioParameter.sampleRate;
            final int channelConfig = mAudioParameter.channelConfig;
            final int audioFormat = mAudioParameter.audioFormat;
            int minJitter = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            Log.i(TAG, "startOutAudio,sample rate=" + sampleRate + ",channel=" + channelConfig + "," + "format="
                    + audioFormat + ",AudioTrack's maxjitter = " + minJitter);

            if (minJitter > 0)
            {
                // The track buffer is four times the minimum, e.g. 1280 becomes 5120 bytes;
                // MODE_STREAM lets the loops feed it frame by frame with write().
                mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat,
                        minJitter * 4, AudioTrack.MODE_STREAM);

                // The listener only logs; no marker position or notification period is set in this
                // code.
                mAudioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener()
                {
                    @Override
                    public void onMarkerReached(AudioTrack track)
                    {
                        Log.d(TAG, "onMarkerReached...");
                    }

                    @Override
                    public void onPeriodicNotification(AudioTrack track)
                    {
                        Log.d(TAG, "onPeriodicNotification...");
                    }
                });

                if (mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED)
                {
                    Log.w(TAG, "play audio is fail...");
                }
                else
                {
                    mAudioTrack.play();
                    // startDecodeThread returns at once if the previous decode thread has not yet
                    // cleared mDecodeThread.
                    startDecodeThread();
                }
            }
        }
        else
        {
            if (mAudioTrack.getState() != AudioTrack.PLAYSTATE_PLAYING)
            {
                mAudioTrack.play();
            }
        }
        return 1;
    }

    public synchronized void stopOutAudio()
    {
        // Cleared before the decode loop blocked on mOutLock is woken, so that it leaves without
        // playing what is queued.
        mIsStartOutVoice = false;
        notiryDecodeThread();

        if (mAudioTrack != null)
        {
            if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED)
            {
                Log.i(TAG, "stop out audio");
                mAudioTrack.stop();
            }

            mAudioTrack.release();
            // Nulled so the next startOutAudio builds a new track with the current parameters.
            mAudioTrack = null;
        }

        if (mAudioVector != null)
        {
            // Frames queued but not yet played are dropped, so a restart begins with an empty
            // queue.
            mAudioVector.clear();
        }
    }

    /**
     * Cuts the first mDataLen bytes into copies of sliceLen bytes, the last one shorter: 2500
     * bytes with sliceLen 1024 give 1024, 1024 and 452, since totalLen drops by sliceLen each pass
     * and offset is recomputed from it. A null input or null array gives null.
     */
    public Vector<AudioBuffer> sliceBuf(AudioBuffer rtpData, final int sliceLen)
    {
        if (rtpData == null || null == rtpData.mAudioBuf)
        {
            return null;
        }
        Vector<AudioBuffer> audioBufVector = new Vector<AudioBuffer>();
        int totalLen = rtpData.mDataLen;
        while (totalLen > 0)
        {
            int offset = rtpData.mDataLen - totalLen;
            int pieceLen = Math.min(sliceLen, totalLen);
            audioBufVector.add(new AudioBuffer(Arrays.copyOfRange(rtpData.mAudioBuf, offset, offset + pieceLen), pieceLen));
            totalLen -= sliceLen;
        }
        return audioBufVector;
    }

    /**
     * Frames arriving while output is off are dropped. Each input is split into
     * DEFAULT_PER_SAMPLE_SIZE pieces and the decode thread is signalled only once the queue holds
     * three or more, so a waiting loop resumes after a small backlog rather than per frame.
     */
    public synchronized void addToBuf(AudioBuffer rtpData)
    {
        Log.i(TAG, "addToBuf,isStartOutVoice=" + mIsStartOutVoice + ",bufLen=" + rtpData.mDataLen + ",mBranchNO="
                + mBranchNO);
        if (mIsStartOutVoice)
        {   
            Vector<AudioBuffer> vectorData = spilAudioBuffer(rtpData, DEFAULT_PER_SAMPLE_SIZE);
            mAudioVector.addAll(vectorData);
            if (mAudioVector.size() > 2)
            {
                notiryDecodeThread();
            }
        }

        Log.i(TAG, "addToBuf,end...");
    }
    
    /**
     * Queues the buffer whole, without splitting or copying, signals on every call rather than
     * waiting for a backlog, and takes no lock on this.
     */
    public void addToInBuf(AudioBuffer rtpData)
    {
        if (mIsStartOutVoice)
        {   
        mAudioVector.add(rtpData);
        notiryDecodeThread();
        }
    }

    /**
     * Splits by the array length, not mDataLen: 2500 bytes at spilSize 1024 give two 1024-byte
     * copies and a 452-byte remainder. An array no longer than spilSize, or a spilSize below 1,
     * yields a one-element vector holding rtpData itself.
     */
    public static Vector<AudioBuffer> spilAudioBuffer(AudioBuffer rtpData, final int spilSize)
    {
        byte[] rtpBuf = rtpData.mAudioBuf;
        if (rtpBuf == null)
        {
            return null;
        }

        Vector<AudioBuffer> vectorData = new Vector<AudioBuffer>();
        int srcLength = rtpBuf.length;
        if (srcLength > spilSize && spilSize >= 1)
        {
            if (srcLength > spilSize)// 大于每帧大小，才分割
            {             
                int addCount = srcLength / spilSize; // 需要加入的次数
                int position = 0;
                for (int i = 0; i < addCount; ++i)
                {
                    byte[] newBuf = new byte[spilSize];
                    System.arraycopy(rtpBuf, i * spilSize, newBuf, 0, newBuf.length);
                    vectorData.add(new AudioBuffer(newBuf, newBuf.length));
                }
                position = addCount * spilSize;
                if ((srcLength % spilSize) > 0) // 还有剩余
                {
                    byte[] lastBuf = new byte[(srcLength % spilSize)];
                    System.arraycopy(rtpBuf, position, lastBuf, 0, lastBuf.length);
                    vectorData.add(new AudioBuffer(lastBuf, lastBuf.length));
                }
            }
        }
        else
        {
            vectorData.add(rtpData);
        }

        return vectorData;
    }

    public void startDecodeThread()
    {
        // A non-null mDecodeThread means the previous thread has not finished, so no second one is
        // started.
        if (null != mDecodeThread)
        {
            return;
        }
        mDecodeThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // In AECM mode playback is handled by doAecmHand unless that loop is already
                // running from the encode side.
                if (mIsAecm) {
                    if (!mbIsAecmhandler) {      
                        doAecmHand();
                    }
                } else {
                    doDecode();
                }
                
                mDecodeThread = null;
            }
        });
        mDecodeThread.start();
    }

    public void notiryDecodeThread()
    {
        synchronized (mOutLock)
        {
            Log.i(TAG, "notifyDecodeThread");
            // notify wakes a single waiter; the decode and AECM loops are the ones that wait on
            // mOutLock.
            mOutLock.notify();
        }
    }


    /**
     * Runs on the decode thread until mIsStartOutVoice is cleared: drains the queue front to back
     * into the track, then waits on mOutLock when it is empty. Entries with a null array are
     * skipped, zero-length ones logged, and an interrupt ends the loop.
     */
    public void doDecode()
    {
        long beginTime;
        Log.i(TAG, "doDecode begin..., bufSize=" + mAudioVector.size());
        try
        {
            int decodeLen = 0;
            AudioBuffer rtpData = null;
            while (mIsStartOutVoice)
            {
                if (mAudioVector != null && mAudioVector.size() > 0)
                {                  
                    // Checking the flag here too lets a stop end the loop partway through a
                    // backlog.
                    while (!mAudioVector.isEmpty() && mIsStartOutVoice)
                    {
                        rtpData = mAudioVector.remove(0);
                        if (null == rtpData.mAudioBuf)
                        {
                            continue;
                        }
                        
                        beginTime = System.currentTimeMillis();

                        decodeLen = rtpData.mDataLen;
                        if (decodeLen > 0)
                        {
                            // Read once, as stopOutAudio may release and clear the field meanwhile.
                            AudioTrack audioTrack = mAudioTrack;
                            if (audioTrack != null)
                            {
                                // In stream mode this write blocks until the track accepts the
                                // data, which paces the loop to the playback rate.
                                int writeSize = audioTrack.write(rtpData.mAudioBuf, 0, decodeLen);

                                long endTime = System.currentTimeMillis();
                                Log.i(TAG, "音频解码一帧数据成功...decodeThreadID=" + Thread.currentThread().getId()
                                        + ",pcmSize=" + decodeLen + ",writeSize=" + writeSize + ",bufSize="
                                        + mAudioVector.size() + ",totalTime=" + (endTime - beginTime) + "ms");
                            }

                        }
                        else
                        {
                            Log.e(TAG, "音频解码一帧数据失败...decodeLen=" + decodeLen);
                        }
                    }
                }
                else
                {
                    synchronized (mOutLock)
                    {
                        // Woken by addToBuf, addToInBuf, stopOutAudio or, in AECM mode,
                        // startEncodeThread; after waking, the outer loop rechecks the flag and
                        // the queue.
                        mOutLock.wait();
                    }
                }

            }// end while
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        Log.i(TAG, "doDecode end..., bufSize=" + mAudioVector.size());
    }

    public void startEncodeThread()
    {
        // A new thread is created on every call with no check for an existing one; stopInAudio
        // joins the previous one outside AECM mode.
        mEncodeThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                if (mIsAecm) {        
                    if (!mbIsAecmhandler) {      
                        doAecmHand();
                    } else {
                        // The running loop may be waiting for far-end audio; woken, it reads the
                        // capture.
                        notiryDecodeThread();
                    }
                } else {
                    doEncode();
                }
            }
        });
        mEncodeThread.start();
    }

    public void notiryEncodeThread()
    {
        synchronized (mInLock)
        {
            mInLock.notify();
        }
    }

    /**
     * Runs on the encode thread while mIsStartInVoice is set: reads DEFAULT_PER_SAMPLE_SIZE 16-bit
     * samples, keeps only full reads, quarters them with clearNoise unless mIsHSP, encodes them to
     * one byte per sample and passes that array to the callback. Partial or failed reads are
     * logged and the loop reads again.
     */
    public void doEncode()
    {
        int recordNum = 0;
        int size = DEFAULT_PER_SAMPLE_SIZE;
        while (mIsStartInVoice)
        {
            short[] recordBuffer = new short[size]; // 每次都新建数组，防止被使用者篡改
            if (null == mAudioRecord)
            {
                // Leaves once stopInAudio has released and nulled the recorder.
                break;
            }
            recordNum = mAudioRecord.read(recordBuffer, 0, recordBuffer.length);
            Log.e(TAG, "WebAcem:doEncode------------>"  + recordNum);
            if (recordNum == recordBuffer.length)
            {
                if (!mIsHSP) {
                    clearNoise(recordBuffer, 0, recordBuffer.length);
                }
                
                byte[] encodeBuffer = new byte[recordBuffer.length];
                if (mPlayCtrlAgent == null) {
                    mPlayCtrlAgent = PlayCtrlAgent.getInstance();
                }
                // encodeBuffer holds one byte per input sample; the frame is delivered only when
                // the encoder returns 0.
                int result = mPlayCtrlAgent.G711EncodeAgent(encodeBuffer, recordBuffer, (short) recordBuffer.length);
                if (result == 0 && mRecordCallback != null) {
                    // len is the sample count, equal to encodeBuffer.length.
                    mRecordCallback.recvRecordData(encodeBuffer, size, mBranchNO);
                }

                Log.i(TAG, "doEncode is success num=" + recordNum);

            }
            else
            {
                Log.i(TAG, "doEncode is fail num=" + recordNum);
            }
        }
    }
    
    /**
     * Widens each byte to a short on its own, keeping its sign, so the result has one sample per
     * byte rather than one per byte pair: {-5, 7} becomes {-5, 7}; null gives null.
     */
    public short[]  byte2ShortAry(byte[] leftAry) {
        short[] rightAry = null;
        if (leftAry != null) {
            int size = leftAry.length;
            rightAry = new short[size];
            for (int sn = 0; sn < size; sn++) {
                rightAry[sn] = (short)leftAry[sn];
            }
        }
        return rightAry;
    }
    
    /**
     * Narrows each short to its low 8 bits: 300 becomes 44 and -1 stays -1; null gives null.
     */
    public byte[] short2ByteAry(short[] leftAry){
        byte[] rightAry = null;
        if (leftAry != null) {
            int size = leftAry.length;
            rightAry = new byte[size];
            for (int sn = 0; sn < size; sn++) {
                rightAry[sn] = (byte)leftAry[sn];
            }
        }
        return rightAry;
    }
    
    /**
     * Set on each pass of doAecmHand and cleared when it exits; the two start methods check it so
     * that a second start wakes or skips the running loop instead of launching another.
     */
    boolean mbIsAecmhandler = false;
    

    /**
     * Takes mOutLock only around its wait(), as doDecode does, so addToBuf, addToInBuf and
     * stopOutAudio return while it runs. It waits only while output is on, the queue is empty and
     * input is off.
     */
    public void doAecmHand() {
        
        int recordNum = 0;
  
        {
            
            AudioBuffer rtpData = null;
            short[] playAry = new short[DEFAULT_PER_SAMPLE_SIZE];
            short[] farendAry = null;
            long beginTime = -1;
            long endTime = -1;
            int decodeLen = 0;
            // Each pass plays at most one frame and then captures at most one, so the recorded
            // frame is paired with the frame just played; the loop lasts while either direction is
            // on.
            while (mIsStartInVoice || mIsStartOutVoice) {
                Log.e(TAG, "WebAcem:doAecmHand is running....");
                mbIsAecmhandler = true;
                // Reset each pass so that a pass without a write leaves endTime at -1, making
                // recordTime-endTime the whole clock value, far above 500, which turns echo
                // cancellation off for that frame.
                beginTime = -1;
                endTime = -1;
                // Read once a pass, as stopOutAudio may release and clear the field meanwhile.
                AudioTrack audioTrack = mAudioTrack;
                if (mIsStartOutVoice) {
                    if (mAudioVector != null && mAudioVector.size() > 0) {
                        rtpData = mAudioVector.remove(0);
                        if (rtpData == null) {
                            decodeLen = -1;
                        } else {
                            decodeLen = rtpData.mDataLen;
                        }

                        if (decodeLen > 0) {
                            if (audioTrack != null && rtpData.mAudioBuf != null) {
                                audioTrack.write(rtpData.mAudioBuf, 0, decodeLen);
                                endTime = System.currentTimeMillis();    
                                // The far-end reference is the played bytes widened to one short
                                // per byte by byte2ShortAry.
                                farendAry = byte2ShortAry(rtpData.mAudioBuf);                             
                            }
                        } else {
                            Log.e(TAG, "音频解码一帧数据失败...decodeLen=" + decodeLen);
                        }
                        
                    } else if (!mIsStartInVoice) {
                        try
                        {
                            synchronized (mOutLock)
                            {
                                mOutLock.wait();
                            }
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    } else if (audioTrack != null) {
                        if (playAry == null || playAry.length < DEFAULT_PER_SAMPLE_SIZE) {
                            playAry = new short[DEFAULT_PER_SAMPLE_SIZE];
                        }
                        audioTrack.write(playAry, 0, playAry.length);
                        endTime = System.currentTimeMillis();  
                        
                        farendAry = playAry;
                    }
                    
                }
                
                if (mIsStartInVoice) {
                    int size = DEFAULT_PER_SAMPLE_SIZE;
                    short[] recordAry = new short[size]; 
                    // Read once, as stopInAudio may release and clear the field meanwhile; without a
                    // recorder the read fails.
                    AudioRecord audioRecord = mAudioRecord;
                    recordNum = audioRecord == null ? AudioRecord.ERROR_INVALID_OPERATION : audioRecord.read(recordAry, 0, recordAry.length);
                    long recordTime = System.currentTimeMillis();
                    Log.e(TAG, "WebAcem:doEncode------------>"  + recordNum + ",(recordTime-playTime)=" + (recordTime-endTime));
                    if (recordNum == recordAry.length) {
                        // Echo cancellation applies only while output is on and the last write
                        // came under 500 ms before this read; e.g. endTime 1000 and recordTime
                        // 1130 give 130, which passes.
                        boolean isAecm  = mIsStartOutVoice && (((recordTime-endTime) <500));  
                        if (isAecm) {//是否走回音消除
                            if (mWebRtcAgent == null) {
                                // Created with the sample rate of the current parameters;
                                // WebRtcAgent hands back its first instance on later calls.
                                mWebRtcAgent = WebRtcAgent.getInstance(mAudioParameter.sampleRate);
                            }
                            //如果是本地播放，则立即回调给远方，走回声消除
                            short[] aecmAry = new short[size];
                            
                           // Arguments after the three arrays: the frame length size (1024),
                           // DEFAULT_PER_SAMPLE_SIZE/2 = 512 as msInSndCardBuf, and the
                           // write-to-read gap as skew, which under 500 fits in a short.
                           int aecmResult = mWebRtcAgent.BufferFarendOrProcessAgent(farendAry, recordAry, aecmAry, (short)size, (short)(DEFAULT_PER_SAMPLE_SIZE/2), (short)(recordTime-endTime));                          
                            if (mPlayCtrlAgent == null) {
                                mPlayCtrlAgent = PlayCtrlAgent.getInstance();
                            }
                            // The echo-cancelled frame is encoded into recordAry, whose raw capture is
                            // no longer needed.
                            int result = mPlayCtrlAgent.G711EncodeShortAgent(recordAry, aecmAry, (short) aecmAry.length);
                            if (result == 0 && mRecordCallback != null) {
                                // recordAry is narrowed to bytes before delivery, and the
                                // announced length is DEFAULT_PER_SAMPLE_SIZE.
                                mRecordCallback.recvRecordData(short2ByteAry(recordAry), DEFAULT_PER_SAMPLE_SIZE, mBranchNO);
                            }
        
                            Log.i(TAG, "doEncode is success num=" + recordNum+",isAecm="+aecmResult);
                        } else { //回调给远方,不走回声消除
                            // Without echo cancellation a frame is sent only when output is off;
                            // with output on and a gap of 500 ms or more, the captured frame is
                            // not delivered.
                            if (!mIsStartOutVoice) {
                                byte[] encodeBuffer = new byte[recordAry.length];
                                if (mPlayCtrlAgent == null) {
                                    mPlayCtrlAgent = PlayCtrlAgent.getInstance();
                                }
                                int result = mPlayCtrlAgent.G711EncodeAgent(encodeBuffer, recordAry, (short) recordAry.length);
                                if (result == 0 && mRecordCallback != null) {
                                    mRecordCallback.recvRecordData(encodeBuffer, DEFAULT_PER_SAMPLE_SIZE, mBranchNO);
                                }
                                
                                Log.i(TAG, "doEncode is success num=" + recordNum);
                            }
                        }
                    } else {
                        Log.i(TAG, "doEncode is fail num=" + recordNum);
                    }
                }
            }//end while
            
            // Cleared on exit so the next startDecodeThread or startEncodeThread runs a fresh
            // loop.
            mbIsAecmhandler = false;
        }
    }

    

    
    /**
     * An arithmetic shift by 2 divides each sample from offset to offset+length-1 by 4, rounding
     * toward negative infinity: 1000 becomes 250 and -5 becomes -2.
     */
    public void clearNoise(short[] dstShorts, int offset, int length)
    {
        for (int i = offset; i < length + offset; i++)
        {
            dstShorts[i] = (short) (dstShorts[i] >> 2);
        }
    }
    
    /**
     * Receives each encoded capture frame; while it is null, frames are still encoded but then
     * dropped.
     */
    MyRecordCallback mRecordCallback;
    
    public void addRecordCallback(MyRecordCallback callBack) {
        mRecordCallback = callBack;
    }
    
    public void removeRecordCallback() {
        mRecordCallback = null;
    }
    
    
    public interface MyRecordCallback {
        void recvRecordData(byte[] data,int len,int branchno);
    }
    
    
    /**
     * Three values read when a device is created: the sample rate in Hz and the AudioFormat
     * channel and encoding constants.
     */
    public static class MyAudioParameter
    {
        public int sampleRate;
        public int channelConfig;
        public int audioFormat;

        /**
         * 单声道，8000采样,PCM
         */
        public MyAudioParameter()
        {
            this(8000);
        }

        /**
         * 用单声道，PCM方式来应用指定的采样率
         * 
         * @param sampleRateInHz 采样率
         */
        public MyAudioParameter(int sampleRateInHz)
        {
            // Unlike the three-argument form, the rate is taken without a range check.
            sampleRate = sampleRateInHz;
            channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
            audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        }

        /**
         * PCM方式来应用指定的采样率,通道数和编码格式
         * 
         * @param sampleRateInHz 采样率4000-48000，超出范围时用8000
         * @param channelCfg 通道数
         * @param bitsPerSample 采样精度8或16
         */
        public MyAudioParameter(int sampleRateInHz, int channelCfg, int bitsPerSample)
        {
            sampleRate = sampleRateInHz;
            // E.g. 3000 or 96000 become 8000, while 4000 and 48000 themselves are kept.
            sampleRate = (sampleRate < 4000 || sampleRate > 48000) ? 8000 : sampleRate;
            // Only 2 selects stereo, so 1, 0 or 6 give mono; likewise only 8 selects 8-bit
            // encoding and any other value gives 16-bit.
            channelConfig = (channelCfg == 2) ? AudioFormat.CHANNEL_CONFIGURATION_STEREO
                    : AudioFormat.CHANNEL_CONFIGURATION_MONO;
            audioFormat = (bitsPerSample == 8) ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        }
    }
}
