/*
 * Maps a device time setting to and from one flat XML element named RESPONSE_PARAM, whose
 * attributes carry the time zone, a UTC time string and the separate date and time parts, all kept
 * as strings. Both fromXML and toXMLString register the inner converter and the alias on the
 * XStream instance inherited from the base class before using it, so either may be called first.
 */
package ipc.android.sdk.com;

import android.annotation.TargetApi;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.security.NoTypePermission;

public class NetSDK_TimeConfig extends AbstractDataSerialBase implements Cloneable{
	public String 	TimeZone = "";
	public String 	UTCTime = "";
	public String	Year			= ""; 
	public String	Month			= "";
	public String	Day				= ""; 
	public String	Hour			= "";
	public String	Minute			= "";
	public String	Second			= "";
    @Override
    public Object clone() throws CloneNotSupportedException{   
        return super.clone();
    }
    
    @TargetApi(9)
  	public Object fromXML(String data) {
    	Object obj = null;
  		if (null == mXStream) 	return null;
  		if (null == data) 		return null;
  		mXStream.registerConverter(new TimeConfigConverter());
  	    mXStream.alias("RESPONSE_PARAM",NetSDK_TimeConfig.class);
  		// Clearing every permission and then allowing only this class means parsing can produce
  		// nothing but a NetSDK_TimeConfig.
  		mXStream.addPermission(NoTypePermission.NONE);
  		mXStream.allowTypes(new Class[] { NetSDK_TimeConfig.class });
  		obj = mXStream.fromXML(data);
  		return obj;
  	}
  	@Override
  	public String toXMLString() {
      	String XMLString = null;
      	
  		if (null == mXStream) 	return null;
  		mXStream.registerConverter(new TimeConfigConverter());
  	    mXStream.alias("RESPONSE_PARAM",NetSDK_TimeConfig.class);
  		XMLString = mXStream.toXML(this);
  		if (null != XMLString) {
  			// XStream writes underscores in names doubled, so RESPONSE_PARAM comes out as
  			// RESPONSE__PARAM; this turns them back into one, and it also collapses any double
  			// underscore inside an attribute value.
  			XMLString = XMLString.replaceAll("__", "_");
  			System.out.println(XMLString);
  			// The header is put in front only when the base flag asks for it and haveHead reports
  			// that the text lacks one.
  			if (mIsAddHead && !haveHead(XMLString)) {
  				XMLString = mDefaultHead + XMLString;
  			}
  		}
  		return XMLString;
  	}
  	
    class TimeConfigConverter implements Converter {
    	public void marshal(Object o, HierarchicalStreamWriter writer, MarshallingContext context) {
    		NetSDK_TimeConfig oxOb = (NetSDK_TimeConfig) o;
    		
    		// Each field becomes an attribute of the root element, so the output has no child
    		// nodes.
    		writer.addAttribute("TimeZone", oxOb.TimeZone);
    		writer.addAttribute("UTCTime", oxOb.UTCTime);
    		writer.addAttribute("Year", oxOb.Year);
    		writer.addAttribute("Month", oxOb.Month);
    		writer.addAttribute("Day", oxOb.Day);
    		writer.addAttribute("Hour", oxOb.Hour);
    		writer.addAttribute("Minute", oxOb.Minute);
    		writer.addAttribute("Second", oxOb.Second);
    	}
    	
		public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
    		NetSDK_TimeConfig oxOb = new NetSDK_TimeConfig();
    		// A root with any other name gives null instead of an object.
    		if (!(reader.getNodeName().equals("RESPONSE_PARAM"))) return null;
    		oxOb.TimeZone = reader.getAttribute("TimeZone");
    		oxOb.UTCTime = reader.getAttribute("UTCTime");
    		// Only UTCTime falls back to an empty string when absent; the other fields stay null
    		// when their attribute is missing.
    		if (null == oxOb.UTCTime) oxOb.UTCTime = "";
    		oxOb.Year = reader.getAttribute("Year");
    		oxOb.Month = reader.getAttribute("Month");
    		oxOb.Day = reader.getAttribute("Day");
    		oxOb.Hour = reader.getAttribute("Hour");
    		oxOb.Minute = reader.getAttribute("Minute");
    		oxOb.Second = reader.getAttribute("Second");
    		return oxOb;
    	}

		@SuppressWarnings("rawtypes")
		@Override
		public boolean canConvert(Class aClass) {
			return aClass.equals(NetSDK_TimeConfig.class);
		}
   }

}
