package com.brivitra.patientengagement.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.TestComponents;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.visits.fragments.BedsideAfterVisitSummaryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import epic.mychart.android.library.R;

/**
 * The visits component's bedside after visit summaries, as the library registers it: a patient with
 * the visit summary security point gets the stay's summaries under the screen's title; the screen
 * says when they cannot load.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitsComponentAPITest {

    @Test
    public void theStaysSummariesOpenUnderTheirTitleAndTellWhenTheyCannotLoad() {
        VisitsComponentAPI api = new VisitsComponentAPI();
        assertEquals(ComponentAccessResult.MISSING_SECURITY, api.hasAccessForAfterVisitSummary(TestComponents.stay("ORG1", null, null)));
        EncounterContext stay = TestComponents.stay("ORG2", null, "VISITSUMMARY");
        assertEquals(ComponentAccessResult.ACCESS_ALLOWED, api.hasAccessForAfterVisitSummary(stay));

        Fragment fragment = api.getBedsideAfterVisitSummaryFragment(stay, true, "Visit summaries");
        assertTrue(fragment instanceof BedsideAfterVisitSummaryFragment);

        // No portal server here: the load fails and the screen says so.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("Visit summaries", ((TextView) fragment.requireView().findViewById(R.id.wp_bedside_avs_header)).getText().toString());
        TextView message = fragment.requireView().findViewById(R.id.wp_bedside_avs_message);
        TestComponents.idleUntilShown(message);
        assertEquals(activity.getString(R.string.wp_bedside_avs_error), message.getText().toString());
    }
}
