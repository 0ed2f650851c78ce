/*
 * Tests the XML configuration classes three ways. Each class in CONFIGS is filled with distinct
 * strings, written with toXMLString, read back and written again, and both texts must match. Empty
 * configs must leave unset fields out, and fixed device XML must parse into the expected values.
 * fill walks an object's class chain and its section objects by reflection; read uses a public
 * fromXML(String) when the class has one, else the byte form.
 */
package ipc.android.sdk.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The XML configuration classes read back their own XML, and the XML that a device sends.
 */
public class XmlConfigTest {

	static final Class<?>[] CONFIGS = {NetSDK_Alarm_Config.class, NetSDK_LANConfig.class,
			NetSDK_Media_Capability.class, NetSDK_Media_Video_Config.class, NetSDK_PlatformConfig.class,
			NetSDK_Storage_Info.class, NetSDK_TimeConfig.class, NetSDK_TimeZone_DST_Config.class,
			NetSDK_UserAccount.class, NetSDK_Wifi_Config.class};

	/**
	 * Shared counter giving each String field its own value.
	 */
	private int next = 1;

	/**
	 * Gives each String field of the object, and of the section objects it holds or gets here, its
	 * own value; root is the configuration that inner section classes belong to.
	 */
	private void fill(Object object, Object root) throws Exception {
		// Walks up the superclasses, stopping before AbstractDataSerialBase or Object, so
		// inherited fields of the configuration's own classes are filled as well.
		for (Class<?> type = object.getClass(); type != AbstractDataSerialBase.class && type != Object.class;
				type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
				field.setAccessible(true);
				if (field.getType() == String.class) {
					field.set(object, "v" + next++);
				} else if (field.getType().getName().startsWith(getClass().getPackage().getName() + ".")) {
					Class<?> section = field.getType();
					if (field.get(object) == null) {
						// A non-static inner section needs an enclosing instance, and this code
						// always passes root.
						field.set(object, Modifier.isStatic(section.getModifiers())
								? section.getDeclaredConstructor().newInstance()
								: section.getDeclaredConstructor(section.getDeclaringClass()).newInstance(root));
					}
					fill(field.get(object), root);
				}
			}
		}
	}

	private static Object read(AbstractDataSerialBase config, String xml) throws Exception {
		try {
			// getMethod finds a public fromXML(String) on the class or a supertype; without one,
			// the UTF-8 bytes go to fromXML(byte[]).
			return config.getClass().getMethod("fromXML", String.class).invoke(config, xml);
		} catch (NoSuchMethodException e) {
			return config.fromXML(xml.getBytes("UTF-8"));
		}
	}

	@Test
	public void everyConfigReadsBackItsOwnXml() throws Exception {
		List<String> faults = new ArrayList<String>();
		for (Class<?> type : CONFIGS) {
			try {
				AbstractDataSerialBase config = (AbstractDataSerialBase) type.getDeclaredConstructor().newInstance();
				fill(config, config);
				String xml = config.toXMLString();
				AbstractDataSerialBase back = (AbstractDataSerialBase) read(config, xml);
				// Comparing the rewritten XML catches any value lost in reading.
				assertEquals(xml, back.toXMLString());
			} catch (Throwable e) {
				// A reflective call wraps failures in InvocationTargetException, so the cause is
				// reported when there is one.
				faults.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
			}
		}
		assertEquals(new ArrayList<String>(), faults);
	}

	@Test
	public void fieldsLeftUnsetAreLeftOutOfTheXml() throws Exception {
		NetSDK_PlatformConfig platform = new NetSDK_PlatformConfig();
		// An empty platform config writes only an empty root element.
		assertTrue(platform.toXMLString().contains("<TopseeConfig/>"));
		platform.config.Server = "p2p.example";
		NetSDK_PlatformConfig platformBack = (NetSDK_PlatformConfig) platform.fromXML(platform.toXMLString());
		assertEquals("p2p.example", platformBack.config.Server);
		// Port was never set, so it stays out of the XML and reads back as null.
		assertNull(platformBack.config.Port);

		NetSDK_Media_Video_Config video = new NetSDK_Media_Video_Config();
		String xml = video.toXMLString();
		// An untouched video config must also survive a round trip.
		assertEquals(xml, ((NetSDK_Media_Video_Config) video.fromXML(xml)).toXMLString());
	}

	@Test
	public void configsReadTheDevicesXml() throws Exception {
		NetSDK_Media_Video_Config video = (NetSDK_Media_Video_Config) new NetSDK_Media_Video_Config().fromXML(
				"<Video><Overlay Enable=\"1\" Transparency=\"50\"><TimeOverlay PosX=\"1\" PosY=\"2\" Format=\"0\"/>"
						+ "<TitleOverlay PosX=\"3\" PosY=\"4\" Title=\"46697368\"/></Overlay></Video>");
		assertEquals("Fish", video.overlay.titleOverlay.Title);

		// CapList holds ';'-separated entries of comma-separated values, and each entry becomes
		// one element of the caps list.
		NetSDK_Media_Capability caps = (NetSDK_Media_Capability) new NetSDK_Media_Capability().fromXML(
				"<RESPONSE_PARAM><VideoCap CapList=\"1280x960,H264,0,2048,512,4096,25,1,30,1,1;"
						+ "640x480,H264,1,512,128,1024,25,1,30,1,0\"/><AudioCap CapList=\"G711,1,16,8000,64,1\"/>"
						+ "</RESPONSE_PARAM>");
		assertEquals("640x480", caps.videoCaps.get(1).resolution);
		assertEquals("8000", caps.audioCaps.get(0).sample_rate);
		// The parsed lists are not written back: toXMLString gives an empty root.
		assertTrue(caps.toXMLString().contains("<RESPONSE_PARAM/>"));
		// An empty CapList adds no entry, a short entry fills only its leading fields and leaves
		// the rest null, and an AudioCap with no CapList adds nothing.
		caps = (NetSDK_Media_Capability) new NetSDK_Media_Capability().fromXML("<RESPONSE_PARAM><VideoCap CapList=\"\"/>"
				+ "<VideoCap CapList=\"1280x960,H264,0,2048\"/><AudioCap/></RESPONSE_PARAM>");
		assertEquals(1, caps.videoCaps.size());
		assertEquals("2048", caps.videoCaps.get(0).bit_rate);
		assertNull(caps.videoCaps.get(0).frame_rate);
		assertEquals(0, caps.audioCaps.size());

		NetSDK_Storage_Info storage = (NetSDK_Storage_Info) new NetSDK_Storage_Info().fromXML(
				"<RESPONSE_PARAM><DeviceInfo DevName=\"sd\" Mounted=\"1\" Total=\"8000\" Used=\"100\" Free=\"7900\" "
						+ "Percent=\"1\"/></RESPONSE_PARAM>");
		assertEquals("7900", storage.m_dev_list.get(0).Free);
		assertTrue(storage.toXMLString().contains("<RESPONSE_PARAM>"));

		@SuppressWarnings("unchecked")
		List<Device> devices = (List<Device>) new Device().fromXML(("<DeviceList><Device><DevId>FE0001</DevId>"
				+ "<OnLine>2</OnLine></Device></DeviceList>").getBytes(), "DeviceList");
		Device device = devices.get(0);
		assertEquals(Device.ONLINE, device.getOnLine());
		assertEquals("未知消息", device.getNotifyStr("FE0001"));
		// A parsed device has an empty mCurKey and a live state of -1.
		assertEquals("", device.mCurKey);
		assertEquals(-1, device.getVideoLiveState());
	}
}
