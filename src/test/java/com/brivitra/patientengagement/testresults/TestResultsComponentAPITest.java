/*
 * Checks that the test results widget of a workflow step grants access, and returns a web view
 * fragment, once a real test results component is registered and the stay carries the bedside test
 * results feature. Access is refused for a stay without that feature and for a context built
 * outside the test helper. The registry is shared across tests and a registration stays in place,
 * so tearDown replaces this one when the test ends.
 */
package com.brivitra.patientengagement.testresults;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivitra.patientengagement.authentication.TestComponents;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.workflowstep.models.WorkflowStepWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // The widget type holds no component of its own, so its answers depend on what is
        // registered under this key at the moment it is asked.
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.TestResults, new TestResultsComponentAPI());
        WorkflowStepWidget.WidgetType widget = WorkflowStepWidget.WidgetType.TestResultsWidget;

        // The stay has organization ORG1 and the bedside test results feature; the third argument,
        // null here, is the security point name the other tests pass.
        EncounterContext stay = TestComponents.stay("ORG1", SupportedFeature.BDSD_MO_TEST_RESULTS, null);
        assertTrue(widget.hasSecurity(stay));
        assertTrue(widget.getLaunchFragment(stay, RuntimeEnvironment.getApplication(), "Results") instanceof MyChartWebViewFragment);

        // The same helper without the feature is refused, so the feature and not the organization
        // alone decides access.
        assertFalse(widget.hasSecurity(TestComponents.stay("ORG2", null, null)));
        // A BedsideContext built directly rather than through TestComponents; the widget refuses
        // it and answers with null, not an exception, for the fragment.
        EncounterContext noSession = new com.brivitra.patientengagement.core.session.BedsideContext("ORG3", "u", "p", "e");
        assertFalse(widget.hasSecurity(noSession));
        assertNull(widget.getLaunchFragment(noSession, RuntimeEnvironment.getApplication(), "Results"));
    }
}
