package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.EncounterContext;

/**
 * The friends-and-family updates of an encounter, registered under
 * {@link ComponentAPIKey#FriendsAndFamilyUpdates}.
 */
public interface ComponentAPI {

    /** The updates page of the context's encounter; null when the context has no encounter. */
    @Nullable
    Fragment getFriendsAndFamilyUpdatesFragment(@NonNull EncounterContext encounterContext, @NonNull String activityTitle,
                                                @NonNull MyChartWebViewFragment.ButtonStyle buttonStyle);

    @NonNull
    ComponentAccessResult hasAccessForFriendsAndFamilyUpdates(@NonNull EncounterContext encounterContext);
}
