/*
 * Gives its subclasses two ways to become bytes: XML through an XStream instance built per object
 * in the constructor, and a fixed binary ByteBuffer layout that subclasses supply by overriding
 * byteBufferToObject, objectToByteBuffer and sizeOf. toXMLString builds the text, toXML encodes it
 * with mDefaultCharset, and fromXML decodes bytes back through the same instance, so aliases that
 * the list methods register stay in place for later calls. The XStreamOmitField marks keep this
 * serializer state out of the XML itself.
 */
package ipc.android.sdk.com;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.PrettyPrintWriter;

import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.List;

@XStreamAlias("AbstractDataSerialBase")
@TargetApi(9)
public abstract class AbstractDataSerialBase implements IDataSerialBase {
	@XStreamOmitField
	protected String mDefaultEncodeName = "UTF-8";
	@XStreamOmitField
	protected Charset mDefaultCharset = Charset.forName(mDefaultEncodeName);
	@XStreamOmitField
	protected boolean mIsAddHead = true; 
	@XStreamOmitField
	protected String mDefaultHead = "<?xml version=\"1.0\" encoding=\"" + mDefaultEncodeName + "\"?>" + "\n";
	@XStreamOmitField
	protected XStream mXStream = null;
	
	public AbstractDataSerialBase(){
		mXStream = new XStream(new DomDriver(mDefaultEncodeName) {
			@Override
			public HierarchicalStreamWriter createWriter(Writer out) {
				// An unset (null) field is left out of the XML; read back, its missing attribute
				// gives null again.
				return new PrettyPrintWriter(out, getNameCoder()) {
					@Override
					public void addAttribute(String key, String value) {
						if (value != null) {
							super.addAttribute(key, value);
						}
					}
				};
			}
		});
		// Starts from XStream's default type permissions; the next two calls allow this class
		// hierarchy and every type under this package, so XML naming any other class is refused on
		// reading.
		XStream.setupDefaultSecurity(mXStream);
		mXStream.allowTypeHierarchy(AbstractDataSerialBase.class);
		mXStream.allowTypesByWildcard(new String[] {
				AbstractDataSerialBase.class.getPackage().getName() + ".**"
		});
		// A root element named after the runtime subclass, such as Device, reads back as that
		// subclass.
		mXStream.alias(this.getClass().getSimpleName(), this.getClass());
		mXStream.autodetectAnnotations(true);
	}
	
	/**
	 * 判断序列化字符串是否已经存在头，即：是否含有：&lt;?xml version="1.0" encoding="UTF-8"?&gt;<br>
	 * <br>
	 * @param pszString
	 * @return true 已经有字符串头<br>
	 *         false 没有字符串头<br>
	 */
	protected boolean haveHead( String pszString) {
		// Null gives false; the head counts wherever it appears in the string, not only at the
		// start.
		int nIndex = (pszString == null) ? -1 : pszString.indexOf( mDefaultHead );	
		return (nIndex >= 0);
	}
	
	/**
	 * 设置转换为字符串时是否加入XML头<br>
	 * <p>
	 * （1）当设置为false的时候，表示生成XML字串的时候不加入头："<?xml version=\"1.0\" encoding=\"" + mDefaultEncodeName + "\"?>" + "\n"<br>
	 * （2）当设置为true的时候，表示生成XML字串的时候  加入头："<?xml version=\"1.0\" encoding=\"" + mDefaultEncodeName + "\"?>" + "\n"<br>
	 * （3）缺省情况下是设置为true。<br>
	 * <p>
	 * @param bIsAdd true  表示会增加头<br>
	 *               false 表示不增加头<br>
	 */
	public void addHead(boolean bIsAdd) {
		mIsAddHead = bIsAdd;
	}
	
	/**
	 * XML数据序列化为String<br>
	 * <br>
	 * @return
	 */
	public String toXMLString() {
		if (mXStream == null)
		{
			return null;
		}
		
		String xmlString = mXStream.toXML(this);
		if(xmlString != null)
		{
			// XStream's default name coder writes an underscore in names as two, so FRAME_INFO
			// would come out as FRAME__INFO; every double underscore in the text, values included,
			// is collapsed back to one.
			xmlString = xmlString.replaceAll("__", "_");
			// XStream writes no XML declaration, so the head is normally prepended; the check
			// stops a second copy.
			if(mIsAddHead && !this.haveHead(xmlString))
			{
				xmlString = mDefaultHead + xmlString;
			}
		}
		
		return xmlString;
	}
	
