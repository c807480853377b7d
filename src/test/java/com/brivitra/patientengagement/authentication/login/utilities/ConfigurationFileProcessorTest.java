/*
 * Checks that ConfigurationFileProcessor parses login configuration XML into a
 * LoginConfigurationFile: banner texts per language, the warning flag, the feature list, absent
 * sections, and the raw text kept for caching. Malformed input gives null instead of throwing.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile;
import com.brivitra.patientengagement.authentication.login.models.configparser.Feature;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationFileProcessorTest {
    /**
     * Feeds the string as UTF-8 bytes, the encoding an XML declaration defaults to, with a null
     * second argument.
     */
    private static LoginConfigurationFile parse(String xml) {
        return new ConfigurationFileProcessor().getResponse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), null);
    }

    @Test
    public void readsTheBannerAndTheFeaturesOfTheLoginPage() {
        LoginConfigurationFile file = parse("<?xml version=\"1.0\"?>\n<LoginConfiguration>\n"
                + "<InfoBanner><ShortText><Text Language=\"en\">Down tonight</Text><Text Language=\"es\">Cerrado</Text></ShortText>"
                + "<IsWarningBanner>TRUE</IsWarningBanner></InfoBanner>\n"
                + "<Features><Feature><Name><Text Language=\"en\">Sign up</Text></Name><Uri>epichttp://signup</Uri></Feature></Features>\n"
                + "</LoginConfiguration>");

        // The flag is written in upper case as TRUE and still reads as true.
        assertTrue(file.getInfoBanner().isWarningBanner());
        // A regional tag finds the base language text: es-US has no entry of its own and resolves
        // to the es entry, Cerrado.
        assertEquals("Cerrado", file.getInfoBanner().getShortText().getString("es-US"));
        Feature feature = file.getFeatures().getFeatures().get(0);
        assertEquals("Sign up", feature.getName().getString("en"));
        assertEquals("epichttp://signup", feature.getUri());
        // A document without a LoginMethods element leaves that section null rather than empty.
        assertNull(file.getLoginMethods());
        // The cache string keeps the document text, starting from its XML declaration.
        assertTrue(file.getCacheString().startsWith("<?xml"));
    }

    // A config written with each attribute on its own line still shows the banner in the member's language.
    @Test
    public void readsTextsWhoseAttributesSitOnTheirOwnLines() {
        // A newline sits between each Text tag name and its Language attribute.
        LoginConfigurationFile file = parse("<?xml version=\"1.0\"?>\n<LoginConfiguration>\n<InfoBanner>\n<ShortText>\n"
                + "<Text\nLanguage=\"en\">Down tonight</Text>\n"
                + "<Text\nLanguage=\"es\">Cerrado</Text>\n"
                + "</ShortText>\n</InfoBanner>\n</LoginConfiguration>\n");

        assertEquals("Down tonight", file.getInfoBanner().getShortText().getString("en"));
        assertEquals("Cerrado", file.getInfoBanner().getShortText().getString("es"));
    }

    @Test
    public void malformedXmlGivesNoFile() {
        // InfoBanner is never closed.
        assertNull(parse("<LoginConfiguration><InfoBanner></LoginConfiguration>"));
    }
}
