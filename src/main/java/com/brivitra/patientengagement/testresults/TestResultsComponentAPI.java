package com.brivitra.patientengagement.testresults;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.TestResultsAPI;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SupportedFeature;

import java.util.ArrayList;

/**
 * The test results component, registered under ComponentAPIKey.TestResults when the library
 * starts: the results of a hospital stay (the bedside workflow step's test results widget), shown
 * by the organization's web page for the stay, as the other bedside components show theirs.
 */
public class TestResultsComponentAPI implements TestResultsAPI {

    /**
     * The stay's test results page, or null when the context has no encounter.
     */
    @Nullable
    @Override
    public Fragment getInpatientTestResultsFragment(EncounterContext encounterContext, String activityTitle) {
        Encounter encounter = encounterContext.getEncounter();
        if (encounter == null) {
            return null;
        }
        ArrayList<Parameter> sharedParameters = new ArrayList<>();
        sharedParameters.add(new Parameter("nowencountercsn", encounter.getIdentifier()));
        sharedParameters.add(new Parameter("nowencounteruci", encounter.getUniversalIdentifier()));
        return MyChartWebViewFragment.newInstance(
                new MyChartWebArgs(encounterContext, encounterContext, encounterContext, "testresults", sharedParameters),
                new MyChartWebViewFragmentManager(),
                activityTitle,
                MyChartWebViewFragment.ButtonStyle.FINISH_LATER);
    }

    /**
     * NOT_AUTHENTICATED without an organization or patient; MISSING_SERVER_UPDATE when the
     * organization's server lacks the bedside test results (BDSD_MO_TEST_RESULTS); else allowed.
     */
    @Override
    public ComponentAccessResult hasAccessForInpatientTestResults(EncounterContext encounterContext) {
        IPEOrganization organization = encounterContext.getOrganization();
        Person patient = encounterContext.getPatient();
        if (organization == null || patient == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (!organization.isFeatureAvailable(SupportedFeature.BDSD_MO_TEST_RESULTS)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }
}
