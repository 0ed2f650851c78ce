/*
 * Exchanges one platform server setting as XML: enable flag, server, port, user name and password,
 * all held as strings. The PlatformConfig root holds a single TopseeConfig child whose attributes
 * carry the five values. InnerConverter writes and reads that shape, and fromXML and toXMLString
 * register it on the shared mXStream before each use.
 */
package ipc.android.sdk.com;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class NetSDK_PlatformConfig extends AbstractDataSerialBase {

	public class TopseeConfig{
		public String Enable; 
		public String Server; 
		public String Port; 
		public String Username; 
		public String Password;
	}
	public TopseeConfig config;
	
	public NetSDK_PlatformConfig(){
	}
	
	public Object fromXML(String sXml) {
		// fromXML returns the new object that XStream builds, or null when there is no XStream
		// instance or no input; this instance is not filled.
		Object obj = null;
		if(mXStream == null || sXml == null)
		{
			return obj;
		}
		mXStream.registerConverter(new InnerConverter());
		mXStream.alias("PlatformConfig", NetSDK_PlatformConfig.class);
		obj = mXStream.fromXML(sXml);
		return obj;
	}

	@Override
	public String toXMLString() {
		String xml = null;
		if(mXStream == null)
		{
			return xml;
		}
		mXStream.registerConverter(new InnerConverter());
		mXStream.alias("PlatformConfig", NetSDK_PlatformConfig.class);
		xml = mXStream.toXML(this);
		// The header is added only when mIsAddHead is set and haveHead finds none already in the
		// XML.
		if(xml != null && mIsAddHead && ( haveHead(xml) == false))
		{
			xml = mDefaultHead + xml;
		}
		return xml;
	}
	
	class InnerConverter implements Converter{
		public boolean canConvert(Class type) {
			return type.equals(NetSDK_PlatformConfig.class);
		}

		public void marshal(Object source, HierarchicalStreamWriter writer,
				MarshallingContext context) {
			
			NetSDK_PlatformConfig setting = (NetSDK_PlatformConfig)source;
			
			// A null config is replaced on the source object itself, so after serializing, the
			// caller's config field is no longer null.
			if(null==setting.config){
				setting.config = new TopseeConfig();
			}
			writer.startNode("TopseeConfig");
			writer.addAttribute("Enable", setting.config.Enable);
			writer.addAttribute("Server", setting.config.Server);
			writer.addAttribute("Port", setting.config.Port);
			writer.addAttribute("Username", setting.config.Username);
			writer.addAttribute("Password", setting.config.Password);
			writer.endNode();
			return;
		}

		public Object unmarshal(HierarchicalStreamReader reader,
				UnmarshallingContext context) {
			NetSDK_PlatformConfig setting = new NetSDK_PlatformConfig();
			// Reads the attributes of the first child element whatever its name; an attribute that
			// is absent leaves its field null.
			reader.moveDown();
			setting.config = new TopseeConfig();
			setting.config.Enable=reader.getAttribute("Enable");
			setting.config.Server=reader.getAttribute("Server");
			setting.config.Port=reader.getAttribute("Port");
			setting.config.Username=reader.getAttribute("Username");
			setting.config.Password=reader.getAttribute("Password");
			return setting;
		}
	}
}
