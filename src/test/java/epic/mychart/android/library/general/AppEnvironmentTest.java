/*
 * Checks the signed-in user's state. A user parsed from server JSON is set as current, and static
 * lookups then report its token, the services its feature bit mask enables and the patient it acts
 * for. Selecting a patient changes the current patient and person, and an out-of-range index is
 * ignored. With no current user, each lookup shown returns null, -1 or false.
 */
package epic.mychart.android.library.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2019;
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppEnvironmentTest {

    /**
     * The feature field is a bit mask: (1 << 1) | (1 << 4) = 2 | 16 = 18, so only bits 1 and 4 are
     * set. The service checks below expect these bits to cover HomePage and MO_MEDICATIONS but not
     * SCREENINGS.
     */
    private static final String USER = "{\"AccountID\":\"wpr-1\",\"Username\":\"jdoe\",\"IsPatient\":true,"
            + "\"Token\":\"t-1\",\"Name\":\"Jane\",\"Available2019Features\":" + ((1L << 1) | (1L << 4)) + "}";

    @After
    public void signOut() {
        // Clears the static current user so the no-user test passes whatever order the tests run
        // in.
        AppEnvironment.setCurrentUser(null);
    }

    @Test
    public void theSignedInUserActsForTheSelectedPatientWithTheServersServices() {
        Gson gson = GsonUtil.getGson(AppEnvironment.class);
        AppEnvironment user = gson.fromJson(USER, AppEnvironment.class);
        // A patient user is the first of their own patients (as the login step copies them).
        MyChartPatient self = gson.fromJson(gson.toJson(user), MyChartPatient.class);
        MyChartPatient child = gson.fromJson("{\"AccountID\":\"wpr-2\",\"Name\":\"Sam\"}", MyChartPatient.class);
        // Self must be added first. The current patient starts at index 0, which the identifier
        // check below reads as wpr-1.
        user.getPatientData().add(self);
        user.getPatientData().add(child);
        AppEnvironment.setCurrentUser(user);

        assertTrue(user.isLoggedIn());
        assertEquals("t-1", user.getToken(TokenType.MyChart));
        assertTrue(AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.HomePage));
        assertTrue(AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.MO_MEDICATIONS));
        assertFalse(AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.SCREENINGS));

        assertEquals("wpr-1", AppEnvironment.getCurrentPatient().getIdentifier());
        // The first argument is null; only the index decides the selection here.
        user.selectPatient(null, 1);
        assertSame(child, AppEnvironment.getCurrentPatient());
        // An index with no patient leaves the selection where it was.
        user.selectPatient(null, 5);
        assertEquals(1, AppEnvironment.getCurrentPatientIndex());
        assertSame(child, AppEnvironment.getCurrentPerson());
    }

    @Test
    public void withNoOneSignedInNothingIsAvailable() {
        assertNull(AppEnvironment.getCurrentPatient());
        assertNull(AppEnvironment.getCurrentPerson());
        assertEquals(-1, AppEnvironment.getCurrentPatientIndex());
        assertFalse(AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.HomePage));
        assertNull(AppEnvironment.getPatientContext());
    }
}
