/*
 * Checks two XML-backed models that also travel in parcels: attachment settings read from server
 * XML, and a password-reset answer whose status code maps to an enum. A helper places a pull
 * parser on a named start tag before each parseXml call. The MIME type map is filled first,
 * because the extension checks compare MIME types rather than extension text.
 */
package epic.mychart.android.library.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.util.Xml;

import epic.mychart.android.library.accountsettings.PasswordResetResponse;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMimeTypeMap;
import org.robolectric.Shadows;
import org.xmlpull.v1.XmlPullParser;

import android.webkit.MimeTypeMap;

@RunWith(RobolectricTestRunner.class)
public class AttachmentSettingsTest {

    /**
     * Steps event by event until it reaches a start tag with the given name. The type check comes
     * first, so getName() is only compared on start tags. The tag must be present, since the loop
     * has no other exit.
     */
    private static XmlPullParser parserAt(String xml, String tag) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        while (!(parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(tag))) {
            parser.next();
        }
        return parser;
    }

    @Test
    public void readsTheMessageAttachmentSettings() throws Exception {
        // Registers every extension the checks rely on. jpg and jpeg share image/jpeg, and 3gp and
        // 3gpp share video/3gpp.
        ShadowMimeTypeMap mimes = Shadows.shadowOf(MimeTypeMap.getSingleton());
        mimes.addExtensionMimeTypeMapping("jpg", "image/jpeg");
        mimes.addExtensionMimeTypeMapping("jpeg", "image/jpeg");
        mimes.addExtensionMimeTypeMapping("png", "image/png");
        mimes.addExtensionMimeTypeMapping("3gp", "video/3gpp");
        mimes.addExtensionMimeTypeMapping("3gpp", "video/3gpp");

        AttachmentSettings settings = new AttachmentSettings();
        settings.parseXml(parserAt("<Settings><MaximumAllowed>3</MaximumAllowed>"
                + "<MaximumImageSize>oops</MaximumImageSize><MaximumVideoSize>900</MaximumVideoSize>"
                + "<AllowedImageExtensions><string>JPEG</string></AllowedImageExtensions>"
                + "<AllowedVideoExtensions><string>3GP</string></AllowedVideoExtensions></Settings>", "Settings"), "Settings");

        assertEquals(3, settings.getMaximumAllowed());
        // A non-numeric size such as "oops" reads as 0 and does not fail the parse.
        assertEquals(0, settings.getMaximumImageSize());
        assertEquals(900, settings.getMaximumVideoSize());
        // Extensions match by MIME type, so "jpg" passes where "JPEG" is allowed.
        assertTrue(settings.isImageExtensionAllowed("jpg"));
        assertFalse(settings.isImageExtensionAllowed("png"));
        // 3GPP is allowed whenever 3GP is.
        assertEquals(2, settings.getVideoExtensions().size());
        assertTrue(settings.isVideoExtensionAllowed("3gpp"));
    }

    @Test
    public void passwordResetStatusSurvivesTheParcelAndUnknownCodesAreUnknown() throws Exception {
        PasswordResetResponse response = new PasswordResetResponse();
        response.parseXml(parserAt("<R><PasswordStatus>3</PasswordStatus><MinPasswordLength>8</MinPasswordLength>"
                + "<MaxPasswordLength>20</MaxPasswordLength></R>", "R"), "R");

        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PasswordResetResponse copy = PasswordResetResponse.CREATOR.createFromParcel(parcel);
        // Recycled only after the copy is read, because recycling releases the parcel's data.
        parcel.recycle();

        // Status code 3 maps to the incorrect-length error, and the length limits 8 and 20 survive
        // the parcel.
        assertEquals(PasswordResetResponse.PasswordStatus.PasswordStatusErrorIncorrectLength, copy.getPasswordStatus());
        assertEquals(8, copy.getMinPasswordLength());
        assertEquals(20, copy.getMaxPasswordLength());
        // Code 11 has no matching status and maps to the unknown one.
        assertEquals(PasswordResetResponse.PasswordStatus.PasswordStatusUnknown, PasswordResetResponse.PasswordStatus.getEnum(11));
    }
}
