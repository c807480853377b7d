package com.brivitra.patientengagement.testresults;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.workflowstep.models.WorkflowStepWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/**
 * The bedside workflow step's test results widget, with the test results component registered as
 * the library registers it: it opens the stay's results page where the organization's server has
 * bedside test results.
 */
@RunWith(RobolectricTestRunner.class)
public class TestResultsComponentAPITest {

    @After
    public void tearDown() {
        // No test results component again for the other tests.
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.TestResults, new Object());
    }

    @Test
    public void theWidgetOpensTheStaysResultsWhereTheServerHasThem() {
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.TestResults, new TestResultsComponentAPI());
        WorkflowStepWidget.WidgetType widget = WorkflowStepWidget.WidgetType.TestResultsWidget;

        EncounterContext stay = stay("ORG1", true);
        assertTrue(widget.hasSecurity(stay));
        assertTrue(widget.getLaunchFragment(stay, RuntimeEnvironment.getApplication(), "Results") instanceof MyChartWebViewFragment);

        assertFalse(widget.hasSecurity(stay("ORG2", false)));
        EncounterContext noSession = new com.brivitra.patientengagement.core.session.BedsideContext("ORG3", "u", "p", "e");
        assertFalse(widget.hasSecurity(noSession));
        assertNull(widget.getLaunchFragment(noSession, RuntimeEnvironment.getApplication(), "Results"));
    }

    private static EncounterContext stay(String orgId, boolean serverHasBedsideResults) {
        IPEOrganization organization = proxy(IPEOrganization.class, orgId, serverHasBedsideResults);
        return SessionManager.get().getContext(organization, proxy(SessionUser.class, orgId + "-user", false),
                proxy(Patient.class, orgId + "-patient", false), proxy(Encounter.class, orgId + "-stay", false));
    }

    /**
     * A session object with an identifier; an organization answers only BDSD_MO_TEST_RESULTS as
     * available, as asked.
     */
    private static <T> T proxy(Class<T> type, String identifier, boolean bedsideResults) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            switch (method.getName()) {
                case "getIdentifier":
                case "getUniversalIdentifier":
                    return identifier;
                case "isFeatureAvailable":
                    return bedsideResults && args[0] == SupportedFeature.BDSD_MO_TEST_RESULTS;
                case "hasSecurityPoint":
                    return false;
                case "equals":
                    return self == args[0];
                case "hashCode":
                    return System.identityHashCode(self);
                default:
                    return method.getReturnType() == boolean.class ? (Object) false : null;
            }
        }));
    }
}
