/*
 * Checks the rule WebSessionManager keeps for direct web addresses. canUseDirectUrl holds only
 * after updateCurrentSession has set up a session for the same user and patient context, and stops
 * holding once clearCurrentSession has run. The session objects are SessionFakes proxies
 * registered with the SessionManager singleton under ids of their own.
 */
package com.brivitra.patientengagement.core.mychartweb;

import static com.brivitra.patientengagement.core.session.SessionFakes.fake;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.core.session.UserContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WebSessionManagerTest {

    @Test
    public void aDirectAddressServesOnlyTheSessionAPageSetUpUntilItIsCleared() {
        Context context = RuntimeEnvironment.getApplication();
        // isFeatureAvailable answers true for any feature asked.
        IPEOrganization org = fake(IPEOrganization.class, "getIdentifier", "org-ws", "isFeatureAvailable", true);
        Patient own = fake(Patient.class, "getIdentifier", "p-ws-own");
        Patient child = fake(Patient.class, "getIdentifier", "p-ws-child");
        SessionUser user = fake(SessionUser.class, "getIdentifier", "u-ws", "getPatient", own);
        UserContext userContext = SessionManager.get().getContext(org, user);
        // Registering own and child gives two distinct patient contexts to compare.
        SessionManager.get().updatePatients(org, user, Arrays.asList(own, child));
        PatientContext ownContext = SessionManager.get().getContext(org, user, own);
        PatientContext childContext = SessionManager.get().getContext(org, user, child);

        // Before any session is set up, no direct address is allowed.
        assertFalse(WebSessionManager.canUseDirectUrl(userContext, ownContext, null, false));

        WebSessionManager.updateCurrentSession(context, userContext, ownContext, null);
        assertTrue(WebSessionManager.canUseDirectUrl(userContext, ownContext, null, false));
        // A session set up for own does not cover child, and true as the last argument refuses
        // even the matching context.
        assertFalse(WebSessionManager.canUseDirectUrl(userContext, childContext, null, false));
        assertFalse(WebSessionManager.canUseDirectUrl(userContext, ownContext, null, true));

        // A one-element array lets the lambda write its result back.
        boolean[] cleared = {false};
        WebSessionManager.clearCurrentSession(context);
        // The listener is added after the clear is queued and receives the queue's success flag.
        WebSessionManager.addWebSessionQueueCompleteListener(true, success -> cleared[0] = success);
        // Idling the main looper lets the queued clear complete and the listener run.
        ShadowLooper.idleMainLooper();
        assertTrue(cleared[0]);
        assertFalse(WebSessionManager.canUseDirectUrl(userContext, ownContext, null, false));
    }
}
