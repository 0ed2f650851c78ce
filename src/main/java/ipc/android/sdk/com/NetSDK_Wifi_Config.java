/*
 * Converts a Wi-Fi configuration to and from a `WIFIConfig` XML element through XStream. Plain
 * settings become attributes, and the encryption and ping-watch settings become nested child
 * elements. `fromXML` and both `toXMLString` methods register a new `InnerConverter` and the alias
 * on the inherited `mXStream` before each call, so that state stays on the shared instance.
 * `InnerConverter` does all the field mapping in both directions. Output gets `mDefaultHead` in
 * front only when `mIsAddHead` is set and `haveHead` finds no header.
 */
package ipc.android.sdk.com;

import android.annotation.TargetApi;

import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.security.NoTypePermission;

import java.util.List;

public class NetSDK_Wifi_Config extends AbstractDataSerialBase {

	public String Enable;
	public String OperationMode;
	public String MacAddress;
	public String ChannelNumber;
	public String Region;
	public String ESSID;
	public String BitRate;
	public String MacMode;
	public WirelessEncrypt encrypt;
	public PingWatchConfig pingWatchConfig;

	/**
	 * 把XML解析成NetSDK_Wifi_Config
	 * 
	 * @param strXML
	 *            - XML格式的字符串
	 * @return 返回被解析完的对象
	 */
	@TargetApi(9)
	public Object fromXML(String strXML) {
		Object obj = null;
		// A missing XStream instance or null input returns null instead of throwing.
		if (mXStream == null || strXML == null) {
			return obj;
		}
		InnerConverter converter = new InnerConverter();
		mXStream.registerConverter(converter);
		mXStream.alias("WIFIConfig", NetSDK_Wifi_Config.class);
		// `NONE` clears every allowed type and `allowTypes` then admits only this class, so XML
		// naming any other class is refused. The nested objects need no permission because the
		// converter creates them directly.
		mXStream.addPermission(NoTypePermission.NONE);
		mXStream.allowTypes(new Class[] { NetSDK_Wifi_Config.class });
		// The result is a new object built by `InnerConverter.unmarshal`; this instance's fields
		// are left unchanged, and callers must cast the returned `Object`.
		obj = mXStream.fromXML(strXML);

		return obj;
	}

	/**
	 * 将对象装换成XML格式的字符串
	 * 
	 * @return 返回被装换的字符串
	 */
	public String toXMLString() {
		if (mXStream == null) {
			return null;
		}
		InnerConverter converter = new InnerConverter();
		mXStream.registerConverter(converter);
		mXStream.alias("WIFIConfig", NetSDK_Wifi_Config.class);
		String strXML = mXStream.toXML(this);

		// The header is added only once: when the flag is off or `haveHead` already finds one, the
		// XStream output is returned as is.
		if (strXML != null) {
			if (mIsAddHead) {
				if (!haveHead(strXML)) {
					String strRet = mDefaultHead;
					strRet += strXML;

					strXML = strRet;
				}
			}
		}
		return strXML;
	}

	/**
	 * 把list列表中的内容装换成xml格式的字符串
	 * 
	 * @param listSrc
	 *            - 源数
	 * @param strName
	 *            - 想转成的名字
	 * @return 转换完的xml格式字符串
	 */
	public String toXMLString(List<AbstractDataSerialBase> listSrc, String strName) {
		if (mXStream == null) {
			return null;
		}
		InnerConverter converter = new InnerConverter();
		mXStream.registerConverter(converter);
		// The caller's `strName` names the list, while each `NetSDK_Wifi_Config` element inside it
		// is still written as `WIFIConfig` by `InnerConverter`.
		mXStream.alias(strName, java.util.List.class);
		mXStream.alias("WIFIConfig", NetSDK_Wifi_Config.class);
		String strXML = mXStream.toXML(listSrc);
		if (strXML != null) {
			if (mIsAddHead) {
				if (!haveHead(strXML)) {
					String strRet = mDefaultHead;
					strRet += strXML;

					strXML = strRet;
				}
			}
		}
		return strXML;
	}

	/**
	 * Inner (non-static) classes, so each instance is tied to an enclosing `NetSDK_Wifi_Config`;
	 * the converter creates them from its own outer instance.
	 */
	public class PingWatchConfig {
		public String Enable;
		public String PingAddress;
		public String Interval;
		public String MaxFail;
	}

	public class WEPEncrypt {
		public String AuthMode;
		public String EncryptType;
		public String KeyMode;
		public String KeyValue;
	}

	public class WPAEncrypt {
		public String EncryptType;
		public String AuthMode;
		public String KeyValue;
	}

	/**
	 * Holds both WEP and WPA sub-settings; `marshal` writes both child elements whatever
	 * `EncryptType` says.
	 */
	public class WirelessEncrypt {
		public String Enable;
		public String EncryptType;
		public WEPEncrypt wep;
		public WPAEncrypt wpa;
	}

	class InnerConverter implements com.thoughtworks.xstream.converters.Converter {

