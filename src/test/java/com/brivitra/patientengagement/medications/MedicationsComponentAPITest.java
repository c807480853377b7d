package com.brivitra.patientengagement.medications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SessionUser;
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

import java.lang.reflect.Proxy;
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

        EncounterContext stay = stay("ORG1", true, false);
        assertTrue(widget.hasSecurity(stay));
        assertFalse(widget.hasSecurity(stay("ORG2", false, false)));
        assertFalse(widget.hasSecurity(stay("ORG3", true, true)));

        Fragment fragment = widget.getLaunchFragment(stay, RuntimeEnvironment.getApplication(), "Medications");
        assertTrue(fragment instanceof EncounterSpecificMedicationsFragment);

        // No portal server here: the load fails and the screen says so.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView message = fragment.requireView().findViewById(R.id.wp_encounter_medications_message);
        for (int i = 0; i < 500 && message.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertEquals(activity.getString(R.string.wp_encounter_medications_error), message.getText().toString());
    }

    @Test
    public void aProxyDoesNotSeeTheMedicationsHiddenFromProxies() {
        List<EncounterSpecificMedication> medications = new Gson().fromJson(
                "{\"Medications\":[{\"Name\":\"A\",\"IsHiddenFromProxies\":true},{\"Name\":\"B\"}]}",
                GetEncounterSpecificMedicationsResponse.class).getMedications();
        assertEquals(2, EncounterSpecificMedicationsFragment.visibleMedications(medications, false).size());
        List<EncounterSpecificMedication> forProxy = EncounterSpecificMedicationsFragment.visibleMedications(medications, true);
        assertEquals(1, forProxy.size());
        assertEquals("B", forProxy.get(0).getName());
    }

    private static EncounterContext stay(String orgId, boolean serverHasMedications, boolean medicationsDenied) {
        IPEOrganization organization = proxy(IPEOrganization.class, orgId, serverHasMedications, false);
        return SessionManager.get().getContext(organization, proxy(SessionUser.class, orgId + "-user", false, false),
                proxy(Patient.class, orgId + "-patient", false, medicationsDenied), proxy(Encounter.class, orgId + "-stay", false, false));
    }

    /**
     * A session object with an identifier; an organization answers only
     * ENCOUNTERSPECIFIC_MEDICATIONS as available, as asked; a patient holds only the medications
     * denial point, as asked.
     */
    private static <T> T proxy(Class<T> type, String identifier, boolean serverHasMedications, boolean medicationsDenied) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            switch (method.getName()) {
                case "getIdentifier":
                case "getUniversalIdentifier":
                    return identifier;
                case "isFeatureAvailable":
                    return serverHasMedications && args[0] == SupportedFeature.ENCOUNTERSPECIFIC_MEDICATIONS;
                case "hasSecurityPoint":
                    return medicationsDenied && "DENYMyChartNowMedications".equals(args[0]);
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
