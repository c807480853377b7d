package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Sharing a patient's record with a one-time code (Share Everywhere), registered under
 * {@link ComponentAPIKey#ShareEverywhere}.
 */
public interface ShareEverywhereComponent {

    /** The sharing screen; null without a patient. */
    Fragment getShareEverywhereFragment(@NonNull PatientContext patientContext);

    ComponentAccessResult hasAccessForShareEverywhere(@NonNull PatientContext patientContext);
}
