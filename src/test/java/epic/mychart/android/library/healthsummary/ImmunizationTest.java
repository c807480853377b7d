/*
 * Parses one immunization from XML, then writes it to a parcel and reads it back, checking that
 * the ID, name and both dates survive each step.
 */
package epic.mychart.android.library.healthsummary;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.util.Xml;

import java.io.StringReader;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ImmunizationTest {

    @Test
    public void readsTheServersImmunizationAndKeepsItThroughTheParcel() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<Immunization><ImmID>42</ImmID><Name>Tetanus</Name>"
                + "<Dates><dateTime>2024-03-05T14:30:00-05:00</dateTime><dateTime>2025-01-02T08:00:00Z</dateTime></Dates>"
                + "</Immunization>"));
        // Moves from the start of the document onto the Immunization start tag, where parseXml
        // expects to begin.
        parser.next();

        Immunization immunization = new Immunization();
        immunization.parseXml(parser, "Immunization");

        assertEquals("42", immunization.getImmunizationId());
        assertEquals("Tetanus", immunization.getName());
        assertEquals(2, immunization.getDates().size());
        // The -05:00 offset is applied: 14:30 local time is 19:30 UTC, which gives the expected
        // millisecond value.
        assertEquals(1709667000000L, ((Date) immunization.getDates().get(0)).getTime());

        Parcel parcel = Parcel.obtain();
        immunization.writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the first written byte.
        parcel.setDataPosition(0);
        Immunization copy = Immunization.CREATOR.createFromParcel(parcel);
        assertEquals("42", copy.getImmunizationId());
        assertEquals("Tetanus", copy.getName());
        assertEquals(immunization.getDates(), copy.getDates());
    }
}
