/*
 * Registers MedicationsComponentAPI and then uses it only through the MedicationsWidget workflow
 * step type. That test covers the security check for three stays, the class of the launched
 * fragment, and the error message shown when loading fails. The second test calls the fragment's
 * static visibleMedications filter directly on a parsed response. tearDown puts a plain Object
 * back in the shared registry entry.
 */
package com.brivitra.patientengagement.medications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.TestComponents;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.medications.fragments.EncounterSpecificMedicationsFragment;
import com.brivitra.patientengagement.medications.models.EncounterSpecificMedication;
import com.brivitra.patientengagement.medications.models.GetEncounterSpecificMedicationsResponse;
import com.brivitra.patientengagement.workflowstep.models.WorkflowStepWidget;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import epic.mychart.android.library.R;

/**
 * The bedside workflow step's medications widget, with the medications component registered as the
 * library registers it: it opens the stay's medications where the patient may see them and the
 * server has them; the list loads from the organization's server.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicationsComponentAPITest {

    @After
    public void tearDown() {
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Medications, new Object());
    }

    @Test
    public void theWidgetOpensTheStaysMedicationsAndTellsWhenTheyCannotLoad() {
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Medications, new MedicationsComponentAPI());
        WorkflowStepWidget.WidgetType widget = WorkflowStepWidget.WidgetType.MedicationsWidget;

        EncounterContext stay = TestComponents.stay("ORG1", SupportedFeature.ENCOUNTERSPECIFIC_MEDICATIONS, null);
        // Only the stay with the feature and no denying value passes. Lacking the feature, or
        // carrying DENYMyChartNowMedications, fails.
        assertTrue(widget.hasSecurity(stay));
        assertFalse(widget.hasSecurity(TestComponents.stay("ORG2", null, null)));
        assertFalse(widget.hasSecurity(TestComponents.stay("ORG3", SupportedFeature.ENCOUNTERSPECIFIC_MEDICATIONS, "DENYMyChartNowMedications")));

        Fragment fragment = widget.getLaunchFragment(stay, RuntimeEnvironment.getApplication(), "Medications");
        assertTrue(fragment instanceof EncounterSpecificMedicationsFragment);

        // No portal server here: the load fails and the screen says so.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so requireView works and the load begins. The
        // message is then awaited, since the failed load reports after the commit returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView message = fragment.requireView().findViewById(R.id.wp_encounter_medications_message);
        TestComponents.idleUntilShown(message);
        assertEquals(activity.getString(R.string.wp_encounter_medications_error), message.getText().toString());
    }

    @Test
    public void aProxyDoesNotSeeTheMedicationsHiddenFromProxies() {
        List<EncounterSpecificMedication> medications = new Gson().fromJson(
                "{\"Medications\":[{\"Name\":\"A\",\"IsHiddenFromProxies\":true},{\"Name\":\"B\"}]}",
                GetEncounterSpecificMedicationsResponse.class).getMedications();
        // With false, both medications are kept. With true, the one marked IsHiddenFromProxies is
        // dropped, leaving only B.
        assertEquals(2, EncounterSpecificMedicationsFragment.visibleMedications(medications, false).size());
        List<EncounterSpecificMedication> forProxy = EncounterSpecificMedicationsFragment.visibleMedications(medications, true);
        assertEquals(1, forProxy.size());
        assertEquals("B", forProxy.get(0).getName());
    }
}
