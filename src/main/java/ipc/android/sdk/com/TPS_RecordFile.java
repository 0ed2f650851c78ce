/*
 * Parses an XML response into record-file entries through XStream: fromXML configures the shared
 * mXStream, and the inner converter walks the RESPONSE_PARAM root, turning each RECORD_FILE
 * child's attributes into a new TPS_RecordFile collected in a list.
 */
package ipc.android.sdk.com;

import android.annotation.TargetApi;
import android.os.Build;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.security.NoTypePermission;

import java.util.ArrayList;
import java.util.List;

public class TPS_RecordFile extends AbstractDataSerialBase{
	public String m_file_path;
	
	/**
	 * Holds the raw FileLength attribute text and is never parsed into a number.
	 */
	public String m_file_length;

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public Object fromXML(String xmlString) {
		if (mXStream == null || xmlString == null) return null;
		mXStream.registerConverter(new RecordFileConverter());
		mXStream.alias("RESPONSE_PARAM", TPS_RecordFile.class);
		// Denying all types first and then allowing only this class limits what the stream may
		// instantiate.
		mXStream.addPermission(NoTypePermission.NONE);
		mXStream.allowTypes(new Class[] { TPS_RecordFile.class });
		
		// Yields a list of TPS_RecordFile entries, one per RECORD_FILE element
		return mXStream.fromXML(xmlString);
	}
	
	class RecordFileConverter implements Converter {
		@Override
        public void marshal(Object object, HierarchicalStreamWriter writer, MarshallingContext context) {
			TPS_RecordFile recordfile = (TPS_RecordFile) object;
		}
		
		@Override
		public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
			List<Object> items = new ArrayList<Object>();
			
			// Any other root element yields null instead of a list.
			if (!reader.getNodeName().equals("RESPONSE_PARAM")) {
				return null;
			}
			
			while (reader.hasMoreChildren()) {
				reader.moveDown();
				
				// Children with other names are skipped, but they still need the moveUp below to
				// return to the parent before the next sibling.
				if (reader.getNodeName().equals("RECORD_FILE")) {
					TPS_RecordFile recordfile = new TPS_RecordFile();
					// A missing attribute leaves the field null.
					recordfile.m_file_path = reader.getAttribute("FilePath");
					recordfile.m_file_length = reader.getAttribute("FileLength");
					items.add(recordfile);
				}
				
				reader.moveUp();
			}
			
            return items;
		}
		
		@Override
        public boolean canConvert(Class type) {
			return type.equals(TPS_RecordFile.class);
		}
	}
}
