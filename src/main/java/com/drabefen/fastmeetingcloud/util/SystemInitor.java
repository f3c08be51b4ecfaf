/*
 * Holds one process-wide map of configuration values, filled by walking a pull parser over
 * conf.xml. initor must run before getValue is useful: until then, or for a name the file lacks,
 * getValue returns an empty string.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The meeting module's configuration from res/xml/conf.xml: each {@code <param name="..."
 * value="..."/>} element becomes a named value.
 */
public class SystemInitor {
    private static final SystemInitor instance = new SystemInitor();
    /**
     * Keyed by each param's name attribute. A name repeated in the file keeps its last value.
     */
    private final Map<String, String> values = new HashMap<>();

    private SystemInitor() {
    }

    public static SystemInitor getInstance() {
        return instance;
    }

    public void initor(XmlResourceParser parser) {
        try {
            int eventType = parser.getEventType();
            // Walks every event to the end and picks only param start tags. A read error stops the
            // walk but keeps the values read so far.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && "param".equals(parser.getName())) {
                    values.put(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            LogUtil.e("SystemInitor", "conf.xml unreadable", e);
        } finally {
            // The parser is closed whatever happens, so the caller must not use it afterwards.
            parser.close();
        }
    }

    /**
     * The configured value, or "" when conf.xml has none.
     */
    public String getValue(String name) {
        String value = values.get(name);
        return value == null ? "" : value;
    }
}
