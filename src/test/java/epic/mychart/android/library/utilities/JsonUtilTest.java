package epic.mychart.android.library.utilities;

import static org.junit.Assert.assertEquals;

import android.util.Xml;

import java.io.StringReader;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    @Test
    public void parseKeyValueArray_readsThePairsAndStopsAtTheListsEnd() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<Server><ArrayOfOptions>"
                + "<Option><key>USENEWHOMEPAGE</key><value>1</value></Option>"
                + "<Option><value>orphan</value></Option>"
                + "<Option><key>DEFAULTCOLOR</key></Option>"
                + "</ArrayOfOptions><name>After</name></Server>"));
        while (!(parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("ArrayOfOptions"))) {
            parser.next();
        }
        HashMap<String, String> settings = new HashMap<>();

        JsonUtil.parseKeyValueArray("ArrayOfOptions", "key", "value", parser, settings);

        assertEquals(2, settings.size());
        assertEquals("1", settings.get("USENEWHOMEPAGE"));
        assertEquals("", settings.get("DEFAULTCOLOR"));
        assertEquals(XmlPullParser.END_TAG, parser.getEventType());
        assertEquals("ArrayOfOptions", parser.getName());
        parser.next();
        assertEquals("name", parser.getName());
    }
}
