/*
 * Holds one user account as four strings and converts it to and from a fixed 120-byte binary
 * record, and to and from XML through XStream. The binary form has four fixed-width byte fields of
 * 40, 40, 32 and 8 bytes. The XML form is an Account element that carries the four values as
 * attributes, read and written by the inner converter. Each XML method first registers the
 * converter and aliases on the inherited mXStream.
 */
package ipc.android.sdk.com;

import android.annotation.TargetApi;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class NetSDK_UserAccount extends AbstractDataSerialBase {
	private String userName;
	private String password;
	private String group;
	private String status;
	/**
	 * 40 + 40 + 32 + 8 bytes, all raw bytes, so byteOrder has no effect on the content.
	 */
	public static final int SIZE = 120;

	@Override
	public Object byteBufferToObject(ByteBuffer bytebuffer){
		byte[] userNameBytes = new byte[40];
		bytebuffer.get(userNameBytes);
		// Decodes with the platform default charset. trim drops the NUL padding along with any
		// leading or trailing spaces, so "bob" in a 40-byte field comes back as "bob".
		userName = new String(userNameBytes).trim();
		byte[] passwordBytes = new byte[40];
		bytebuffer.get(passwordBytes);
		password = new String(passwordBytes).trim();
		byte[] groupBytes = new byte[32];
		bytebuffer.get(groupBytes);
		group = new String(groupBytes).trim();
		byte[] statusBytes = new byte[8];
		bytebuffer.get(statusBytes);
		status = new String(statusBytes).trim();
		return this;
	}
	
	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder){
		ByteBuffer bytebuffer = ByteBuffer.allocate(SIZE);
		bytebuffer.order(byteOrder);
		// Fields land at offsets 0, 40, 80 and 112 only if each getBufByLen result has the
		// requested length. All four strings must be non-null, or getBytes throws.
		bytebuffer.put(getBufByLen(userName.getBytes(),40));
		bytebuffer.put(getBufByLen(password.getBytes(),40));
		bytebuffer.put(getBufByLen(group.getBytes(),32));
		bytebuffer.put(getBufByLen(status.getBytes(),8));
		bytebuffer.rewind();
		return bytebuffer;
	}
	
	@Override
	public int sizeOf(){
		return SIZE;
	}
	

	public static Object createObjectByByteBuffer(ByteBuffer byteBuffer){
		NetSDK_UserAccount val = new NetSDK_UserAccount();
		val.byteBufferToObject(byteBuffer);
		return val;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{NetSDK_UserAccount:[");		
		sb.append("userName=").append(userName).append(",");		
		sb.append("password=").append(password).append(",");		
		sb.append("group=").append(group).append(",");		
		sb.append("status=").append(status).append("]}");
		return sb.toString();
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@TargetApi(9)
	@Override
	public Object fromXML(byte[] xmlBuffer){
		// Returns null without parsing when mXStream or the input is null.
		Object o = null;
		if(mXStream == null)
			return o;
		if(xmlBuffer == null)
			return o;
		String xmlStr = new String(xmlBuffer,mDefaultCharset);
		// Turns each doubled underscore back into one, reversing XStream's escaping of underscores
		// in names.
		xmlStr = xmlStr.replaceAll("__", "_");
		mXStream.registerConverter(new UserAccountConverter());
		mXStream.alias("UserConfig", List.class);
		mXStream.alias("Account", NetSDK_UserAccount.class);
		// With these aliases, a UserConfig root becomes a List and each Account child becomes a
		// new instance built by the converter. That result is returned, and this instance is left
		// unchanged.
		o = mXStream.fromXML(xmlStr);
		return o;
		
	}
	
	@Override
	public String toXMLString(){
		Object o = null;
		if(mXStream == null)
			return null;
		mXStream.registerConverter(new UserAccountConverter());
		mXStream.alias("UserConfig", List.class);
		mXStream.alias("Account", NetSDK_UserAccount.class);
		// Serialises this single account, so the Account alias becomes the root element.
		String xmlStr = mXStream.toXML(this);
		if(xmlStr != null){
			xmlStr = xmlStr.replaceAll("__", "_");
			// mDefaultHead is prepended only when mIsAddHead is set and haveHead reports no header
			// already present.
			if(mIsAddHead){
				if(!haveHead(xmlStr)){
					xmlStr = mDefaultHead + xmlStr;
				}
			}
		}
		
		
		return xmlStr;
	}
	
	@Override
	public String toXMLString(List<AbstractDataSerialBase> dataList,String listName){
		Object o = null;
		if(mXStream == null)
			return null;
		mXStream.registerConverter(new UserAccountConverter());
		// listName becomes the root element name, and each entry is written as an Account element.
		mXStream.alias(listName, List.class);
		mXStream.alias("Account", NetSDK_UserAccount.class);
		String xmlStr = mXStream.toXML(dataList);
		if(xmlStr != null){
			xmlStr = xmlStr.replaceAll("__", "_");
			if(mIsAddHead){
				if(!haveHead(xmlStr)){
					xmlStr = mDefaultHead + xmlStr;
				}
			}
		}
		
		
		return xmlStr;
	}
	

	/**
	 * Reads and writes the four fields as attributes Username, Password, Group and Status rather
	 * than child elements. canConvert accepts only this exact class, not subclasses.
	 */
	class UserAccountConverter implements Converter{

		@Override
		public boolean canConvert(Class type) {
			if(type.equals(NetSDK_UserAccount.class))
				return true;
			else
				return false;
		}

		@Override
		public void marshal(Object source, HierarchicalStreamWriter writer,
				MarshallingContext context) {
			NetSDK_UserAccount user = (NetSDK_UserAccount) source;
			writer.addAttribute("Username", user.getUserName());
			writer.addAttribute("Password", user.getPassword());
			writer.addAttribute("Group", user.getGroup());
			writer.addAttribute("Status", user.getStatus());
		}

		@Override
		public Object unmarshal(HierarchicalStreamReader reader,
				UnmarshallingContext context) {
			NetSDK_UserAccount user = new NetSDK_UserAccount();
			// A missing attribute leaves the matching field null, and a null field cannot then be
			// encoded by objectToByteBuffer.
			user.setUserName(reader.getAttribute("Username"));
			user.setPassword(reader.getAttribute("Password"));
			user.setGroup(reader.getAttribute("Group"));
			user.setStatus(reader.getAttribute("Status"));
			return user;
		}
		
	}
	
}
