package com.brivitra.patientengagement.core.component;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * The medications component, registered under {@link ComponentAPIKey#Medications}: the list of
 * medications of a hospital stay, and who may see which list.
 */
public interface IMedicationsComponentAPI {

    /** The medications of the encounter, on a screen of their own; null without an encounter. */
    @Nullable
    Fragment getEncounterSpecificMedicationsParentFragment(EncounterContext encounterContext, String chaseEndpoint);

    ComponentAccessResult hasAccessForEncounterSpecificMedications(EncounterContext encounterContext);

    ComponentAccessResult hasAccessForOutpatientMedications(PatientContext patientContext);
}
