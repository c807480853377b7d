package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;

/**
 * The bedside requests of an encounter, registered under {@link ComponentAPIKey#Requests}.
 */
public interface RequestsComponent {

    /** The requests page of the context's encounter; null when the context has no encounter. */
    Fragment getRequestsFragment(@NonNull EncounterContext encounterContext, @NonNull Context applicationContext, @NonNull String title);

    ComponentAccessResult hasAccessForRequests(@NonNull EncounterContext encounterContext);
}
