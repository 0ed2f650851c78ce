package nativestub;

import android.util.Log;

import ipc.android.sdk.com.ERROR_CODE;
import ipc.android.sdk.com.SDK_CONSTANT;
import ipc.android.sdk.com.TPS_AUDIO_PARAM;
import ipc.android.sdk.com.TPS_AddWachtRsp;
import ipc.android.sdk.com.TPS_VIDEO_PARAM;
import ipc.android.sdk.com.UserRight;
import ipc.android.sdk.impl.FunclibAgent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the native P2P SDK behind FunclibAgent (libraries Funclib and FunclibAgent) and,
 * behind it, the cameras: a plain stand-in of a device, run by Robolectric as the shadow of
 * FunclibAgent's native methods. The cameras it knows are listed in cameras.properties beside
 * this file.
 *
 * It answers as the native library does, only through FunclibAgent's private entry methods:
 * msgRspCallBack, mediaRecvCallBack, and fcLogCallBack / logCallBack for its own log lines.
 *
 * Arguments are read the way the project's callers pass them: FishEyeDemo calls
 * LoginAgent("admin", "123456", deviceId, (short) 80), that is user, password, device ID and
 * port, and reads mediaRecvCB as (device ID bytes, media type, frame, frame length, key flag,
 * timestamp), so mediaRecvCallBack is called in that order.
 */
@Implements(FunclibAgent.class)
public class ShadowFunclibAgent {

	static final String TAG = "FunclibAgent";
	static final int MEDIA_VIDEO = 0;
	static final int MEDIA_STREAM_HEADER = 2;

	/** One camera of cameras.properties. */
	static class Camera {
		String id, user, password, encoder;
		boolean online;
		int width, height, framerate;
	}

	private static final Map<String, Camera> sCameras = loadCameras();
	// The native library's state is global to the process, as these fields are.
	private static final Set<String> sLoggedIn = new HashSet<String>();
	private static final Map<String, Thread> sStreams = new HashMap<String, Thread>();
	private static boolean sMsgCallBack, sMediaCallBack, sLogCallBack;

	@RealObject
	private FunclibAgent mAgent;

	private static Map<String, Camera> loadCameras() {
		Properties props = new Properties();
		try (InputStream in = ShadowFunclibAgent.class.getResourceAsStream("cameras.properties")) {
			props.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("cameras.properties", e);
		}
		Map<String, Camera> cameras = new HashMap<String, Camera>();
		for (int n = 1; props.getProperty("camera." + n + ".id") != null; n++) {
			String key = "camera." + n + ".";
			Camera camera = new Camera();
			camera.id = props.getProperty(key + "id");
			camera.user = props.getProperty(key + "user");
			camera.password = props.getProperty(key + "password");
			camera.online = Boolean.parseBoolean(props.getProperty(key + "online"));
			camera.width = Integer.parseInt(props.getProperty(key + "width"));
			camera.height = Integer.parseInt(props.getProperty(key + "height"));
			camera.framerate = Integer.parseInt(props.getProperty(key + "framerate"));
			camera.encoder = props.getProperty(key + "encoder");
			cameras.put(camera.id, camera);
		}
		return cameras;
	}

	private static synchronized void stopAll() {
		for (Thread stream : sStreams.values()) {
			stream.interrupt();
		}
		sStreams.clear();
		sLoggedIn.clear();
	}

	@Implementation
	protected int initEx(FunclibAgent agent, int version) {
		log("initEx version=" + version);
		return 0;
	}

	@Implementation
	protected int init(FunclibAgent agent) {
		log("init");
		return 0;
	}

	@Implementation
	protected int SetMsgRspCallBackAgent() {
		sMsgCallBack = true;
		return 0;
	}

	@Implementation
	protected int SetMediaRecvCallBackAgent() {
		sMediaCallBack = true;
		return 0;
	}

	@Implementation
	protected int SetFcLogCallBack() {
		sLogCallBack = true;
		log("log callback set");
		return 0;
	}

	@Implementation
	protected int SetSearchDevStatusCallBack() {
		return 0;
	}

