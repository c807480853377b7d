package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;

/**
 * The workflow-step widget of an encounter, registered under {@link ComponentAPIKey#WorkflowStep}.
 */
public interface WorkflowStepAPI {

    /** The widget, or null when the context has no access to it. */
    @Nullable
    Fragment getWorkflowStepWidgetteFragment(@Nullable EncounterContext encounterContext);

    @NonNull
    ComponentAccessResult hasAccessForWorkflowStep(@Nullable EncounterContext encounterContext);
}
