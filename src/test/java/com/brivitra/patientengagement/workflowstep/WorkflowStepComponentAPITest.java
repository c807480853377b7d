package com.brivitra.patientengagement.workflowstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.workflowstep.fragments.WorkflowStepWidgetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/**
 * The workflow step component, as the library registers it: a stay's workflow step screen, which a
 * proxy without the bedside workflow step security point does not get; the screen says when the
 * step cannot load.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowStepComponentAPITest {

    @Test
    public void theStaysWorkflowStepOpensForThoseAllowedAndTellsWhenItCannotLoad() {
        WorkflowStepComponentAPI api = new WorkflowStepComponentAPI();
        assertNull(api.getWorkflowStepWidgetteFragment(stay("ORG1", false)));

        Fragment fragment = api.getWorkflowStepWidgetteFragment(stay("ORG2", true));
        assertTrue(fragment instanceof WorkflowStepWidgetFragment);

        // No portal server here: the load fails and the screen says so.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView message = fragment.requireView().findViewById(R.id.wp_workflow_step_message);
        for (int i = 0; i < 500 && message.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertEquals(activity.getString(R.string.wp_workflow_step_error), message.getText().toString());
    }

    /** A proxy's stay (the user has no linked patient), with or without BEDSIDEWORKFLOWSTEP. */
    private static EncounterContext stay(String orgId, boolean bedsideWorkflowStep) {
        return SessionManager.get().getContext(proxy(IPEOrganization.class, orgId, false), proxy(SessionUser.class, orgId + "-user", false),
                proxy(Patient.class, orgId + "-patient", bedsideWorkflowStep), proxy(Encounter.class, orgId + "-stay", false));
    }

    private static <T> T proxy(Class<T> type, String identifier, boolean bedsideWorkflowStep) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            switch (method.getName()) {
                case "getIdentifier":
                case "getUniversalIdentifier":
                    return identifier;
                case "hasSecurityPoint":
                    return bedsideWorkflowStep && "BEDSIDEWORKFLOWSTEP".equals(args[0]);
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
