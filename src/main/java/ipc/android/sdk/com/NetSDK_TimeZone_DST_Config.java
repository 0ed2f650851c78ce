/*
 * Maps time mode, time zone, NTP server and daylight saving settings to and from a TimeConfig XML
 * element. The mode and zone are attributes of the root, and the NTP and DST groups are the child
 * elements NTPConfig and DST, held in the inner objects ntp and dst. As in the flat time class,
 * fromXML and toXMLString each register the converter and alias on the inherited XStream before
 * use.
 */
package ipc.android.sdk.com;

import android.annotation.TargetApi;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.security.NoTypePermission;

public class NetSDK_TimeZone_DST_Config extends  AbstractDataSerialBase  implements Cloneable  {
	public String 	TimeMode 	= "";
	public String 	TimeZone 	= "";
	/**
	 * Inner non-static class, so an instance belongs to an enclosing config; the converter fills
	 * the one already in ntp rather than making its own.
	 */
	public class NTPConfig implements Cloneable {
		public String	ServerIP 		= "";
		public String	ServerPort 		= "";
		public String	RefreshInterval = "";

		   @Override
		    public Object clone() throws CloneNotSupportedException{   
		        return super.clone();
		    }		
	}
	/**
	 * Holds the DST child's attributes as raw strings; nothing here parses the times or the delta.
	 */
	public class DST implements Cloneable {
		public String 	Enable 		= "";
		public String 	StartTime 	= "";
		public String 	EndTime 	= "";    
		public String 	Delta 		= "";

		@Override
	    public Object clone() throws CloneNotSupportedException{   
	        return super.clone();
	    }	
	}
	
	public NTPConfig	 ntp=new NTPConfig();
	public DST			 dst=new DST();
	
	   // Deep copy: the nested NTP and DST settings are cloned as well
	   @Override
	    public Object clone(){
           try{
			      // super.clone copies only references, so without the next two lines the copy and
			      // the source would share ntp and dst.
			      NetSDK_TimeZone_DST_Config o  =(NetSDK_TimeZone_DST_Config)super.clone();
			      o.ntp=(NTPConfig)this.ntp.clone();
			      o.dst=(DST)this.dst.clone();
			      
			      return o;
           }catch(CloneNotSupportedException e){
        	   e.printStackTrace();
        	   return null;
           }
	    }	
    @TargetApi(9)
  	public Object fromXML(String data) {
    	Object obj = null;
  		if (null == mXStream) 	return null;
  		if (null == data) 		return null;
  		mXStream.registerConverter(new TimeConfigConverter());
  	    mXStream.alias("TimeConfig",NetSDK_TimeZone_DST_Config.class);
  		// Only this class may be built from the XML once every other type is refused.
  		mXStream.addPermission(NoTypePermission.NONE);
  		mXStream.allowTypes(new Class[] { NetSDK_TimeZone_DST_Config.class });
  		obj = mXStream.fromXML(data);
  		return obj;
  	}
  	@Override
  	public String toXMLString() {
      	String XMLString = null;
      	
  		if (null == mXStream) 	return null;
  		mXStream.registerConverter(new TimeConfigConverter());
  	    mXStream.alias("TimeConfig",NetSDK_TimeZone_DST_Config.class);
  		XMLString = mXStream.toXML(this);
  		if (null != XMLString) {
  			// Restores the single underscores that XStream doubles in names, and collapses any
  			// double underscore found in values too.
  			XMLString = XMLString.replaceAll("__", "_");
  			System.out.println(XMLString);
  			if (mIsAddHead && !haveHead(XMLString)) {
  				XMLString = mDefaultHead + XMLString;
  			}
  		}
  		return XMLString;
  	}
    
    class TimeConfigConverter implements Converter {
    	public void marshal(Object o, HierarchicalStreamWriter writer, MarshallingContext context) {
    		NetSDK_TimeZone_DST_Config oxOb = (NetSDK_TimeZone_DST_Config) o;
    		
    		
    		// Attributes have to be written before startNode, since the writer attaches them to
    		// the element that is currently open.
    		writer.addAttribute("TimeMode", oxOb.TimeMode);

    		writer.addAttribute("TimeZone", oxOb.TimeZone);

    		writer.startNode("NTPConfig");
            writer.addAttribute("ServerIP", oxOb.ntp.ServerIP);
            writer.addAttribute("ServerPort", oxOb.ntp.ServerPort);
            writer.addAttribute("RefreshInterval", oxOb.ntp.RefreshInterval);
            writer.endNode();
            
            
            writer.startNode("DST");
            writer.addAttribute("Enable", oxOb.dst.Enable);
            writer.addAttribute("StartTime", oxOb.dst.StartTime);
            writer.addAttribute("EndTime", oxOb.dst.EndTime);
            writer.addAttribute("Delta", oxOb.dst.Delta);
            writer.endNode();
    	}
    	

		public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
    		NetSDK_TimeZone_DST_Config oxOb = new NetSDK_TimeZone_DST_Config();
    		// Any root other than TimeConfig gives null.
    		if (!(reader.getNodeName().equals("TimeConfig"))) return null;
    		
    		oxOb.TimeMode 	= reader.getAttribute("TimeMode");
    		oxOb.TimeZone 	= reader.getAttribute("TimeZone");
    		
    		
    		// Children are matched by name in any order and unknown ones are skipped; if a group
    		// is absent, its fields keep their empty-string defaults.
    		while (reader.hasMoreChildren()) {
    			reader.moveDown();
    			if (reader.getNodeName().equals("NTPConfig")) {
    				// An attribute missing from a present child sets that field to null, not to an
    				// empty string.
    				oxOb.ntp.ServerIP 		= reader.getAttribute("ServerIP");
    				oxOb.ntp.ServerPort 	= reader.getAttribute("ServerPort");
    				oxOb.ntp.RefreshInterval= reader.getAttribute("RefreshInterval"); 		
    			}else if (reader.getNodeName().equals("DST")) {
    				oxOb.dst.Enable 		= reader.getAttribute("Enable");
    				oxOb.dst.StartTime 		= reader.getAttribute("StartTime");	
    				oxOb.dst.EndTime 		= reader.getAttribute("EndTime");	
    				oxOb.dst.Delta 			= reader.getAttribute("Delta");			
    			}
    			// Each moveDown needs this moveUp so that the loop goes on to the next child of
    			// the root.
    			reader.moveUp();	
    		}
    		
    		return oxOb;
    	}


		@SuppressWarnings("rawtypes")
		@Override
		public boolean canConvert(Class aClass) {
			// Matches only this exact class, not subclasses.
			return aClass.equals(NetSDK_TimeZone_DST_Config.class);		
		}
   }

}
