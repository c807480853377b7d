/*
 * Declares what the infection-control component offers. It has two access checks, one for the
 * signed-in status screen and one for the pre-sign-in widget. It builds the widget in two ways and
 * builds the status screen from JSON text.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PhonebookEntry;

/**
 * The patient's infection-control (COVID) status, registered under
 * {@link ComponentAPIKey#InfectionControl}: signed in as a screen, before sign-in as a widget.
 */
public interface IInfectionControlComponentAPI {

    ComponentAccessResult hasAccessForCovidStatus(PatientContext patientContext);

    ComponentAccessResult hasAccessForPreloginCovidStatus(PatientContext patientContext);

    View makePreloginCovidStatusWidget(Context context, Fragment fragment, PhonebookEntry entry, IPETheme theme, LiveModel liveModel);

    /**
     * Builds the same widget as the overload above, for callers that hold an activity rather than
     * a fragment.
     */
    View makePreloginCovidStatusWidget(Context context, FragmentActivity fragmentActivity, PhonebookEntry entry, IPETheme theme, LiveModel liveModel);

    /**
     * Builds the status screen for the patient from the given JSON text.
     */
    Fragment makeCovidStatusFragment(PatientContext patientContext, String json);
}
