package com.brivitra.patientengagement.workflowstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.TestComponents;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.workflowstep.fragments.WorkflowStepWidgetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertNull(api.getWorkflowStepWidgetteFragment(TestComponents.stay("ORG1", null, null)));

        Fragment fragment = api.getWorkflowStepWidgetteFragment(TestComponents.stay("ORG2", null, "BEDSIDEWORKFLOWSTEP"));
        assertTrue(fragment instanceof WorkflowStepWidgetFragment);

        // No portal server here: the load fails and the screen says so.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView message = fragment.requireView().findViewById(R.id.wp_workflow_step_message);
        TestComponents.idleUntilShown(message);
        assertEquals(activity.getString(R.string.wp_workflow_step_error), message.getText().toString());
    }
}
