/*
 * Decides whether a patient may use continuing care and builds the web page fragment that shows
 * it. Both access overloads take the patient and organization from their context and pass them to
 * checkAccess, which checks for missing data before it checks the denial security point.
 * getContinuingCareFragment wraps the encounter context in MyChartWebArgs for the "continuingcare"
 * page, with a fresh fragment manager and the finish-later button style.
 */
package com.brivitra.patientengagement.continuingcare;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.IContinuingCareComponentAPI;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.PatientContext;

public class ContinuingCareComponentAPI implements IContinuingCareComponentAPI {
    /**
     * Entry point for an encounter; the encounter context supplies both the patient and the
     * organization that checkAccess judges.
     */
    @Override
    public ComponentAccessResult hasAccessForContinuingCare(EncounterContext encounterContext) {
        IPEOrganization organization = encounterContext.getOrganization();
        return checkAccess(encounterContext.getPatient(), organization);
    }

    /**
     * Same check as the encounter overload, with the patient and organization taken from a patient
     * context.
     */
    @Override
    public ComponentAccessResult hasAccessForContinuingCare(PatientContext patientContext) {
        IPEOrganization organization = patientContext.getOrganization();
        return checkAccess(patientContext.getPatient(), organization);
    }

    /**
     * The null test comes first so that hasSecurityPoint is never called on a null patient; a null
     * patient or null organization gives NOT_AUTHENTICATED whatever the security points are.
     */
    public final ComponentAccessResult checkAccess(Patient patient, IPEOrganization organization) {
        if (organization == null || patient == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        } else if (patient.hasSecurityPoint("DENYCONTINUINGCARE")) {
            return ComponentAccessResult.MISSING_SECURITY;
        } else {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

    @Override
    public Fragment getContinuingCareFragment(EncounterContext context, Context tempContext, String zid) {
        // The same encounter context fills all three context slots of MyChartWebArgs; the page
        // takes the plain manager.
        MyChartWebViewFragmentManager continuingCareContextHolder = new MyChartWebViewFragmentManager();

        // The zid string is passed to the fragment unchanged, and a new manager is created on
        // every call, so no state is shared between fragments.
        return MyChartWebViewFragment.newInstance(
            new MyChartWebArgs(
                context,
                context,
                context,
                "continuingcare",
                null),
                continuingCareContextHolder,
                zid,
                MyChartWebViewFragment.ButtonStyle.FINISH_LATER);
    }
}