	@Implementation
	protected int SetStatusEventCallBack() {
		return 0;
	}

	@Implementation
	protected int SetAuxResponseCallBack() {
		return 0;
	}

	@Implementation
	protected int FreeAgent() {
		stopAll();
		log("free");
		return 0;
	}

	@Implementation
	protected int LoginAgent(String user, String password, String devId, short port) {
		Camera camera = sCameras.get(devId);
		if (devId == null || devId.isEmpty()) {
			p2pLog(1, "login refused: empty device ID");
			loginFailed(ERROR_CODE.ERR_PARAM_INVALID);
		} else if (camera == null) {
			p2pLog(1, "login " + devId + ": device not found");
			loginFailed(ERROR_CODE.ERR_NOT_FIND_DEVICE);
		} else if (!camera.online) {
			p2pLog(1, "login " + devId + ": device offline");
			message(SDK_CONSTANT.TPS_MSG_P2P_OFFLINE,
					("<P2P_OFFLINE DevId=\"" + devId + "\"/>").getBytes());
		} else if (!camera.user.equals(user) || !camera.password.equals(password)) {
			p2pLog(1, "login " + devId + ": wrong user or password");
			loginFailed(ERROR_CODE.ERR_DEV_NOT_CONNECTED);
		} else {
			synchronized (ShadowFunclibAgent.class) {
				sLoggedIn.add(devId);
			}
			p2pLog(3, "login " + devId + " as " + user + " on port " + port + ": ok");
			message(SDK_CONSTANT.TPS_MSG_NOTIFY_LOGIN_OK, userRight());
			message(SDK_CONSTANT.TPS_MSG_NOTIFY_DEV_DATA, deviceList(camera));
		}
		return 0;
	}

	@Implementation
	protected int AddWatchAgent(String devId, int channel, int isSubStream) {
		Camera camera = sCameras.get(devId);
		synchronized (ShadowFunclibAgent.class) {
			if (camera == null || !sLoggedIn.contains(devId)) {
				p2pLog(1, "add watch " + devId + ": not logged in");
				return ERROR_CODE.ERR_DEV_NOT_LOGIN;
			}
			if (sStreams.containsKey(devId)) {
				return 0;
			}
		}
		p2pLog(3, "add watch " + devId + " channel=" + channel + " sub=" + isSubStream);
		byte[] header = watchResponse(camera);
		message(SDK_CONSTANT.TPS_MSG_RSP_ADDWATCH, header);
		// 8253: the display-info notice (TPS_MSG_NOTIFY_DISP_INFO in FishEyeDemo's toast).
		message(8253, ("<DISP_INFO DevId=\"" + devId + "\" Width=\"" + camera.width + "\" Height=\""
				+ camera.height + "\" FrameRate=\"" + camera.framerate + "\"/>").getBytes());
		Thread stream = new Thread(() -> stream(camera, header), "camera-" + devId);
		stream.setDaemon(true);
		synchronized (ShadowFunclibAgent.class) {
			sStreams.put(devId, stream);
		}
		stream.start();
		return 0;
	}

	@Implementation
	protected int StopWatchAgent(String devId) {
		Thread stream;
		synchronized (ShadowFunclibAgent.class) {
			stream = sStreams.remove(devId);
		}
		if (stream == null) {
			return ERROR_CODE.ERR_NOT_FIND_STREAM;
		}
		stream.interrupt();
		p2pLog(3, "stop watch " + devId);
		return 0;
	}

	/** The camera's side of a watch: the stream header, then frames at its frame rate. */
	private void stream(Camera camera, byte[] header) {
		byte[] devId = camera.id.getBytes();
		media(devId, MEDIA_STREAM_HEADER, header, 0, 0);
		long frameMillis = 1000 / camera.framerate;
		for (int n = 0; isStreaming(camera.id); n++) {
			boolean key = n % camera.framerate == 0;
			byte[] frame = new byte[key ? 4096 : 1024];
			ByteBuffer.wrap(frame).putInt(n);
			media(devId, MEDIA_VIDEO, frame, key ? 1 : 0, n * frameMillis);
			try {
				Thread.sleep(frameMillis);
			} catch (InterruptedException e) {
				break;
			}
		}
	}