		@SuppressWarnings("rawtypes")
		@Override
		public boolean canConvert(Class type) {
			// Only an exact class match is claimed, so subclasses fall back to XStream's default
			// conversion.
			return type.equals(NetSDK_Wifi_Config.class);
		}

		@Override
		public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
			// `encrypt`, `encrypt.wep`, `encrypt.wpa` and `pingWatchConfig` must all be non-null
			// here, or the field reads below throw `NullPointerException`.
			NetSDK_Wifi_Config config = (NetSDK_Wifi_Config) source;

			writer.addAttribute("Enable", config.Enable);
			writer.addAttribute("OperationMode", config.OperationMode);
			writer.addAttribute("MacAddress", config.MacAddress);
			writer.addAttribute("ChannelNumber", config.ChannelNumber);
			writer.addAttribute("Region", config.Region);
			writer.addAttribute("ESSID", config.ESSID);
			writer.addAttribute("BitRate", config.BitRate);
			writer.addAttribute("MacMode", config.MacMode);

			// encrypt
			writer.startNode("WirelessEncrypt");
			writer.addAttribute("Enable", config.encrypt.Enable);
			writer.addAttribute("EncryptType", config.encrypt.EncryptType);

			writer.startNode("WEPEncrypt");
			writer.addAttribute("AuthMode", config.encrypt.wep.AuthMode);
			writer.addAttribute("EncryptType", config.encrypt.wep.EncryptType);
			writer.addAttribute("KeyMode", config.encrypt.wep.KeyMode);
			writer.addAttribute("KeyValue", config.encrypt.wep.KeyValue);
			writer.endNode();

			writer.startNode("WPAEncrypt");
			writer.addAttribute("EncryptType", config.encrypt.wpa.EncryptType);
			writer.addAttribute("AuthMode", config.encrypt.wpa.AuthMode);
			writer.addAttribute("KeyValue", config.encrypt.wpa.KeyValue);
			writer.endNode();

			writer.endNode();

			// pingWatcherCfg
			writer.startNode("PingWatchConfig");
			writer.addAttribute("Enable", config.pingWatchConfig.Enable);
			writer.addAttribute("PingAddress", config.pingWatchConfig.PingAddress);
			writer.addAttribute("Interval", config.pingWatchConfig.Interval);
			writer.addAttribute("MaxFail", config.pingWatchConfig.MaxFail);
			writer.endNode();

		}

		@Override
		public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
			NetSDK_Wifi_Config config = new NetSDK_Wifi_Config();

			config.Enable = reader.getAttribute("Enable");
			config.OperationMode = reader.getAttribute("OperationMode");
			config.MacAddress = reader.getAttribute("MacAddress");
			config.ChannelNumber = reader.getAttribute("ChannelNumber");
			config.Region = reader.getAttribute("Region");
			config.ESSID = reader.getAttribute("ESSID");
			config.BitRate = reader.getAttribute("BitRate");
			config.MacMode = reader.getAttribute("MacMode");
			// Children are read by position, not by element name: the first child is taken as
			// encryption and the second as ping watch, so reordered input lands in the wrong
			// objects.
			reader.moveDown();// encrypt node

			config.encrypt = new WirelessEncrypt();
			config.encrypt.Enable = reader.getAttribute("Enable");
			config.encrypt.EncryptType = reader.getAttribute("EncryptType");

			// Inside the encryption element the first child is read as WEP and the second as WPA;
			// an absent attribute leaves its field null.
			reader.moveDown();// wep node
			config.encrypt.wep = new WEPEncrypt();
			config.encrypt.wep.AuthMode = reader.getAttribute("AuthMode");
			config.encrypt.wep.EncryptType = reader.getAttribute("EncryptType");
			config.encrypt.wep.KeyMode = reader.getAttribute("KeyMode");
			config.encrypt.wep.KeyValue = reader.getAttribute("KeyValue");
			// Returning to the encryption level is required so the next `moveDown` reaches the WPA
			// sibling instead of a child of WEP.
			reader.moveUp();

			// for sibling
			reader.moveDown();// wpa node
			config.encrypt.wpa = new WPAEncrypt();
			config.encrypt.wpa.EncryptType = reader.getAttribute("EncryptType");
			config.encrypt.wpa.AuthMode = reader.getAttribute("AuthMode");
			config.encrypt.wpa.KeyValue = reader.getAttribute("KeyValue");

			reader.moveUp();// for sibling

			// Back at the `WIFIConfig` level, so the next `moveDown` reaches the ping-watch
			// sibling.
			reader.moveUp();// encrypt node

			// for sibling
			reader.moveDown();// pingWatchCfg node
			config.pingWatchConfig = new PingWatchConfig();
			config.pingWatchConfig.Enable = reader.getAttribute("Enable");
			config.pingWatchConfig.PingAddress = reader.getAttribute("PingAddress");
			config.pingWatchConfig.Interval = reader.getAttribute("Interval");
			config.pingWatchConfig.MaxFail = reader.getAttribute("MaxFail");

			// Leaves the reader at the root element, the position XStream expects when the
			// converter returns.
			reader.moveUp(); // for sibling

			return config;
		}

	}
}
