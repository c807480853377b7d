package com.brivitra.patientengagement.happeningsoon.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.happeningsoon.inpatient.InpatientEventProvider;

/**
 * Makes the Happening Soon screens.
 */
public final class HappeningSoonFragmentFactory {

    private HappeningSoonFragmentFactory() {
    }

    /**
     * The timeline widget of a stay: its coming events, from the provider.
     */
    @NonNull
    public static Fragment createTimelineWidgetFragment(@NonNull EncounterContext context, @NonNull InpatientEventProvider eventProvider) {
        return TimelineWidgetFragment.newInstance(context, eventProvider);
    }
}
