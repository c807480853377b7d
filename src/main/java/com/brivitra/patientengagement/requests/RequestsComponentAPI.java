package com.brivitra.patientengagement.requests;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.RequestsComponent;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Person;

import java.util.ArrayList;

/**
 * RequestsComponentAPI gives you the ability to add simple requests access for a patient.
 */
public class RequestsComponentAPI implements RequestsComponent {

    /**
     * Builds a fragment showing requests for the encounter of the given context. This fragment can be
     * launched using a Fragment Transaction in whatever manner you choose.
     *
     * @param encounterContext the EncounterContext for the patient that you are navigating to
     * @param applicationContext the application context (not used)
     * @param title the title of the view
     * @return a MyChartWebViewFragment showing requests, or null if the context has no encounter
     */
    @Override
    public Fragment getRequestsFragment(@NonNull EncounterContext encounterContext, @NonNull Context applicationContext, @NonNull String title) {
        // With no encounter there is nothing to show, so callers must handle a null fragment
        // instead of a web view.
        Encounter encounter = encounterContext.getEncounter();
        if(encounter == null){
            return null;
        }
        else {
            // Both encounter identifiers are passed as shared parameters whose keys are
            // lowercased, so "NowEncounterCSN" is sent as "nowencountercsn".
            ArrayList<Parameter> sharedParameters = new ArrayList<Parameter>();
            sharedParameters.add(new Parameter(
                    "NowEncounterCSN".toLowerCase(),
                    encounter.getIdentifier()));
            sharedParameters.add(new Parameter(
                    "NowEncounterUCI".toLowerCase(),
                    encounter.getUniversalIdentifier()));
            // The same encounter context fills all three context slots of the args. The
            // finish-later button style is fixed for this screen whatever the title.
            return MyChartWebViewFragment.newInstance(
                    new MyChartWebArgs(encounterContext, encounterContext, encounterContext, "requests", sharedParameters),
                    new MyChartWebViewFragmentManager(),
                    title,
                    MyChartWebViewFragment.ButtonStyle.FINISH_LATER);
        }
    }

    /**
     * Checks if the patient has access for requests
     *
     * @param encounterContext an encounter context
     * @return NOT_AUTHENTICATED if the context has no organization or no patient, MISSING_SECURITY if the patient does not
     * have access (DENYBEDSIDEREQUESTS is in the patient's list of security points), otherwise ACCESS_ALLOWED
     */
    @Override
    public ComponentAccessResult hasAccessForRequests(@NonNull EncounterContext encounterContext) {
        IPEOrganization organization = encounterContext.getOrganization();
        Person patient = encounterContext.getPatient();
        // A missing organization and a missing patient both count as not authenticated. This check
        // runs first, so hasSecurityPoint is never called on a null patient.
        if(organization == null || patient == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        } else if(patient.hasSecurityPoint("DENYBEDSIDEREQUESTS")) {
            return ComponentAccessResult.MISSING_SECURITY;
        } else {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

}
