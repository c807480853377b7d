/*
 * Checks that NetworkClient form-encodes a query: a space becomes +, and &, comma, % and = are
 * percent-escaped so they can't split or join fields.
 */
package app.common.util;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {

    @Test
    public void formValuesWithSeparatorsReachTheServerAsTheirOwnFields() throws Exception {
        // Insertion order, reason then mrn, fixes the order of the pairs in the expected string.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("reason", "Cough & fever, 100% = bad");
        form.put("mrn", "1234");

        assertEquals("reason=Cough+%26+fever%2C+100%25+%3D+bad&mrn=1234", new NetworkClient().buildQueryString(form));
    }
}
