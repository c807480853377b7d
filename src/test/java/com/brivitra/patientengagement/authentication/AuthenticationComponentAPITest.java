/*
 * Checks signing in with a restricted access token through AuthenticationComponentAPI. Before each
 * test, a proxy application component is registered and a token is stored for ORG1; after each
 * test, the component is unregistered. The callback records into one-element arrays that the test
 * reads afterwards. A sign-in for ORG1 fails on transport and keeps the token. A sign-in for ORG2
 * answers at once with no error, and removing the token leaves none.
 */
package com.brivitra.patientengagement.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessTokenStore;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.RestrictedAccessTokenType;
import com.brivitra.patientengagement.core.session.PatientContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Signing in with a restricted access token kept on the device, and its removal.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationComponentAPITest {

    private static final RestrictedAccessTokenType TYPE = RestrictedAccessTokenType.PreloginCovidStatus;

    private final AuthenticationComponentAPI api = new AuthenticationComponentAPI();
    private Context context;
    /**
     * One-element arrays let the anonymous callback record a result, since it can't assign the
     * test method's locals.
     */
    private final String[] error = new String[1];
    private final boolean[] answered = new boolean[1];

    private final IAuthenticationComponentAPI.LoginCallback callback = new IAuthenticationComponentAPI.LoginCallback() {
        @Override
        public void onLogin(PatientContext patientContext) {
            // Marks that an answer arrived, leaving error[0] null.
            answered[0] = true;
        }

        @Override
        public void onError(String errorMessage) {
            answered[0] = true;
            error[0] = errorMessage;
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestComponents.registerApplication(context);
        // The token is stored for ORG1 only, which gives the tests both a present and an absent
        // organization.
        RestrictedAccessTokenStore.saveToken(context, TYPE, "token-1", "user-1", "ORG1");
    }

    @After
    public void tearDown() {
        // No application component again for the other tests.
        TestComponents.unregisterApplication();
    }

    @Test
    public void aTransportFailureKeepsTheTokenAndReportsAServerError() throws InterruptedException {
        assertTrue(api.hasRestrictedAccessToken(TYPE, "ORG1"));

        // The phonebook entry proxy gives no server address, so this sign-in is expected to fail
        // on transport.
        api.loginWithRestrictedAccessToken(context, TYPE, TestComponents.phonebookEntry("ORG1", "Test Clinic"), null, callback);

        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
        // a callback posted from another thread can run. The loop stops early once answered.
        for (int i = 0; i < 500 && !answered[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no answer came, error[0] stays null and this assertion fails.
        assertEquals(context.getString(R.string.wp_generic_failed_servererror), error[0]);
        assertTrue(api.hasRestrictedAccessToken(TYPE, "ORG1"));
        // The failed sign-in must leave no restricted-access session open.
        assertFalse(api.hasCurrentRestrictedAccessSession());
    }

    @Test
    public void aTokenOfAnotherOrganizationIsNotUsedAndARemovedTokenIsGone() {
        assertFalse(api.hasRestrictedAccessToken(TYPE, "ORG2"));

        api.loginWithRestrictedAccessToken(context, TYPE, TestComponents.phonebookEntry("ORG2", "Other Clinic"), null, callback);

        // The answer comes synchronously, so no looper idling is needed before this check.
        assertTrue(answered[0]);
        assertNull(error[0]);
        api.removeRestrictedAccessTokenFromDevice(TYPE);
        // After removal, the check passes a null organization.
        assertFalse(api.hasRestrictedAccessToken(TYPE, null));
        assertNull(api.getRestrictedAccessToken(TYPE));
    }
}
