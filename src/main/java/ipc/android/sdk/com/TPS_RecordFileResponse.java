/*
 * Parses a record-file listing from XML into a file count and a list of file path and length
 * pairs. fromXML registers RecordFileConverter and the RESPONSE_PARAM alias on the inherited
 * mXStream, then lets XStream pass the document to the converter's unmarshal. unmarshal walks the
 * RECORD_FILE children of the root. The converter is used for reading; its marshal writes no
 * output.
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

public class TPS_RecordFileResponse
        extends AbstractDataSerialBase
    {
    /**
     * One listed file; both values stay as attribute text and are not parsed to numbers.
     */
    public class TPS_RecordFile
        {
        public String   m_file_path;        // 录像文件所在路径
        public String   m_file_length;      // 录像文件长度
        }
        
    /**
     * Raw FileCount attribute text, set to "0" when the attribute is absent; it is not checked
     * against the size of m_record_files.
     */
    public String                      m_file_count;
    public List <TPS_RecordFile>       m_record_files            = new ArrayList <TPS_RecordFile> ();

    /**
     * Returns null without parsing when mXStream or xml is null; otherwise returns whatever
     * XStream builds. That is a TPS_RecordFileResponse when the root element is RESPONSE_PARAM.
     * The converter and alias are registered again on each call.
     */
    @TargetApi (9)
    public Object fromXML (String xml)
        {
        Object result = null;

        if (mXStream == null || xml == null)
            return result;

        mXStream.registerConverter (new RecordFileConverter ());
        mXStream.alias ("RESPONSE_PARAM", TPS_RecordFileResponse.class);

        result = mXStream.fromXML (xml);

        return result;
        }

    class RecordFileConverter
            implements
                Converter
        {
        @Override
        public void marshal (
                Object source,
                HierarchicalStreamWriter writer,
                MarshallingContext context)
            {
            @SuppressWarnings ("unused")
            TPS_RecordFileResponse recordFileResponse = (TPS_RecordFileResponse) source;
            }

        @Override
        public Object unmarshal (
                HierarchicalStreamReader reader,
                UnmarshallingContext context)
            {
            TPS_RecordFileResponse recordFileResponse = new TPS_RecordFileResponse ();

            // A root other than RESPONSE_PARAM yields an empty response, with a null count and no
            // files.
            String root = reader.getNodeName ();

            if (false == root.equals ("RESPONSE_PARAM"))
                {
                return recordFileResponse;
                }

            recordFileResponse.m_file_count = reader.getAttribute ("FileCount");
            if (null == recordFileResponse.m_file_count)
                {
                recordFileResponse.m_file_count = "0";
                }

            // Each child is entered with moveDown and left with moveUp, even when it is not
            // RECORD_FILE. This keeps the reader on the root level for the next hasMoreChildren
            // check.
            while (reader.hasMoreChildren ())
                {
                reader.moveDown ();
                String node_name = reader.getNodeName ();
                if (node_name.equals ("RECORD_FILE"))
                    {
                    TPS_RecordFile recordFile = new TPS_RecordFile ();

                    // getAttribute returns null for an absent attribute, so a file entry can hold
                    // a null path or length.
                    recordFile.m_file_path = reader.getAttribute ("FilePath");
                    recordFile.m_file_length = reader.getAttribute ("FileLength");
                    recordFileResponse.m_record_files.add (recordFile);
                    }
                reader.moveUp ();
                }

            return recordFileResponse;
            }

        @SuppressWarnings ("rawtypes")
        @Override
        public boolean canConvert (Class clazz)
            {
            // Matches only this exact class, not subclasses, so XStream applies the converter to
            // nothing else.
            if (clazz.equals (TPS_RecordFileResponse.class))
                {
                return true;
                }
            return false;
            }
        }
    }
