/*
 * Carries a device's LAN settings in two encodings: MAC address, DHCP flag, IP address, netmask,
 * gateway and two DNS servers. The binary form is a fixed 1540-byte record of 256-byte text slots
 * around one 4-byte int, read by byteBufferToObject and written by objectToByteBuffer in the same
 * field order. The XML form is a single LANConfig element whose attributes hold the values.
 * fromXML and toXMLString register InnerConverter and the alias on the inherited mXStream before
 * each use, and fromXML returns a new object rather than filling this one.
 */
package ipc.android.sdk.com;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NetSDK_LANConfig extends AbstractDataSerialBase
{
	public NetSDK_LANConfig(){};
	private String MACAddress; 
	private int dhcpEnable;
	private String IPAddress;
	private String netMask;
	private String gateWay;
	private String DNS1;
	private String DNS2; 
	@Override
	public Object byteBufferToObject(ByteBuffer byteBuffer) {
		// Each text slot is 256 bytes, decoded with the default charset, and trim strips the NUL
		// padding; the caller's buffer must have 1540 bytes remaining from its current position.
		byte[]	macBytes = new byte[256];
		byteBuffer.get(macBytes);
		MACAddress = new String(macBytes).trim();	
		
		// Read with the buffer's own byte order, so the caller must set the order the device used:
		// a 1 written big-endian and read little-endian becomes 16777216.
		dhcpEnable = byteBuffer.getInt();
		
		byte[]	ipBytes = new byte[256];
		byteBuffer.get(ipBytes);
		IPAddress = new String(ipBytes).trim();
		
		byte[]	maskBytes = new byte[256];
		byteBuffer.get(maskBytes);
		netMask = new String(maskBytes).trim();
		
		byte[]	gateWayBytes = new byte[256];
		byteBuffer.get(gateWayBytes);
		gateWay = new String(gateWayBytes).trim();
		
		byte[]	dns1Bytes = new byte[256];
		byteBuffer.get(dns1Bytes);
		DNS1 = new String(dns1Bytes).trim();	
				
		byte[]	dns2Bytes = new byte[256];
		byteBuffer.get(dns2Bytes);
		DNS2 = new String(dns2Bytes).trim();	
		return this;
	}
	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder) {
		// SIZE is a static field declared further down, so it already holds 1540 here.
		ByteBuffer byteBuffer = ByteBuffer.allocate(SIZE);
		byteBuffer.order(byteOrder);
		// All six string fields must be non-null here; each goes through getBufByLen with 256, the
		// slot width.
		byteBuffer.put(getBufByLen(MACAddress.getBytes(), 256));
		byteBuffer.putInt(dhcpEnable);
		byteBuffer.put(getBufByLen(IPAddress.getBytes(), 256));
		byteBuffer.put(getBufByLen(netMask.getBytes(), 256));
		byteBuffer.put(getBufByLen(gateWay.getBytes(), 256));
		byteBuffer.put(getBufByLen(DNS1.getBytes(), 256));
		byteBuffer.put(getBufByLen(DNS2.getBytes(), 256));
		// Rewound so the caller reads from the first byte.
		byteBuffer.rewind();
		return byteBuffer;
	}

	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer){
		return 	(new NetSDK_LANConfig()).byteBufferToObject(byteBuffer);
	}
	@Override
	public int sizeOf() {
		return SIZE;
	}
	
	@Override
	public String toString()
	{
		StringBuffer sb= new StringBuffer();
		sb.append("{NetSDK_LANConfig:[");
		sb.append("MACAddress=").append(MACAddress).append(",");
		sb.append("dhcpEnable=").append(dhcpEnable).append(",");
		sb.append("IPAddress=").append(IPAddress).append(",");
		sb.append("netMask=").append(netMask).append(",");
		sb.append("gateWay=").append(gateWay).append(",");
		sb.append("DNS1=").append(DNS1).append(",");
		sb.append("DNS2=").append(DNS2).append("]}");
		return sb.toString();
	}
	
	public Object fromXML(String xml)
	{
		Object obj = null;
		// With no XStream instance or no input, null is returned and nothing is parsed.
		if(mXStream == null || xml == null)
		{
			return obj;
		}
		// Registered before the alias so the LANConfig tag maps to this class and is read through
		// InnerConverter.
		mXStream.registerConverter(new InnerConverter());
		mXStream.alias("LANConfig", NetSDK_LANConfig.class);
		obj = mXStream.fromXML(xml);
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
		mXStream.alias("LANConfig", NetSDK_LANConfig.class);
		xml = mXStream.toXML(this);
		// The default header is prepended only when mIsAddHead is set and haveHead finds no header
		// already present.
		if(xml != null && this.mIsAddHead && ( haveHead(xml) == false))
		{
			xml = mDefaultHead + xml;
		}
		return xml;
	}
	
	// MAC address, DHCP flag, then IP, netmask, gateway, DNS1 and DNS2
	public static final int SIZE = 256 + (1 * 4) + (5 * 256);
	public String getMACAddress() {
		return MACAddress;
	}
	public void setMACAddress(String mACAddress) {
		MACAddress = mACAddress;
	}
	public int getDhcpEnable() {
		return dhcpEnable;
	}
	public void setDhcpEnable(int dhcpEnable) {
		this.dhcpEnable = dhcpEnable;
	}
	public String getIPAddress() {
		return IPAddress;
	}
	public void setIPAddress(String iPAddress) {
		IPAddress = iPAddress;
	}
	public String getNetMask() {
		return netMask;
	}
	public void setNetMask(String netMask) {
		this.netMask = netMask;
	}
	public String getGateWay() {
		return gateWay;
	}
	public void setGateWay(String gateWay) {
		this.gateWay = gateWay;
	}
	public String getDNS1() {
		return DNS1;
	}
	public void setDNS1(String dNS1) {
		DNS1 = dNS1;
	}
	public String getDNS2() {
		return DNS2;
	}
	public void setDNS2(String dNS2) {
		DNS2 = dNS2;
	}
	class InnerConverter implements Converter
	{

		public boolean canConvert(Class candidateType) {
			return candidateType.equals(NetSDK_LANConfig.class);
		}
		@Override
		public void marshal(Object object, HierarchicalStreamWriter writer,
				MarshallingContext context) {
			// All values go out as attributes of the LANConfig element itself, with no child
			// elements, and some attribute names differ from field names: netMask is written as
			// Netmask and dhcpEnable as DHCP.
			NetSDK_LANConfig config = (NetSDK_LANConfig) object;
				writer.addAttribute("MacAddress", config.MACAddress);
				writer.addAttribute("DHCP", String.valueOf(config.dhcpEnable));
				writer.addAttribute("IPAddress", config.IPAddress);
				writer.addAttribute("Netmask", config.netMask);

				writer.addAttribute("Gateway", config.gateWay);
				writer.addAttribute("DNS1", config.DNS1);
				writer.addAttribute("DNS2", config.DNS2);
		}

		@Override
		public Object unmarshal(HierarchicalStreamReader reader,
				UnmarshallingContext context) {
			NetSDK_LANConfig config  = new NetSDK_LANConfig();
			config.MACAddress = reader.getAttribute("MacAddress");	
			// A missing or non-numeric DHCP attribute makes parseInt throw NumberFormatException,
			// while any other absent attribute just leaves its field null.
			config.dhcpEnable = Integer.parseInt(reader.getAttribute("DHCP"));
			config.IPAddress = reader.getAttribute("IPAddress");	
			config.netMask = reader.getAttribute("Netmask");
			
			config.gateWay = reader.getAttribute("Gateway");
			config.DNS1 = reader.getAttribute("DNS1");
			config.DNS2 = reader.getAttribute("DNS2");
			return config;
		}
		
	}
}
