package epic.mychart.android.library.utilities;

import android.text.Html;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.custominterfaces.XmlParseable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for reading the server's XML responses with a pull parser.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    /**
     * The name of the element the parser stands on, as written (with any prefix); "" where none.
     */
    @NonNull
    public static String getElementName(XmlPullParser parser) {
        String name = parser.getName();
        return name == null ? "" : name;
    }

    @NonNull
    public static String getTagName(XmlPullParser parser) {
        return getElementName(parser);
    }

    /**
     * The element's name without its namespace prefix ("a:Name" gives "Name").
     */
    @NonNull
    public static String getElementNameWithoutNamespace(XmlPullParser parser) {
        String name = getElementName(parser);
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    @NonNull
    public static String getLocalName(XmlPullParser parser) {
        return getElementNameWithoutNamespace(parser);
    }

    /**
     * Whether the event still lies inside the element [tag]: neither the document's end nor the
     * element's own end tag.
     */
    public static boolean isWithinTag(XmlPullParser parser, int eventType, String tag) {
        if (eventType == XmlPullParser.END_DOCUMENT) {
            return false;
        }
        return !(eventType == XmlPullParser.END_TAG && getElementNameWithoutNamespace(parser).equalsIgnoreCase(tag));
    }

    public static boolean isWithinElement(XmlPullParser parser, int eventType, String tag) {
        return isWithinTag(parser, eventType, tag);
    }

    /**
     * Reads a list element whose children each hold one string: the parser stands on the list's
     * start tag [tag]; each child's text is added to [list], and the parser is left on the list's
     * end tag.
     */
    @SuppressWarnings("unchecked")
    public static void readStringList(XmlPullParser parser, int eventType, List list, String tag)
            throws IOException, XmlPullParserException {
        eventType = parser.next();
        while (isWithinTag(parser, eventType, tag)) {
            if (eventType == XmlPullParser.START_TAG) {
                list.add(parser.nextText().trim());
            }
            eventType = parser.next();
        }
    }

    /**
     * Reads the model [modelClass] (an XmlParseable with a no-argument constructor) from the first
     * element [tag] of the XML text; null when the text holds no such element or can't be read.
     */
    @Nullable
    public static Object parseObject(@Nullable String text, String tag, Class<?> modelClass) {
        if (text == null) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(text));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && getElementNameWithoutNamespace(parser).equalsIgnoreCase(tag)) {
                    XmlParseable model = (XmlParseable) modelClass.getDeclaredConstructor().newInstance();
                    model.parseXml(parser, tag);
                    return model;
                }
                eventType = parser.next();
            }
        } catch (IOException | XmlPullParserException | ReflectiveOperationException e) {
            return null;
        }
        return null;
    }

    /**
     * Reads a list element of key-value pairs into [map]: the parser stands on the list's start
     * tag [arrayTag]; each child holds the pair as the elements [keyTag] and [valueTag] (a pair
     * without a key is skipped, a missing value reads as ""). The parser is left on the list's end
     * tag.
     */
    @SuppressWarnings("unchecked")
    public static void parseKeyValueArray(String arrayTag, String keyTag, String valueTag, XmlPullParser parser, Map map)
            throws IOException, XmlPullParserException {
        int eventType = parser.next();
        while (isWithinTag(parser, eventType, arrayTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String pairTag = getElementNameWithoutNamespace(parser);
                String key = null;
                String value = "";
                eventType = parser.next();
                while (isWithinTag(parser, eventType, pairTag)) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String name = getElementNameWithoutNamespace(parser);
                        if (name.equalsIgnoreCase(keyTag)) {
                            key = parser.nextText().trim();
                        } else if (name.equalsIgnoreCase(valueTag)) {
                            value = parser.nextText();
                        }
                    }
                    eventType = parser.next();
                }
                if (key != null && !key.isEmpty()) {
                    map.put(key, value);
                }
            }
            eventType = parser.next();
        }
    }

    /** The items that parseList read, in the order of the document. */
    public static class ParsedList<T> {
        private final List<T> items = new ArrayList<>();

        public List<T> getItems() {
            return items;
        }
    }

    /**
     * Reads a list element of models: the parser stands on the list's start tag [listTag]; each
     * child element [itemTag] is read into a new [modelClass] (an XmlParseable with a no-argument
     * constructor). The parser is left on the list's end tag.
     */
    public static <T extends XmlParseable> ParsedList<T> parseList(XmlPullParser parser, String itemTag, String listTag, Class<T> modelClass)
            throws IOException, XmlPullParserException {
        ParsedList<T> result = new ParsedList<>();
        int eventType = parser.next();
        while (isWithinTag(parser, eventType, listTag)) {
            if (eventType == XmlPullParser.START_TAG && getElementNameWithoutNamespace(parser).equalsIgnoreCase(itemTag)) {
                try {
                    T item = modelClass.getDeclaredConstructor().newInstance();
                    item.parseXml(parser, itemTag);
                    result.items.add(item);
                } catch (ReflectiveOperationException e) {
                    throw new XmlPullParserException("Cannot create " + modelClass.getName());
                }
            }
            eventType = parser.next();
        }
        return result;
    }

    /**
     * Reads an element whose children each hold one string into a map of the child's name to its
     * text: the parser stands on the element's start tag [tag] and is left on its end tag.
     */
    public static Map<String, String> readStringMap(XmlPullParser parser, String tag)
            throws IOException, XmlPullParserException {
        Map<String, String> map = new HashMap<>();
        int eventType = parser.next();
        while (isWithinTag(parser, eventType, tag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String key = getElementNameWithoutNamespace(parser);
                map.put(key, parser.nextText());
            }
            eventType = parser.next();
        }
        return map;
    }

    /**
     * A server text with its HTML character references (&amp;amp;, &amp;#39;, ...) turned back into
     * characters; with [trim], without the blanks around it. Null stays null.
     */
    public static String decodeText(String text, boolean trim) {
        if (text == null) {
            return null;
        }
        String decoded = Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY).toString();
        return trim ? decoded.trim() : decoded;
    }
}
