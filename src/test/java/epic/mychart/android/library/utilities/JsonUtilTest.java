package epic.mychart.android.library.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import epic.mychart.android.library.healthsummary.Immunization;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    @Test
    public void readsTheNamedElementOfAResponseIntoItsModel() {
        Immunization immunization = (Immunization) JsonUtil.parseObject(
                "<GetImmunizationsResponse xmlns=\"urn:test\"><a:Immunization xmlns:a=\"urn:test\"><ImmID>7</ImmID>"
                        + "<Name>Measles</Name></a:Immunization></GetImmunizationsResponse>",
                "Immunization", Immunization.class);

        assertEquals("7", immunization.getImmunizationId());
        assertEquals("Measles", immunization.getName());
    }

    @Test
    public void givesNothingForAResponseWithoutTheElementOrNotXml() {
        assertNull(JsonUtil.parseObject("<GetImmunizationsResponse/>", "Immunization", Immunization.class));
        assertNull(JsonUtil.parseObject("Service Unavailable", "Immunization", Immunization.class));
        assertNull(JsonUtil.parseObject(null, "Immunization", Immunization.class));
    }
}
