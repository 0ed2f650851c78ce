/*
 * Holds a list of storage devices and exchanges it as XML; each device has a name, a mount state
 * and size figures, all kept as strings. The RESPONSE_PARAM root carries one DeviceInfo child per
 * device, with the values as attributes. InnerConverter writes and reads that shape in list order.
 * clone gives a copy whose list and DeviceInfo entries are new objects, so adding, removing or
 * editing entries in one copy does not reach the other.
 */
package ipc.android.sdk.com;

import android.annotation.TargetApi;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.ArrayList;
import java.util.List;

public class NetSDK_Storage_Info extends AbstractDataSerialBase implements Cloneable {
	
	public class DeviceInfo implements Cloneable {
		public String DevName;
		public String Mounted;
		public String Total;
		public String Used;
		public String Free;
		public String Percent;
		@Override
		protected Object clone() throws CloneNotSupportedException {
			// A field-by-field copy; the String fields are shared, and strings are immutable.
			return super.clone();
		}
	}
	
	public List<DeviceInfo> m_dev_list;
	
	public NetSDK_Storage_Info(){
		m_dev_list = new ArrayList<DeviceInfo>();
	}

	@Override
	public Object clone() {
		NetSDK_Storage_Info copy = null;
		try{
			// super.clone copies only the list reference, which is why the copy gets a fresh list
			// below.
			copy = (NetSDK_Storage_Info)super.clone();
			// deep copy of the device list
			copy.m_dev_list = new ArrayList<DeviceInfo>();
			for(DeviceInfo device : m_dev_list){
				copy.m_dev_list.add((DeviceInfo)device.clone());
			}
		}catch(CloneNotSupportedException e){
			// On failure the stack trace is printed and null is returned instead of a copy.
			e.printStackTrace();
			return null;
		}
		return copy;
	}
	
	@TargetApi(9)
	public Object fromXML(String sXml) {
		Object obj = null;
		if(mXStream == null || sXml == null)
		{
			return obj;
		}
		mXStream.registerConverter(new InnerConverter());
		mXStream.alias("RESPONSE_PARAM", NetSDK_Storage_Info.class);
		obj = mXStream.fromXML(sXml);
		return obj;
	}

	@Override
	public String toXMLString()
	{
		String xml = null;
		if(mXStream == null)
		{
			return xml;
		}
		mXStream.registerConverter(new InnerConverter());
		mXStream.alias("RESPONSE_PARAM", NetSDK_Storage_Info.class);
		// Turns the doubled underscores that XStream writes for RESPONSE_PARAM back into single
		// ones.
		xml = mXStream.toXML(this).replaceAll("__", "_");
		if(xml != null && mIsAddHead && ( haveHead(xml) == false))
		{
			xml = mDefaultHead + xml;
		}
		return xml;
	}
	
	class InnerConverter implements Converter{
		public boolean canConvert(Class type) {
			return type.equals(NetSDK_Storage_Info.class);
		}

		public void marshal(Object source, HierarchicalStreamWriter writer,
				MarshallingContext context) {
			
			NetSDK_Storage_Info setting = (NetSDK_Storage_Info)source;
			// Entries are written in list order, and an empty list writes just the root element.
			for(DeviceInfo device : setting.m_dev_list){
				writer.startNode("DeviceInfo");
				writer.addAttribute("DevName", device.DevName);
				writer.addAttribute("Mounted", device.Mounted);
				writer.addAttribute("Total", device.Total);
				writer.addAttribute("Used", device.Used);
				writer.addAttribute("Free", device.Free);
				writer.addAttribute("Percent", device.Percent);
				writer.endNode();
			}
			return;
		}

		public Object unmarshal(HierarchicalStreamReader reader,
				UnmarshallingContext context) {
			NetSDK_Storage_Info setting = new NetSDK_Storage_Info();			
			// A root with any other name gives null, which fromXML returns.
			if(false == reader.getNodeName().equals("RESPONSE_PARAM")){
				return null;
			}
			
			while(reader.hasMoreChildren()){
				reader.moveDown();
				// Children with other names are skipped, but moveUp still runs for them, which
				// keeps the reader stepping through the root's children.
				if(reader.getNodeName().equals("DeviceInfo")){
					DeviceInfo device = new DeviceInfo();
					device.DevName = reader.getAttribute("DevName");
					device.Mounted = reader.getAttribute("Mounted");
					device.Total = reader.getAttribute("Total");
					device.Used = reader.getAttribute("Used");
					device.Free = reader.getAttribute("Free");
					device.Percent = reader.getAttribute("Percent");
					setting.m_dev_list.add(device);
				}
				reader.moveUp();
			}
			return setting;
		}
	}
}
