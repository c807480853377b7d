package com.brivitra.patientengagement.core.component;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;

/**
 * The timeline of what happens soon in an encounter, registered under
 * {@link ComponentAPIKey#HappeningSoon}.
 */
public interface HappeningSoonComponent {

    Fragment getHappeningSoonTimelineWidgetteFragment(@Nullable EncounterContext context);

    ComponentAccessResult hasAccessForHappeningSoon(@Nullable EncounterContext encounterContext);
}
