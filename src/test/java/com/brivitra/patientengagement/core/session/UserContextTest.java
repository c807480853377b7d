/*
 * Checks that contexts from the SessionManager singleton return the objects they were given, and
 * derive the person list and proxy flags from them. The session objects are SessionFakes proxies
 * whose equals is identity, so lookups match only the same instances. Each test uses its own
 * organization and user ids because the singleton is shared.
 */
package com.brivitra.patientengagement.core.session;

import static com.brivitra.patientengagement.core.session.SessionFakes.fake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class UserContextTest {
    @Test
    public void contextsLookUpWhatTheSessionRecorded() {
        IPEOrganization org = fake(IPEOrganization.class, "getIdentifier", "org-1");
        Patient own = fake(Patient.class, "getIdentifier", "p-own");
        SessionUser user = fake(SessionUser.class, "getIdentifier", "u-1", "getPatient", own);
        Patient child = fake(Patient.class, "getIdentifier", "p-child");

        // The user context is taken before updatePatients, yet getPersonList below still reflects
        // the later update.
        UserContext userContext = SessionManager.get().getContext(org, user);
        SessionManager.get().updatePatients(org, user, Arrays.asList(own, child));
        PatientContext childContext = SessionManager.get().getContext(org, user, child);

        assertSame(user, userContext.getUser());
        assertSame(child, childContext.getPatient());
        // The child is not the user's own patient, so its context is a proxy one.
        assertTrue(childContext.isPatientProxy());
        assertEquals("org-1", SessionManager.get().getContext().getOrganization().getIdentifier());
        // the user has a record of their own, so the list holds just the patients
        assertEquals(Arrays.asList(own, child), userContext.getPersonList());
        // A user acting for at least one other patient has proxy subjects.
        assertTrue(userContext.hasProxySubjects());
    }

    @Test
    public void aUserWithNoRecordIsListedUnlessRestrictedToProxySubjects() {
        IPEOrganization org = fake(IPEOrganization.class, "getIdentifier", "org-2");
        // This user's getPatient answers null, so it has no record of its own.
        SessionUser proxy = fake(SessionUser.class, "getIdentifier", "u-2");
        SessionUser restricted = fake(SessionUser.class, "getIdentifier", "u-3", "isRestrictedToProxySubjectAccess", true);
        Patient child = fake(Patient.class, "getIdentifier", "p-2");

        UserContext proxyContext = SessionManager.get().getContext(org, proxy);
        SessionManager.get().updatePatients(org, proxy, Collections.singletonList(child));
        UserContext restrictedContext = SessionManager.get().getContext(org, restricted);
        SessionManager.get().updatePatients(org, restricted, Collections.singletonList(child));

        // The user without a record is listed first, then the patient.
        assertEquals(Arrays.asList(proxy, child), proxyContext.getPersonList());
        assertEquals(Collections.singletonList(child), restrictedContext.getPersonList());
        // Although restricted has a patient, it reports no proxy subjects.
        assertFalse(restrictedContext.hasProxySubjects());
    }
}