	private static synchronized boolean isStreaming(String devId) {
		return sStreams.get(devId) == Thread.currentThread();
	}

	private void media(byte[] devId, int type, byte[] frame, int isKey, double timestamp) {
		if (sMediaCallBack) {
			ReflectionHelpers.callInstanceMethod(mAgent, "mediaRecvCallBack",
					ClassParameter.from(byte[].class, devId), ClassParameter.from(int.class, type),
					ClassParameter.from(byte[].class, frame), ClassParameter.from(int.class, frame.length),
					ClassParameter.from(int.class, isKey), ClassParameter.from(double.class, timestamp));
		}
	}

	private void message(int msgId, byte[] data) {
		if (sMsgCallBack) {
			ReflectionHelpers.callInstanceMethod(mAgent, "msgRspCallBack",
					ClassParameter.from(int.class, msgId), ClassParameter.from(byte[].class, data),
					ClassParameter.from(int.class, data.length));
		}
	}

	private void loginFailed(int error) {
		message(SDK_CONSTANT.TPS_MSG_NOTIFY_LOGIN_FAILED,
				ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(error).array());
	}

	private static byte[] userRight() {
		UserRight right = new UserRight();
		right.setVideoSuvRight(1);
		right.setPtzSetRight(1);
		right.setVideoPalybackRight(1);
		right.setAudioTwoWayRight(1);
		right.setnUserPriority(1);
		return right.objectToByteBuffer(ByteOrder.nativeOrder()).array();
	}

	private static byte[] deviceList(Camera camera) {
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DeviceList>\n  <Device>\n"
				+ "    <DevId>" + camera.id + "</DevId>\n    <DevName>" + camera.id + "</DevName>\n"
				+ "    <OnLine>2</OnLine>\n    <LoginName>" + camera.user + "</LoginName>\n"
				+ "  </Device>\n</DeviceList>\n").getBytes();
	}

	/** The 444-byte TPS_AddWachtRsp that describes the camera's stream. */
	private static byte[] watchResponse(Camera camera) {
		TPS_VIDEO_PARAM video = new TPS_VIDEO_PARAM();
		video.setVideo_encoder(camera.encoder.getBytes());
		video.setWidth(camera.width);
		video.setHeight(camera.height);
		video.setFramerate(camera.framerate);
		video.setIntraframerate(camera.framerate);
		video.setBitrate(2048);
		video.setConfig(new byte[0]);
		TPS_AUDIO_PARAM audio = new TPS_AUDIO_PARAM();
		audio.setAudio_encoder(SDK_CONSTANT.AUDIO_TYPE_G711.getBytes());
		audio.setSamplerate(8000);
		audio.setSamplebitswitdh(16);
		audio.setChannels(1);
		TPS_AddWachtRsp rsp = new TPS_AddWachtRsp();
		rsp.setSzDevId(camera.id.getBytes());
		rsp.setVideoParam(video);
		rsp.setAudioParam(audio);
		return rsp.objectToByteBuffer(ByteOrder.nativeOrder()).array();
	}

	/** A line of the agent layer (FunclibAgent): logcat, and onLog once the callback is set. */
	private void log(String msg) {
		Log.i(TAG, msg);
		if (sLogCallBack) {
			ReflectionHelpers.callInstanceMethod(mAgent, "logCallBack",
					ClassParameter.from(int.class, Log.INFO), ClassParameter.from(String.class, TAG),
					ClassParameter.from(String.class, msg));
		}
	}

	/** A line of the P2P core (Funclib): fcLogCallBack once the callback is set. */
	private void p2pLog(int level, String msg) {
		if (sLogCallBack) {
			ReflectionHelpers.callInstanceMethod(mAgent, "fcLogCallBack",
					ClassParameter.from(int.class, level), ClassParameter.from(String.class, msg));
		}
	}
}
