package com.brivitra.patientengagement.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.visits.fragments.BedsideAfterVisitSummaryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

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
        assertEquals(ComponentAccessResult.MISSING_SECURITY, api.hasAccessForAfterVisitSummary(stay("ORG1", false)));
        EncounterContext stay = stay("ORG2", true);
        assertEquals(ComponentAccessResult.ACCESS_ALLOWED, api.hasAccessForAfterVisitSummary(stay));

        Fragment fragment = api.getBedsideAfterVisitSummaryFragment(stay, true, "Visit summaries");
        assertTrue(fragment instanceof BedsideAfterVisitSummaryFragment);

        // No portal server here: the load fails and the screen says so.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("Visit summaries", ((TextView) fragment.requireView().findViewById(R.id.wp_bedside_avs_header)).getText().toString());
        TextView message = fragment.requireView().findViewById(R.id.wp_bedside_avs_message);
        for (int i = 0; i < 800 && message.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertEquals(activity.getString(R.string.wp_bedside_avs_error), message.getText().toString());
    }

    private static EncounterContext stay(String orgId, boolean visitSummary) {
        return SessionManager.get().getContext(proxy(IPEOrganization.class, orgId, false), proxy(SessionUser.class, orgId + "-user", false),
                proxy(Patient.class, orgId + "-patient", visitSummary), proxy(Encounter.class, orgId + "-stay", false));
    }

    private static <T> T proxy(Class<T> type, String identifier, boolean visitSummary) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            switch (method.getName()) {
                case "getIdentifier":
                case "getUniversalIdentifier":
                    return identifier;
                case "hasSecurityPoint":
                    return visitSummary && "VISITSUMMARY".equals(args[0]);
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
