package com.brivitra.patientengagement.core.component;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;

/**
 * The test results component, registered under {@link ComponentAPIKey#TestResults}: the results
 * of a hospital stay, and whether the patient may see them.
 */
public interface TestResultsAPI {

    @Nullable
    Fragment getInpatientTestResultsFragment(EncounterContext encounterContext, String activityTitle);

    ComponentAccessResult hasAccessForInpatientTestResults(EncounterContext encounterContext);
}
