package epic.mychart.android.library.custominterfaces;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A model read from an XML response: it reads its element, from the parser standing on its start
 * tag [startTag] up to the matching end tag.
 */
public interface XmlParseable {
    void parseXml(XmlPullParser parser, String startTag) throws XmlPullParserException, IOException;
}
