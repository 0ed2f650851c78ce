/*
 * Drives the FunclibAgent singleton from two sides. Public agent calls have their answers
 * delivered through the registered IFunclibAgentCB. Reflective calls reach its private JNI entry
 * points (msgRspCallBack, SearchDevStatusCallBackJNI, RealDataCallBackJNI) as native code would
 * make them. Every test shares the one instance, so each registers its own listeners before
 * acting, and the @After hook frees the agent after each test. Assertions read the Recorder's
 * lines in the order they arrived.
 */
package ipc.android.sdk.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ipc.android.sdk.com.Device;
import ipc.android.sdk.com.FRAME_EXTDATA;
import ipc.android.sdk.com.NetSDK_IPC_ENTRY;
import ipc.android.sdk.com.TPS_AddWachtRsp;
import ipc.android.sdk.com.UserRight;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * FunclibAgent as its native side drives it: the private entry methods, and a login and a watch
 * answered by the native stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FunclibAgentTest {

	/** Records each callback as one line, and each call's arguments. */
	static class Recorder implements FunclibAgent.IFunclibAgentCB {
		/**
		 * Thread-safe lists, because the login test polls calls.size() while media callbacks are
		 * still being appended after AddWatchAgent has returned.
		 */
		final List<String> calls = new CopyOnWriteArrayList<String>();
		/**
		 * Holds the raw array of each msg and media call. cmd calls add no payload, so payload
		 * indexes match call indexes only while no cmd call has arrived, as in the login test.
		 */
		final List<byte[]> payloads = new CopyOnWriteArrayList<byte[]>();

		@Override
		public int msgRspCB(int msgID, byte[] pRspData, int rspDataLen) {
			calls.add("msg " + msgID + " " + rspDataLen);
			payloads.add(pRspData);
			// The distinct results 1, 2 and 3 show which callback the agent's entry method
			// returned its value from, as messageIdsSplitBetweenCommandAndMessageCallbacks checks.
			return 1;
		}

		@Override
		public int cmdRspCB(int msgid, String sSessionID, String pRspData) {
			calls.add("cmd " + msgid + " [" + sSessionID + "] [" + pRspData + "]");
			return 2;
		}

		@Override
		public int mediaRecvCB(byte[] devId, int type, byte[] frame, int length, int isKey, double pts) {
			calls.add("media " + new String(devId) + " " + type + " " + length + " " + isKey);
			payloads.add(frame);
			return 3;
		}
	}

	private final FunclibAgent agent = FunclibAgent.getInstance();

	@After
	public void free() {
		agent.free();
	}

	/**
	 * Calls the private msgRspCallBack as native code would, passing the array length as the
	 * length argument, or 0 for null.
	 */
	private int message(int msgId, byte[] data) {
		return ReflectionHelpers.callInstanceMethod(agent, "msgRspCallBack", ClassParameter.from(int.class, msgId),
				ClassParameter.from(byte[].class, data), ClassParameter.from(int.class, data == null ? 0 : data.length));
	}

	@Test
	public void loginAndWatchAnswerThroughTheListenerThenFramesFlow() throws Exception {
		Recorder recorder = new Recorder();
		agent.setIFunclibAgentCB(recorder);
		agent.initExAgent(0);

		// The answers arrive before LoginAgent returns, so the recorded calls can be indexed at
		// once: first a 48-byte UserRight, then the device list XML.
		assertEquals(0, agent.LoginAgent("admin", "123456", "FE0001", (short) 80));
		assertEquals("msg 8193 48", recorder.calls.get(0));
		ByteBuffer right = ByteBuffer.wrap(recorder.payloads.get(0)).order(ByteOrder.nativeOrder());
		assertEquals(1, ((UserRight) UserRight.createObjectByByteBuffer(right)).getVideoSuvRight());
		assertTrue(recorder.calls.get(1).startsWith("msg 8195 "));
		@SuppressWarnings("unchecked")
		List<Device> devices = (List<Device>) new Device().fromXML(recorder.payloads.get(1), "DeviceList");
		assertEquals("FE0001", devices.get(0).getDevId());

		assertEquals(0, agent.AddWatchAgent("FE0001", 3, 0));
		// 444 is the byte size of the TPS_AddWachtRsp parsed next.
		assertEquals("msg 8196 444", recorder.calls.get(2));
		TPS_AddWachtRsp rsp = (TPS_AddWachtRsp) TPS_AddWachtRsp.createObjectByByteBuffer(
				ByteBuffer.wrap(recorder.payloads.get(2)).order(ByteOrder.nativeOrder()));
		assertEquals(1280, rsp.getVideoParam().getWidth());
		assertTrue(recorder.calls.get(3).startsWith("msg 8253 "));

		// Frames come from another thread at the camera's frame rate. The loop waits up to five
		// seconds for seven calls: the two login messages, the two watch messages, the header and
		// two frames.
		long deadline = System.currentTimeMillis() + 5000;
		while (recorder.calls.size() < 7 && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		assertEquals(0, agent.StopWatchAgent("FE0001"));
		// The first media call is the stream header (type 2), carrying the same 444 bytes as the
		// watch answer. Then come a 4096-byte key frame and a 1024-byte non-key frame. Later
		// frames are only appended, so they cannot change these indexes.
		assertEquals("media FE0001 2 444 0", recorder.calls.get(4));
		assertArrayEquals(recorder.payloads.get(2), recorder.payloads.get(4));
		assertEquals("media FE0001 0 4096 1", recorder.calls.get(5));
		assertEquals("media FE0001 0 1024 0", recorder.calls.get(6));
	}

	@Test
	public void watchWithoutLoginStartsNoStream() throws Exception {
		Recorder recorder = new Recorder();
		agent.setIFunclibAgentCB(recorder);
		agent.initExAgent(0);
		// Without a prior LoginAgent the watch fails with a negative code, and after a short wait
		// no callback of any kind has been made.
		assertTrue(agent.AddWatchAgent("FE0001", 3, 0) < 0);
		Thread.sleep(100);
		assertEquals(Collections.emptyList(), recorder.calls);
	}

	@Test
	public void messageIdsSplitBetweenCommandAndMessageCallbacks() {
		// With no listener registered, msgRspCallBack returns -100 instead of dispatching.
		assertEquals(-100, message(8193, new byte[48]));

		Recorder recorder = new Recorder();
		agent.setIFunclibAgentCB(recorder);
		// IDs 100 to 102 go to cmdRspCB. The session ID comes from the Session element, and the
		// rest after the newline, without trailing NULs, becomes the text. Only a Session element
		// gives empty text, and null data gives both empty. 8192 goes to msgRspCB.
		assertEquals(2, message(100, "<Session>42</Session>\n<Cfg/>\0\0".getBytes()));
		assertEquals(2, message(101, "<Session>7</Session>".getBytes()));
		assertEquals(2, message(102, null));
		assertEquals(1, message(8192, new byte[] {1, 2}));
		assertEquals(List.of("cmd 100 [42] [<Cfg/>]", "cmd 101 [7] []", "cmd 102 [] []", "msg 8192 2"),
				recorder.calls);
	}

	/** Records the direct-connect callbacks that FunclibAgent forwards. */
	static List<Object> directConnect(FunclibAgent agent) {
		List<Object> seen = new ArrayList<Object>();
		// The proxy answers every method of IDirectConnectCB. It records the method name and the
		// last argument, and returns 5 so tests can see the listener's value returned.
		agent.setIDirectConnectCB((FunclibAgent.IDirectConnectCB) Proxy.newProxyInstance(
				FunclibAgentTest.class.getClassLoader(), new Class<?>[] {FunclibAgent.IDirectConnectCB.class},
				(proxy, method, args) -> {
					seen.add(method.getName());
					seen.add(args[args.length - 1]);
					return 5;
				}));
		return seen;
	}

	private int search(byte[] info) {
		return ReflectionHelpers.callInstanceMethod(agent, "SearchDevStatusCallBackJNI",
				ClassParameter.from(int.class, 1), ClassParameter.from(int.class, 80),
				ClassParameter.from(byte[].class, info));
	}

	/**
	 * Sends a zeroed 8-byte frame; ext is the serialized FRAME_EXTDATA passed last.
	 */
	private int realData(int type, byte[] ext) {
		return ReflectionHelpers.callInstanceMethod(agent, "RealDataCallBackJNI",
				ClassParameter.from(int.class, 1), ClassParameter.from(int.class, type),
				ClassParameter.from(byte[].class, new byte[8]), ClassParameter.from(int.class, 8),
				ClassParameter.from(byte[].class, ext));
	}

	@Test
	public void directConnectEntriesCheckLengthsAndParseRecords() {
		byte[] info = new byte[4124];
		System.arraycopy("FE0009".getBytes(), 0, info, 0, 6);
		// Before any direct-connect listener is set, both entries return -1 even for well-formed
		// input.
		assertEquals(-1, search(info));
		FRAME_EXTDATA ext = new FRAME_EXTDATA();
		ext.setbIsKey(1);
		ext.setTimestamp(40.0);
		byte[] extBytes = ext.objectToByteBuffer(ByteOrder.nativeOrder()).array();
		assertEquals(-1, realData(0, extBytes));

		List<Object> seen = directConnect(agent);
		// A 4123-byte record and null are both refused before reaching the listener, while the
		// 4124-byte one is parsed into a NetSDK_IPC_ENTRY whose serial comes from the leading
		// bytes.
		assertEquals(-1, search(new byte[4123]));
		assertEquals(-1, search(null));
		assertTrue(seen.isEmpty());
		assertEquals(5, search(info));
		assertEquals("FE0009", ((NetSDK_IPC_ENTRY) seen.get(1)).getIpc_sn());

		assertEquals(5, realData(1, extBytes));
		FRAME_EXTDATA parsed = (FRAME_EXTDATA) seen.get(3);
		assertEquals(1, parsed.getbIsKey());
		assertEquals(40.0, parsed.getTimestamp(), 0);
		assertEquals(5, realData(2, extBytes));
		// seen holds a name and then the last argument for each call, so index 5 belongs to the
		// type 2 call and index 7 to this 15-byte one. Type 2 forwards no parsed data, and 15
		// bytes give null too, yet both still reach the listener and return its 5.
		assertEquals(5, realData(0, new byte[15]));
		assertNull(seen.get(5));
		assertNull(seen.get(7));
	}
}
