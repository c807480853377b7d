package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.EncounterContext;

/**
 * The checklist of an encounter, registered under {@link ComponentAPIKey#Checklist}.
 */
public interface IChecklistComponentAPI {

    /** The checklist page of the context's encounter; null when the context has no encounter. */
    @Nullable
    Fragment getChecklistFragment(@NonNull EncounterContext encounterContext, @NonNull String activityTitle,
                                  @NonNull MyChartWebViewFragment.ButtonStyle buttonStyle);

    @NonNull
    ComponentAccessResult hasAccessForChecklist(@NonNull EncounterContext encounterContext);
}
