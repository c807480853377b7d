package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * The continuing-care page, registered under {@link ComponentAPIKey#ContinuingCare}: for an
 * encounter, or for a patient outside one.
 */
public interface IContinuingCareComponentAPI {

    ComponentAccessResult hasAccessForContinuingCare(EncounterContext encounterContext);

    ComponentAccessResult hasAccessForContinuingCare(PatientContext patientContext);

    /** The page for the encounter, with the title it is shown under. */
    Fragment getContinuingCareFragment(EncounterContext context, Context tempContext, String title);
}
