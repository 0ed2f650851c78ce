/*
 * Holds a device's video settings as string fields in nested inner classes and converts them to
 * and from XML with XStream. The settings cover capture, encoder streams, JPEG, overlays and
 * masks. fromXML and toXMLString both alias the root element Video and register
 * MediaVideoConfigConverter, which reads and writes each section as attributes on child nodes.
 * getEncodeXMLString, getCaptureXMLString and getOverlayXMLString each write one section through
 * its own write-only converter. All of these use the mXStream instance and header settings from
 * the base class, and each call registers its converter and alias on that instance before
 * serializing. clone returns a copy whose nested section objects are separate from the original's.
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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every setting is kept as the raw String from its XML attribute; no parsing, unit conversion or
 * range check is done anywhere in this class.
 */
public class NetSDK_Media_Video_Config extends AbstractDataSerialBase implements Cloneable {

    /**
     * Each section is created with the object, so it is non-null unless replaced; the section
     * classes are non-static inner classes, so each one also holds a reference to this outer
     * object.
     */
    public Capture capture = new Capture();
    public Encode encode = new Encode();
    public JpegConfig jpeg = new JpegConfig();
    public Overlay overlay = new Overlay();
    public Mask mask = new Mask();

    /**
     * super.clone copies only references, so each section is then replaced by its own clone;
     * without this the copy and the original would share and change the same Capture, Encode and
     * other section objects. String fields need no copying because strings are immutable. If any
     * clone fails the method returns null instead of throwing, so callers must handle null.
     */
    @Override
    public Object clone() {
        NetSDK_Media_Video_Config config = null;
        try {
            config = (NetSDK_Media_Video_Config) super.clone();
            config.capture = (Capture) capture.clone();
            config.encode = (Encode) encode.clone();
            config.jpeg = (JpegConfig) jpeg.clone();
            config.overlay = (Overlay) overlay.clone();
            config.mask = (Mask) mask.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
        return config;
    }


    /**
     * Parses a Video document into a new NetSDK_Media_Video_Config built by the converter; this
     * object is not filled in. Returns null when mXStream or xml is null, and callers must cast
     * the result.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public Object fromXML(String xml) {
        Object o = null;
        if (mXStream != null && xml != null) {
            // NoTypePermission.NONE clears the permissions XStream held before, so the allowTypes
            // call that follows leaves this class as the only type it may create from the XML.
            mXStream.addPermission(NoTypePermission.NONE);
            mXStream.allowTypes(new Class[]{NetSDK_Media_Video_Config.class});
            // The new converter belongs to this object, but its unmarshal builds and returns a
            // separate instance.
            mXStream.registerConverter(new MediaVideoConfigConverter());
            mXStream.alias("Video", NetSDK_Media_Video_Config.class);
            o = mXStream.fromXML(xml);
        }
        return o;
    }

    /**
     * Serializes the whole object under a Video root through MediaVideoConfigConverter; returns
     * null when mXStream is null.
     */
    @Override
    public String toXMLString() {
        String xmlString = null;
        if (mXStream == null)
            return null;
        // Registered again on each call because the converter is an inner instance tied to this
        // object, and its marshal reads several sections from that enclosing object.
        mXStream.registerConverter(new MediaVideoConfigConverter());
        mXStream.alias("Video", NetSDK_Media_Video_Config.class);
        xmlString = mXStream.toXML(this);

        // mDefaultHead is prepended only when mIsAddHead is set and haveHead returns false for the
        // generated text.
        if (xmlString != null)
            if (mIsAddHead && !haveHead(xmlString))
                xmlString = mDefaultHead + xmlString;
        return xmlString;
    }

    /**
     * Writes only the encoder section: an Encode root holding one EncodeConfig child per
     * EncodeList entry in list order, followed by one AdvanceEncodeConfig child. Null and header
     * handling match toXMLString.
     */
    public String getEncodeXMLString() {
        String xmlString = null;
        if (mXStream == null)
            return null;
        mXStream.registerConverter(new EncodeConverter());
        mXStream.alias("Encode", Encode.class);
        xmlString = mXStream.toXML(encode);

        if (xmlString != null)
            if (mIsAddHead && !haveHead(xmlString))
                xmlString = mDefaultHead + xmlString;
        return xmlString;
    }

    /**
     * Writes only the capture section as a single Capture element whose settings are all
     * attributes, with the same null and header handling as toXMLString.
     */
    public String getCaptureXMLString() {
        String xmlString = null;
        if (mXStream == null)
            return null;
        mXStream.registerConverter(new CaptureConverter());
        mXStream.alias("Capture", Capture.class);
        xmlString = mXStream.toXML(capture);

        if (xmlString != null)
            if (mIsAddHead && !haveHead(xmlString))
                xmlString = mDefaultHead + xmlString;
        return xmlString;
    }

    /**
     * Writes only the overlay section: an Overlay element with Enable and Transparency attributes
     * and TimeOverlay and TitleOverlay children, with the title hex-encoded as in the full
     * document.
     */
    public String getOverlayXMLString() {
        String xmlString = null;
        if (mXStream == null)
            return null;
        mXStream.registerConverter(new OverlayConverter());
        mXStream.alias("Overlay", Overlay.class);
        xmlString = mXStream.toXML(overlay);

        if (xmlString != null)
            if (mIsAddHead && !haveHead(xmlString))
                xmlString = mDefaultHead + xmlString;
        return xmlString;
    }

    /**
     * Turns the title into hex text of its GBK bytes, two digits for each byte of 0x10 or more.
     * Example: bytes 0x41 0x42 become "4142". A null title gives null, which leaves the attribute
     * out. If GBK is unavailable the result is "".
     */
    private String encodeTitle(String title) {
        if (title == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Starts empty, so if the GBK lookup throws, the loop adds nothing.
        byte[] bts = new byte[0];
        try {
            bts = title.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        for (byte b : bts) {
            // Masking with 0xff first maps the signed byte into 0 to 255. For example, byte 0xC4
            // is -60 as a Java byte, and without the mask toHexString would give ffffffc4 rather
            // than c4. Digits come out lowercase.
            builder.append(Integer.toHexString(b & 0xff));
        }
        return builder.toString();
    }

    /**
     * Inverse of encodeTitle: reads the text as pairs of hex digits and decodes the bytes as GBK.
     * A null input (no Title attribute) gives null. A non-hex pair throws NumberFormatException.
     */
    private String decodeTitle(String title) {
        if (title == null) {
            return null;
        }
        // Two characters make one byte, so with an odd length the last character is ignored; "414"
        // yields the single byte 0x41.
        byte[] data = new byte[title.length() / 2];
        for (int i = 0; i < data.length; i++) {

            // Each pair is parsed in base 16 and narrowed to a byte, so "c4" becomes 196 and then
            // -60, the same bit pattern encodeTitle started from. Example: "313233" gives bytes
            // 0x31 0x32 0x33, which GBK decodes as "123".
            data[i] = (byte) Integer.parseInt(title.substring(i * 2, i * 2 + 2), 16);
        }
        try {
            return new String(data, "gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the GBK charset is unavailable.
        return "";
    }

    /**
     * Write-only converter for a standalone Overlay element. The element name comes from the
     * Overlay alias set in getOverlayXMLString, so marshal writes only the attributes and
     * children. unmarshal returns null.
     */
    class OverlayConverter implements Converter {
        @Override
        public void marshal(Object o, HierarchicalStreamWriter writer, MarshallingContext marshallingContext) {
            Overlay overlay = (Overlay) o;
            writer.addAttribute("Enable", overlay.Enable);
            writer.addAttribute("Transparency", overlay.Transparency);
            writer.startNode("TimeOverlay");
            writer.addAttribute("PosX", overlay.timeOverlay.PosX);
            writer.addAttribute("PosY", overlay.timeOverlay.PosY);
            writer.addAttribute("Format", overlay.timeOverlay.Format);
            writer.endNode();
            writer.startNode("TitleOverlay");
            writer.addAttribute("PosX", overlay.titleOverlay.PosX);
            writer.addAttribute("PosY", overlay.titleOverlay.PosY);
            // Uses the same hex title form as the full document, so decodeTitle can read it back.
            writer.addAttribute("Title", encodeTitle(overlay.titleOverlay.Title));
            writer.endNode();
        }

        @Override
        public Object unmarshal(HierarchicalStreamReader hierarchicalStreamReader, UnmarshallingContext unmarshallingContext) {
            return null;
        }

        /**
         * Matches the exact Overlay class only, through equals.
         */
        @Override
        public boolean canConvert(Class aClass) {
            return aClass.equals(Overlay.class);
        }
    }

    /**
     * Converter for the whole configuration under the Video root. It is the only converter in this
     * class whose unmarshal builds an object; the others return null.
     */
    class MediaVideoConfigConverter implements Converter {

        /**
         * Writes four sections in order: Capture, Encode, JpegConfig, then Overlay, each as
         * attributes on its own node. Capture values come from the object passed in. Encode,
         * JpegConfig and Overlay values are read from the enclosing instance that created this
         * converter. toXMLString passes that same instance, so there they are one object.
         */
        @Override
        public void marshal(Object o, HierarchicalStreamWriter writer, MarshallingContext marshallingContext) {
            NetSDK_Media_Video_Config config = (NetSDK_Media_Video_Config) o;
            writer.startNode("Capture");
            writer.addAttribute("Brightness", config.capture.Brightness);
            writer.addAttribute("Contrast", config.capture.Contrast);
            writer.addAttribute("Saturation", config.capture.Saturation);
            writer.addAttribute("Sharpness", config.capture.Sharpness);
            writer.addAttribute("DayNight", config.capture.DayNight);
            writer.addAttribute("WhiteBalance", config.capture.WhiteBalance);
            writer.addAttribute("BackLight", config.capture.BackLight);
            writer.addAttribute("Switch2A", config.capture.Switch2A);
            writer.addAttribute("BinningSkip", config.capture.BinningSkip);
            writer.addAttribute("TVSystem", config.capture.TVSystem);
            writer.addAttribute("HFlip", config.capture.HFlip);
            writer.addAttribute("VFlip", config.capture.VFlip);
            writer.addAttribute("TNF", config.capture.TNF);
            writer.addAttribute("SNF", config.capture.SNF);
            writer.addAttribute("VSTAB", config.capture.VSTAB);
            writer.addAttribute("LDC", config.capture.LDC);
            writer.addAttribute("FD", config.capture.FD);
            writer.addAttribute("IrcutMode", config.capture.IrcutMode);
            writer.addAttribute("IrcutSensitivity", config.capture.IrcutSensitivity);
            writer.addAttribute("IrcutNightStartTime", config.capture.IrcutNightStartTime);
            writer.addAttribute("IrcutNightEndTime", config.capture.IrcutNightEndTime);
            writer.endNode();
            // The Encode node stays open until the second endNode after AdvanceEncodeConfig, so
            // every EncodeConfig child and the AdvanceEncodeConfig child are nested inside Encode.
            writer.startNode("Encode");
            for (EncodeConfig c : encode.EncodeList) {
                writer.startNode("EncodeConfig");
                writer.addAttribute("Stream", c.Stream);
                writer.addAttribute("Resolution", c.Resolution);
                writer.addAttribute("EncodeFormat", c.EncodeFormat);
                writer.addAttribute("BitRateControl", c.BitRateControl);
                writer.addAttribute("Initquant", c.Initquant);
                writer.addAttribute("BitRate", c.BitRate);
                writer.addAttribute("FrameRate", c.FrameRate);
                writer.endNode();
            }
            writer.startNode("AdvanceEncodeConfig");
            writer.addAttribute("EncodeProfile", encode.advance.EncodeProfile);
            writer.addAttribute("WDRMode", encode.advance.WDRMode);
            writer.addAttribute("WDRStartTime", encode.advance.WDRStartTime);
            writer.addAttribute("WDREndTime", encode.advance.WDREndTime);
            writer.addAttribute("DisablePrivateData", encode.advance.DisablePrivateData);
            writer.endNode();
            writer.endNode();

            writer.startNode("JpegConfig");
            writer.addAttribute("Enable", jpeg.Enable);
            writer.addAttribute("Stream", jpeg.Stream);
            writer.addAttribute("Quality", jpeg.Quality);
            writer.addAttribute("Framerate", jpeg.Framerate);
            writer.endNode();

            // Overlay is closed only after both TimeOverlay and TitleOverlay are closed, which
            // nests them inside it.
            writer.startNode("Overlay");
            writer.addAttribute("Enable", overlay.Enable);
            writer.addAttribute("Transparency", overlay.Transparency);
            writer.startNode("TimeOverlay");
            writer.addAttribute("PosX", overlay.timeOverlay.PosX);
            writer.addAttribute("PosY", overlay.timeOverlay.PosY);
            writer.addAttribute("Format", overlay.timeOverlay.Format);
            writer.endNode();
            writer.startNode("TitleOverlay");
            writer.addAttribute("PosX", overlay.titleOverlay.PosX);
            writer.addAttribute("PosY", overlay.titleOverlay.PosY);
            writer.addAttribute("Title", encodeTitle(overlay.titleOverlay.Title));
            writer.endNode();
            writer.endNode();

        }

        /**
         * Builds a fresh configuration rather than filling the enclosing one. Each direct child of
         * Video is visited once. Capture and JpegConfig values are attributes on the node itself,
         * while Encode, Overlay and Mask are walked one level deeper. Child names that match
         * nothing are skipped, and an absent attribute leaves that field null.
         */
        @Override
        public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext unmarshallingContext) {
            NetSDK_Media_Video_Config config = new NetSDK_Media_Video_Config();
            // Any root other than Video yields null rather than a partly filled object.
            if (!reader.getNodeName().equals("Video"))
                return null;
            // Each moveDown is paired with a moveUp at the end of the loop body, unknown nodes
            // included, so the reader is back at Video before the next sibling is checked; a
            // missing moveUp would throw the walk out of step.
            while (reader.hasMoreChildren()) {
                reader.moveDown();
                if (reader.getNodeName().equals("Capture")) {
                    config.capture.Brightness = reader.getAttribute("Brightness");
                    config.capture.Contrast = reader.getAttribute("Contrast");
                    config.capture.Saturation = reader.getAttribute("Saturation");
                    config.capture.Sharpness = reader.getAttribute("Sharpness");
                    config.capture.DayNight = reader.getAttribute("DayNight");
                    config.capture.WhiteBalance = reader.getAttribute("WhiteBalance");
                    config.capture.BackLight = reader.getAttribute("BackLight");
                    config.capture.Switch2A = reader.getAttribute("Switch2A");
                    config.capture.BinningSkip = reader.getAttribute("BinningSkip");
                    config.capture.TVSystem = reader.getAttribute("TVSystem");
                    config.capture.HFlip = reader.getAttribute("HFlip");
                    config.capture.VFlip = reader.getAttribute("VFlip");
                    config.capture.TNF = reader.getAttribute("TNF");
                    config.capture.SNF = reader.getAttribute("SNF");
                    config.capture.VSTAB = reader.getAttribute("VSTAB");
                    config.capture.LDC = reader.getAttribute("LDC");
                    config.capture.FD = reader.getAttribute("FD");
                    config.capture.IrcutMode = reader.getAttribute("IrcutMode");
                    config.capture.IrcutSensitivity = reader.getAttribute("IrcutSensitivity");
                    config.capture.IrcutNightStartTime = reader.getAttribute("IrcutNightStartTime");
                    config.capture.IrcutNightEndTime = reader.getAttribute("IrcutNightEndTime");
                } else if (reader.getNodeName().equals("Encode")) {
                    // EncodeConfig entries are appended in document order, so a document with two
                    // EncodeConfig nodes yields a two-element EncodeList. A second
                    // AdvanceEncodeConfig node overwrites the values read from the first.
                    while (reader.hasMoreChildren()) {
                        reader.moveDown();
                        if ("EncodeConfig".equals(reader.getNodeName())) {
                            EncodeConfig c = new EncodeConfig();
                            c.Stream = reader.getAttribute("Stream");
                            c.Resolution = reader.getAttribute("Resolution");
                            c.EncodeFormat = reader.getAttribute("EncodeFormat");
                            c.BitRateControl = reader.getAttribute("BitRateControl");
                            c.Initquant = reader.getAttribute("Initquant");
                            c.BitRate = reader.getAttribute("BitRate");
                            c.FrameRate = reader.getAttribute("FrameRate");
                            config.encode.EncodeList.add(c);
                        } else if ("AdvanceEncodeConfig".equals(reader.getNodeName())) {
                            config.encode.advance.EncodeProfile = reader.getAttribute("EncodeProfile");
                            config.encode.advance.WDRMode = reader.getAttribute("WDRMode");
                            config.encode.advance.WDRStartTime = reader.getAttribute("WDRStartTime");
                            config.encode.advance.WDREndTime = reader.getAttribute("WDREndTime");
                            config.encode.advance.DisablePrivateData = reader.getAttribute("DisablePrivateData");
                        }
                        reader.moveUp();
                    }
                } else if (reader.getNodeName().equals("JpegConfig")) {
                    config.jpeg.Enable = reader.getAttribute("Enable");
                    config.jpeg.Stream = reader.getAttribute("Stream");
                    config.jpeg.Quality = reader.getAttribute("Quality");
                    config.jpeg.Framerate = reader.getAttribute("Framerate");
                } else if (reader.getNodeName().equals("Overlay")) {
                    // Enable and Transparency sit on the Overlay node itself, so they must be read
                    // before moveDown moves the reader to its children.
                    config.overlay.Enable = reader.getAttribute("Enable");
                    config.overlay.Transparency = reader.getAttribute("Transparency");
                    while (reader.hasMoreChildren()) {
                        reader.moveDown();
                        if ("TimeOverlay".equals(reader.getNodeName())) {
                            config.overlay.timeOverlay.PosX = reader.getAttribute("PosX");
                            config.overlay.timeOverlay.PosY = reader.getAttribute("PosY");
                            config.overlay.timeOverlay.Format = reader.getAttribute("Format");
                        } else if ("TitleOverlay".equals(reader.getNodeName())) {
                            config.overlay.titleOverlay.PosX = reader.getAttribute("PosX");
                            config.overlay.titleOverlay.PosY = reader.getAttribute("PosY");
                            // The title is stored decoded. A malformed hex value throws out of
                            // unmarshal, so the whole parse fails.
                            config.overlay.titleOverlay.Title = decodeTitle(reader.getAttribute("Title"));
                        }
                        reader.moveUp();
                    }
                } else if ("Mask".equals(reader.getNodeName())) {
                    // MainStream and SubStream carry the same sixteen attributes: position and
                    // size for each of four areas.
                    while (reader.hasMoreChildren()) {
                        reader.moveDown();
                        if ("MainStream".equals(reader.getNodeName())) {
                            config.mask.mainStream.Area1PosX = reader.getAttribute("Area1PosX");
                            config.mask.mainStream.Area1PosY = reader.getAttribute("Area1PosY");
                            config.mask.mainStream.Area1Width = reader.getAttribute("Area1Width");
                            config.mask.mainStream.Area1Height = reader.getAttribute("Area1Height");
                            config.mask.mainStream.Area2PosX = reader.getAttribute("Area2PosX");
                            config.mask.mainStream.Area2PosY = reader.getAttribute("Area2PosY");
                            config.mask.mainStream.Area2Width = reader.getAttribute("Area2Width");
                            config.mask.mainStream.Area2Height = reader.getAttribute("Area2Height");
                            config.mask.mainStream.Area3PosX = reader.getAttribute("Area3PosX");
                            config.mask.mainStream.Area3PosY = reader.getAttribute("Area3PosY");
                            config.mask.mainStream.Area3Width = reader.getAttribute("Area3Width");
                            config.mask.mainStream.Area3Height = reader.getAttribute("Area3Height");
                            config.mask.mainStream.Area4PosX = reader.getAttribute("Area4PosX");
                            config.mask.mainStream.Area4PosY = reader.getAttribute("Area4PosY");
                            config.mask.mainStream.Area4Width = reader.getAttribute("Area4Width");
                            config.mask.mainStream.Area4Height = reader.getAttribute("Area4Height");
                        }else if ("SubStream".equals(reader.getNodeName())) {
                            config.mask.subStream.Area1PosX = reader.getAttribute("Area1PosX");
                            config.mask.subStream.Area1PosY = reader.getAttribute("Area1PosY");
                            config.mask.subStream.Area1Width = reader.getAttribute("Area1Width");
                            config.mask.subStream.Area1Height = reader.getAttribute("Area1Height");
                            config.mask.subStream.Area2PosX = reader.getAttribute("Area2PosX");
                            config.mask.subStream.Area2PosY = reader.getAttribute("Area2PosY");
                            config.mask.subStream.Area2Width = reader.getAttribute("Area2Width");
                            config.mask.subStream.Area2Height = reader.getAttribute("Area2Height");
                            config.mask.subStream.Area3PosX = reader.getAttribute("Area3PosX");
                            config.mask.subStream.Area3PosY = reader.getAttribute("Area3PosY");
                            config.mask.subStream.Area3Width = reader.getAttribute("Area3Width");
                            config.mask.subStream.Area3Height = reader.getAttribute("Area3Height");
                            config.mask.subStream.Area4PosX = reader.getAttribute("Area4PosX");
                            config.mask.subStream.Area4PosY = reader.getAttribute("Area4PosY");
                            config.mask.subStream.Area4Width = reader.getAttribute("Area4Width");
                            config.mask.subStream.Area4Height = reader.getAttribute("Area4Height");
                        }
                        reader.moveUp();
                    }
                }
                // Returns to the Video level so hasMoreChildren checks the next section.
                reader.moveUp();
            }
            return config;
        }

        @Override
        public boolean canConvert(Class aClass) {
            return aClass.equals(NetSDK_Media_Video_Config.class);
        }
    }

    /**
     * Write-only converter for a standalone Capture element. It writes the same attributes in the
     * same order as the Capture node in the full document, and unmarshal returns null.
     */
    class CaptureConverter implements Converter {

        @Override
        public void marshal(Object o, HierarchicalStreamWriter writer, MarshallingContext marshallingContext) {
            Capture c = (Capture) o;
            writer.addAttribute("Brightness", c.Brightness);
            writer.addAttribute("Contrast", c.Contrast);
            writer.addAttribute("Saturation", c.Saturation);
            writer.addAttribute("Sharpness", c.Sharpness);
            writer.addAttribute("DayNight", c.DayNight);
            writer.addAttribute("WhiteBalance", c.WhiteBalance);
            writer.addAttribute("BackLight", c.BackLight);
            writer.addAttribute("Switch2A", c.Switch2A);
            writer.addAttribute("BinningSkip", c.BinningSkip);
            writer.addAttribute("TVSystem", c.TVSystem);
            writer.addAttribute("HFlip", c.HFlip);
            writer.addAttribute("VFlip", c.VFlip);
            writer.addAttribute("TNF", c.TNF);
            writer.addAttribute("SNF", c.SNF);
            writer.addAttribute("VSTAB", c.VSTAB);
            writer.addAttribute("LDC", c.LDC);
            writer.addAttribute("FD", c.FD);
            writer.addAttribute("IrcutMode", c.IrcutMode);
            writer.addAttribute("IrcutSensitivity", c.IrcutSensitivity);
            writer.addAttribute("IrcutNightStartTime", c.IrcutNightStartTime);
            writer.addAttribute("IrcutNightEndTime", c.IrcutNightEndTime);
        }

        @Override
        public Object unmarshal(HierarchicalStreamReader hierarchicalStreamReader, UnmarshallingContext unmarshallingContext) {
            return null;
        }

        @Override
        public boolean canConvert(Class aClass) {
            return aClass.equals(Capture.class);
        }
    }

    /**
     * Write-only converter for a standalone Encode element. Its children match the Encode section
     * of the full document, and unmarshal returns null.
     */
    class EncodeConverter implements Converter {
        @Override
        public void marshal(Object o, HierarchicalStreamWriter writer, MarshallingContext marshallingContext) {
            Encode encode = (Encode) o;
            for (EncodeConfig c : encode.EncodeList) {
                writer.startNode("EncodeConfig");
                writer.addAttribute("Stream", c.Stream);
                writer.addAttribute("Resolution", c.Resolution);
                writer.addAttribute("EncodeFormat", c.EncodeFormat);
                writer.addAttribute("BitRateControl", c.BitRateControl);
                writer.addAttribute("Initquant", c.Initquant);
                writer.addAttribute("BitRate", c.BitRate);
                writer.addAttribute("FrameRate", c.FrameRate);
                writer.endNode();
            }
            writer.startNode("AdvanceEncodeConfig");
            writer.addAttribute("EncodeProfile", encode.advance.EncodeProfile);
            writer.addAttribute("WDRMode", encode.advance.WDRMode);
            writer.addAttribute("WDRStartTime", encode.advance.WDRStartTime);
            writer.addAttribute("WDREndTime", encode.advance.WDREndTime);
            writer.addAttribute("DisablePrivateData", encode.advance.DisablePrivateData);
            writer.endNode();
        }

        @Override
        public Object unmarshal(HierarchicalStreamReader hierarchicalStreamReader, UnmarshallingContext unmarshallingContext) {
            return null;
        }

        @Override
        public boolean canConvert(Class aClass) {
            return aClass.equals(Encode.class);
        }
    }

    /**
     * Capture section settings. Each field holds the raw text of the same-named attribute and is
     * null when that attribute is absent or the field was never set.
     */
    public class Capture implements Cloneable {
        public String Brightness;
        public String Contrast;
        public String Saturation;
        public String Sharpness;
        public String DayNight;
        public String WhiteBalance;
        public String BackLight;
        public String Switch2A;
        public String BinningSkip;
        public String TVSystem;
        public String HFlip;
        public String VFlip;
        public String TNF;
        public String SNF;
        public String VSTAB;
        public String LDC;
        public String FD;
        public String IrcutMode;
        public String IrcutSensitivity;
        public String IrcutNightStartTime;
        public String IrcutNightEndTime;

        /**
         * A field-by-field copy is enough here because every field is a String.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * One entry of EncodeList. Nothing here checks that two entries have different Stream values,
     * so duplicates are kept and written as they are.
     */
    public class EncodeConfig implements Cloneable {
        public String Stream;
        public String Resolution;
        public String EncodeFormat;
        public String BitRateControl;
        public String Initquant;
        public String BitRate;
        public String FrameRate;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Values of the single AdvanceEncodeConfig node that follows all EncodeConfig entries.
     */
    public class AdvanceEncodeConfig implements Cloneable {
        public String EncodeProfile;
        public String WDRMode;
        public String WDRStartTime;
        public String WDREndTime;
        public String DisablePrivateData;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * EncodeList starts empty, so writing a fresh Encode produces only the AdvanceEncodeConfig
     * child.
     */
    public class Encode implements Cloneable {
        public List<EncodeConfig> EncodeList = new ArrayList<>();
        AdvanceEncodeConfig advance = new AdvanceEncodeConfig();

        /**
         * Builds a new list and clones every entry, so editing an entry in the copy leaves the
         * original's entry alone; a plain super.clone would share both the list and its entries.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            Encode encode = (Encode) super.clone();
            encode.EncodeList = new ArrayList<>();
            for (EncodeConfig c : EncodeList)
                encode.EncodeList.add((EncodeConfig) c.clone());
            encode.advance = (AdvanceEncodeConfig) advance.clone();
            return encode;
        }
    }

    /**
     * JPEG section. Framerate is spelled with a lowercase r both here and in its XML attribute,
     * unlike FrameRate in EncodeConfig.
     */
    public class JpegConfig implements Cloneable {
        public String Enable;
        public String Stream;
        public String Quality;
        public String Framerate;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Position and Format attributes of the TimeOverlay child node.
     */
    public class TimeOverlay implements Cloneable {
        public String PosX;
        public String PosY;
        public String Format;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Title holds plain text; encodeTitle and decodeTitle convert it to and from the hex form
     * stored in the XML.
     */
    public class TitleOverlay implements Cloneable {
        public String PosX;
        public String PosY;
        public String Title;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds the Enable and Transparency attributes plus two child sections. clone copies both
     * children so the copy can be edited on its own.
     */
    public class Overlay implements Cloneable {
        public String Enable;
        public String Transparency;
        public TimeOverlay timeOverlay = new TimeOverlay();
        public TitleOverlay titleOverlay = new TitleOverlay();


        @Override
        protected Object clone() throws CloneNotSupportedException {
            Overlay overlay = (Overlay) super.clone();
            overlay.timeOverlay = (TimeOverlay) timeOverlay.clone();
            overlay.titleOverlay = (TitleOverlay) titleOverlay.clone();
            return overlay;
        }
    }

    /**
     * Four mask areas, each given as position and size text, filled by unmarshal from the
     * MainStream child of Mask.
     */
    public class MainStream implements Cloneable {
        public String Area1PosX;
        public String Area1PosY;
        public String Area1Width;
        public String Area1Height;
        public String Area2PosX;
        public String Area2PosY;
        public String Area2Width;
        public String Area2Height;
        public String Area3PosX;
        public String Area3PosY;
        public String Area3Width;
        public String Area3Height;
        public String Area4PosX;
        public String Area4PosY;
        public String Area4Width;
        public String Area4Height;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Same layout as MainStream, filled from the SubStream child of Mask. The two are separate
     * classes, so code cannot handle them through one type.
     */
    public class SubStream implements Cloneable {
        public String Area1PosX;
        public String Area1PosY;
        public String Area1Width;
        public String Area1Height;
        public String Area2PosX;
        public String Area2PosY;
        public String Area2Width;
        public String Area2Height;
        public String Area3PosX;
        public String Area3PosY;
        public String Area3Width;
        public String Area3Height;
        public String Area4PosX;
        public String Area4PosY;
        public String Area4Width;
        public String Area4Height;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Its package-private fields hold the two stream masks; clone gives the copy its own
     * MainStream and SubStream.
     */
    public class Mask implements Cloneable {
        MainStream mainStream = new MainStream();
        SubStream subStream = new SubStream();

        @Override
        protected Object clone() throws CloneNotSupportedException {
            Mask mask = (Mask) super.clone();
            mask.mainStream = (MainStream) mainStream.clone();
            mask.subStream = (SubStream) subStream.clone();
            return mask;
        }
    }

}
