/*
 * Exercises WorkflowStepWidget from two sides. The first is parsing a current workflow step
 * response with the project's Gson setup, whose descriptor strings map to widget types. The second
 * is the widget types' access and launch checks, which consult the component registered in the
 * shared ComponentRegistry. The local Medications class returns one fixed access result for every
 * check and one fixed fragment, so each assertion shows the widget passing the component's answer
 * through. Registrations made here are left in the registry after the test.
 */
package com.brivitra.patientengagement.workflowstep.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMedicationsComponentAPI;
import com.brivitra.patientengagement.core.session.BedsideContext;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkflowStepWidgetTest {

    /** The medications component as a hospital stay's encounter sees it. */
    private static final class Medications implements IMedicationsComponentAPI {
        /**
         * One fragment per instance, so the launch check can compare by identity.
         */
        final Fragment fragment = new Fragment();
        /**
         * Returned unchanged by both access checks, encounter-specific and outpatient, whatever
         * context is passed in.
         */
        final ComponentAccessResult access;

        Medications(ComponentAccessResult access) {
            this.access = access;
        }

        @Override
        public Fragment getEncounterSpecificMedicationsParentFragment(EncounterContext encounterContext, String chaseEndpoint) {
            // Ignores both arguments and always hands back the same fragment.
            return fragment;
        }

        @Override
        public ComponentAccessResult hasAccessForEncounterSpecificMedications(EncounterContext encounterContext) {
            return access;
        }

        @Override
        public ComponentAccessResult hasAccessForOutpatientMedications(PatientContext patientContext) {
            return access;
        }
    }

    @Test
    public void readsTheWidgetsOfTheCurrentStep() {
        // Three widgets: the first with new-data text, the second with an exact descriptor, the
        // third with the same descriptor in lower case.
        GetCurrentWorkflowStepResponse response = GsonUtil.getGson().fromJson("{\"CurrentWorkflowStepDetails\":{\"WorkflowStepWidgets\":["
                + "{\"WidgetDescriptor\":\"TEST_RESULTS_WIDGET\",\"NewDataText\":\"2 new\"},"
                + "{\"WidgetDescriptor\":\"MEDICATIONS_WIDGET\"},"
                + "{\"WidgetDescriptor\":\"medications_widget\"}]}}", GetCurrentWorkflowStepResponse.class);

        List<WorkflowStepWidget> widgets = response.getCurrentWorkflowStepDetails().getWorkflowStepWidgets();
        // An unknown descriptor does not drop the entry: all three widgets stay in the list and
        // only the third one's type is null.
        assertEquals(3, widgets.size());
        assertSame(WorkflowStepWidget.WidgetType.TestResultsWidget, widgets.get(0).getWidgetType());
        assertEquals("2 new", widgets.get(0).getNewDataText());
        assertSame(WorkflowStepWidget.WidgetType.MedicationsWidget, widgets.get(1).getWidgetType());
        // Descriptors match exactly, case included.
        assertNull(widgets.get(2).getWidgetType());
    }

    @Test
    public void aWidgetOpensOnlyWhatItsComponentAllows() {
        EncounterContext encounter = new BedsideContext("org", "user", "patient", "encounter");
        WorkflowStepWidget.WidgetType medications = WorkflowStepWidget.WidgetType.MedicationsWidget;

        // Registering again under the same key replaces the earlier component, which is how the
        // test moves from refused to allowed.
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Medications, new Medications(ComponentAccessResult.MISSING_SECURITY));
        assertFalse(medications.hasSecurity(encounter));

        Medications allowed = new Medications(ComponentAccessResult.ACCESS_ALLOWED);
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Medications, allowed);
        assertTrue(medications.hasSecurity(encounter));
        // assertSame shows the widget returns the component's own fragment instance, not a new or
        // wrapped one.
        assertSame(allowed.fragment, medications.getLaunchFragment(encounter, RuntimeEnvironment.getApplication(), "Stay"));

        // With no test results component there is neither access nor a screen.
        assertFalse(WorkflowStepWidget.WidgetType.TestResultsWidget.hasSecurity(encounter));
        // Holds only while nothing that answers for test results is registered;
        // TestResultsComponentAPITest puts a plain Object back under that key in its tearDown.
        assertNull(WorkflowStepWidget.WidgetType.TestResultsWidget.getLaunchFragment(encounter, RuntimeEnvironment.getApplication(), "Stay"));
    }
}