	/**
	 * XML数据序列化为String<br>
	 * <br>
	 * @return
	 */
	public String toXMLString(List<AbstractDataSerialBase> objList, String pszRootName) {
		if (mXStream == null)
		{
			return null;
		}
		mXStream.alias(pszRootName, List.class);
		String xmlString = mXStream.toXML(objList);
		if(xmlString != null)
		{
			xmlString = xmlString.replaceAll("__", "_");
			if(mIsAddHead && !this.haveHead(xmlString))
			{
				xmlString = mDefaultHead  + xmlString;
			}
		}
		
		return xmlString;
	}
	
	
	/* (non-Javadoc)
	 * @see ipc.android.sdk.com.IDataSerialBase#toXML()
	 */
	@Override
	public byte[] toXML() {
		String ret = this.toXMLString();
		return (ret==null)?null:ret.getBytes(mDefaultCharset);
	}
	
	/*
	 * (non-Javadoc)
	 * @see ipc.android.sdk.com.IDataSerialBase#toXML(java.util.List, java.lang.String)
	 */
	@Override
	public byte[] toXML(List<AbstractDataSerialBase> objList, String pszRootName) {
		String ret = this.toXMLString(objList, pszRootName);
		return (ret==null)?null:ret.getBytes(mDefaultCharset);
	}

	/*
	 * (non-Javadoc)
	 * @see ipc.android.sdk.com.IDataSerialBase#fromXML(byte[])
	 */
	@Override
	public Object fromXML(byte[] xm) {
		Object ret = null;
		if(mXStream != null && xm != null) {
			String sXml = new String(xm, mDefaultCharset);
			// Collapses double underscores the same way toXMLString does, before parsing.
			sXml = sXml.replaceAll("__", "_");
			ret = mXStream.fromXML(sXml);
		}
		return ret;
	}

	/*
	 * (non-Javadoc)
	 * @see ipc.android.sdk.com.IDataSerialBase#fromXML(byte[], java.lang.String)
	 */
	@SuppressLint("NewApi")
	@Override
	public Object fromXML(byte[] xm, String pszRootName) {
		Object ret = null;
		if(mXStream != null && xm != null) {
			String sXml = new String(xm, mDefaultCharset);
			sXml = sXml.replaceAll("__", "_");
			mXStream.alias(pszRootName, List.class);
			// List items are read as Device elements; this alias and the root alias stay on the
			// instance after the call.
			mXStream.alias("Device", Device.class);
			ret = mXStream.fromXML(sXml);
		}
		return ret;
	}
	
	//根据byte[]数组生成ByteBuffer
	protected ByteBuffer getBufByLen(byte[] buf, int nLen) {
		// Holds exactly nLen bytes: 6 bytes into nLen 8 leave two trailing zero bytes, and a buf
		// longer than nLen throws BufferOverflowException. Rewinding returns the position to 0 so
		// reads start at the first byte in little-endian order.
		ByteBuffer bb = ByteBuffer.allocate(nLen);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.put(buf);
		bb.rewind();
		return bb;
	}
	
	/* (non-Javadoc)
	 * @see ipc.android.sdk.com.IDataSerialBase#byteBufferToObject(java.nio.ByteBuffer)
	 */
	@Override
	public Object byteBufferToObject(ByteBuffer byteBuffer) {
		// No binary layout is defined here: both conversions return null and sizeOf returns 0
		// unless a subclass overrides them.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see ipc.android.sdk.com.IDataSerialBase#objectToByteBuffer(java.nio.ByteOrder)
	 */
	@Override
	public ByteBuffer objectToByteBuffer(ByteOrder byteOrder) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see ipc.android.sdk.com.IDataSerialBase#sizeOf()
	 */
	@Override
	public int sizeOf() {
		return 0;
	}

}
