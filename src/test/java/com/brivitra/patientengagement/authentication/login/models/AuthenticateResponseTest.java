/*
 * Checks Gson reading of an AuthenticateResponse. One answer yields both the login status and the
 * server data, and an answer without Status throws NullPointerException during parsing.
 */
package com.brivitra.patientengagement.authentication.login.models;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.brivitra.patientengagement.authentication.login.utilities.LoginStatus;
import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthenticateResponseTest {

    /**
     * Parsing uses the Gson that GsonUtil gives for AuthenticateResponse, so the tests depend on
     * how it maps the string fields to enums.
     */
    private final Gson gson = GsonUtil.getGson(AuthenticateResponse.class);

    @Test
    public void readsTheStatusAndTheServersDemandsFromOneAnswer() {
        AuthenticateResponse response = gson.fromJson(
                "{\"Status\":\"3\",\"IsReadOnlyServer\":true,\"ShowTermsConditions\":\"1\"}", AuthenticateResponse.class);

        // Status arrives as the string "3" and is expected to map to PasswordExpired.
        // ShowTermsConditions "1" maps to TermsStatus.Show.
        assertSame(LoginStatus.PasswordExpired, response.getLoginStatus());
        assertTrue(response.getServerData().getReadOnlyServer());
        assertSame(TermsStatus.Show, response.getServerData().getShowTerms());
    }

    @Test
    public void anAnswerWithoutAStatusIsRefused() {
        // The NullPointerException comes from fromJson itself, so a missing Status never yields a
        // response object.
        assertThrows(NullPointerException.class,
                () -> gson.fromJson("{\"IsReadOnlyServer\":false}", AuthenticateResponse.class));
    }
}
