/*
 * Parses a device's media capability reply into lists of video and audio capability entries.
 * fromXML registers MediaVideoConfigConverter and maps the RESPONSE_PARAM element to this class.
 * The converter's unmarshal walks the child elements and splits the CapList attribute of each
 * VideoCap or AudioCap child into entries of string fields. Each entry keeps its fields as raw
 * strings, taken by position in the list. The toXMLString methods run the same converter and print
 * the resulting XML to standard output before returning it.
 */
package ipc.android.sdk.com;

import android.annotation.TargetApi;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetSDK_Media_Capability extends AbstractDataSerialBase{
	public class VideoCap {
		public String resolution;
		public String codec;
		public String stream_type;
		public String bit_rate;
		public String min_bit_rate;
		public String max_bit_rate;
		public String frame_rate;
		public String min_frame_rate;
		public String max_frame_rate;
		public String bit_rate_control;
		public String is_default;
	}
	public static final int VIDEO_CAP_VBR_VBR = 0;
    public static final int VIDEO_CAP_VBR_CBR = 1;
    public static final int VIDEO_CAP_VBR_CVBR = 2;
    public class AudioCap {
    	public String codec;
    	public String channel;
    	public String bit;
    	public String sample_rate;
    	public String code_rate;
    	public String num;
    }
    public static final int VIDEO_MAIN_STREAM = 0;
    public static final int VIDEO_SUB_STREAM = 1;  
    public List<VideoCap> videoCaps;
    public List<AudioCap> audioCaps;
    /**
     * Both lists start empty so unmarshal can add to them directly, and a reply with no capability
     * children still yields empty lists rather than null.
     */
    public NetSDK_Media_Capability(){
    	videoCaps = new ArrayList<VideoCap>();
    	audioCaps = new ArrayList<AudioCap>();
    }
	@TargetApi(9)
	public Object fromXML(String sXml) {
		// Returns the new object that XStream builds; this instance is left unchanged.
		Object obj = null;
		if(null == this.mXStream || null == sXml)
		{
			return obj;
		}
		mXStream.registerConverter(new MediaVideoConfigConverter());
		mXStream.alias("RESPONSE_PARAM", NetSDK_Media_Capability.class);
		obj = mXStream.fromXML(sXml);
		return obj;
	}
	@Override
	public String toXMLString() {
		String xml = null;
		if(null == mXStream)
		{
			return xml;
		}
		mXStream.registerConverter(new MediaVideoConfigConverter());
		mXStream.alias("RESPONSE_PARAM", NetSDK_Media_Capability.class);
		xml = mXStream.toXML(this);
		if(null != xml)
		{
			// XStream escapes an underscore in an element name by doubling it, so the root comes
			// out as RESPONSE__PARAM; this collapses every doubled underscore back to one,
			// including any that appear in values.
			xml = xml.replaceAll("__", "_");
			System.out.println(xml);
			if(mIsAddHead && ( false == haveHead(xml)))
			{
				xml = mDefaultHead + xml;
			}
		}
		return xml;
	}
	@Override
	public String toXMLString(List<AbstractDataSerialBase> config, String rootLabel){
		String xml = null;
		if(null == mXStream)
		{
			return xml;
		}
		mXStream.registerConverter(new MediaVideoConfigConverter());
		// Here the list itself becomes the root element, named rootLabel, and each item in it is
		// aliased Account.
		mXStream.alias(rootLabel, List.class);
		mXStream.alias("Account", NetSDK_Media_Capability.class);
		xml = mXStream.toXML(config);
		if(null != xml)
		{
			xml = xml.replaceAll("__", "_");
			System.out.println(xml);
			if(mIsAddHead && ( false == haveHead(xml)))
			{
				xml = mDefaultHead + xml;
			}
		}
		return xml;
	}

	class MediaVideoConfigConverter implements Converter{
		public boolean canConvert(Class type) {
			return type.equals(NetSDK_Media_Capability.class);
		}

		public void marshal(Object source, HierarchicalStreamWriter writer,
				MarshallingContext context) {
			
			NetSDK_Media_Capability setting = (NetSDK_Media_Capability)source;
			
			return;
		}

		public Object unmarshal(HierarchicalStreamReader reader,
				UnmarshallingContext context) {
			NetSDK_Media_Capability setting = new NetSDK_Media_Capability();
			
			// Any other root name gives null, which fromXML then returns to its caller.
			if(false == reader.getNodeName().equals("RESPONSE_PARAM")){
				return null;
			}
			while(reader.hasMoreChildren()){
				reader.moveDown();
				// CapList holds ';'-separated entries of ','-separated fields. A missing or empty
				// list gives no entries, and the fields an entry leaves out stay null.
				if(reader.getNodeName().equals("VideoCap")){
					String capList = reader.getAttribute("CapList");
					String[] arr = (capList != null ? capList : "").split(";");
					for(String item : arr){
						if(item.isEmpty()) continue;
						// Arrays.copyOf pads with null up to 11 slots and drops any fields past
						// the eleventh. For example, "1280x720,H264,1,2048" fills resolution,
						// codec, stream_type and bit_rate and leaves the other seven null.
						String[] vc = Arrays.copyOf(item.split(","), 11);
						VideoCap cap = new VideoCap();
						cap.resolution = vc[0];
						cap.codec = vc[1];
						cap.stream_type = vc[2];
						cap.bit_rate = vc[3];
						cap.min_bit_rate = vc[4];
						cap.max_bit_rate = vc[5];
						cap.frame_rate = vc[6];
						cap.min_frame_rate = vc[7];
						cap.max_frame_rate = vc[8];
						cap.bit_rate_control = vc[9];
						cap.is_default = vc[10];
						setting.videoCaps.add(cap);
					}
				}
				else if(reader.getNodeName().equals("AudioCap")){
					String capList = reader.getAttribute("CapList");
					String[] arr = (capList != null ? capList : "").split(";");
					for(String item : arr){
						if(item.isEmpty()) continue;
						// Same scheme with six slots: "G711,1,16" fills codec, channel and bit and
						// leaves sample_rate, code_rate and num null.
						String[] vc = Arrays.copyOf(item.split(","), 6);
						AudioCap cap = new AudioCap();
						cap.codec = vc[0];
						cap.channel = vc[1];
						cap.bit = vc[2];
						cap.sample_rate = vc[3];
						cap.code_rate = vc[4];
						cap.num = vc[5];
						setting.audioCaps.add(cap);
					}
				}
				// Every moveDown is paired with a moveUp, including for children that are neither
				// VideoCap nor AudioCap, so the loop keeps stepping through the root's children.
				reader.moveUp();
			}
			
			return setting;
		}
	}
}
