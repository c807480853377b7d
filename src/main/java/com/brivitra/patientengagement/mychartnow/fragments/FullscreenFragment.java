/*
 * Fills the stay screen once the base fragment has the NowInfo. showNowInfo sets the header to the
 * stay's welcome, then showActivities adds one text row per feature to the shared list. The
 * activity name given to the factory is kept in the arguments and turned into a feature type only
 * when the rows are built, so the selection survives recreation. The classic screen overrides
 * showNowInfo but reuses showActivities.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.mychartnow.models.Feature;
import com.brivitra.patientengagement.mychartnow.models.MyChartNowFeatureType;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.NowInfo;

import java.util.List;

/**
 * The MyChart Now screen: the welcome to the patient's stay, then the stay's activities, each with
 * its icon, name and badge count. The activity asked for first, if any, is shown selected.
 */
public class FullscreenFragment extends NowInfoFragment {

    private static final String ARG_ACTIVITY = "FullscreenFragment#ARG_ACTIVITY";

    public static FullscreenFragment newInstance(PatientContext context) {
        FullscreenFragment fragment = new FullscreenFragment();
        fragment.setArguments(arguments(context, false));
        return fragment;
    }

    public static FullscreenFragment newInstance(PatientContext context, String activityName, boolean reload) {
        FullscreenFragment fragment = new FullscreenFragment();
        fragment.setArguments(arguments(context, reload));
        // setArguments has just run, so requireArguments returns the bundle that arguments() built
        // and the name is added to it.
        fragment.requireArguments().putString(ARG_ACTIVITY, activityName);
        return fragment;
    }

    @Override
    void showNowInfo(@NonNull NowInfo info) {
        NowEncounter encounter = info.getEncounter();
        _header.setText(encounter.getWelcomeHeader(requireContext(), getPatientContext()));
        MyChartNowFeatureType selected = MyChartNowFeatureType.enumFromActivity(requireArguments().getString(ARG_ACTIVITY));
        showActivities(encounter, selected, false);
    }

    /** One row an activity of the stay: its icon (the classic one if asked), name and badge count. */
    void showActivities(NowEncounter encounter, MyChartNowFeatureType selected, boolean classicIcons) {
        PatientContext patientContext = getPatientContext();
        List<Feature> features = encounter.getFeatures();
        // A stay with no features list draws no rows and leaves the header as already set.
        if (features == null) {
            return;
        }
        for (Feature feature : features) {
            TextView row = new TextView(requireContext());
            // Each badge is counted against a session context built for this stay from the patient
            // context's organization, user and patient.
            int badge = feature.getBadgeCount(SessionManager.get().getContext(patientContext.getOrganization(),
                    patientContext.getUser(), patientContext.getPatient(), encounter));
            String name = feature.getDisplayName(requireContext(), patientContext);
            // A badge of 3 shows as "Name (3)"; a count of zero or less shows the name alone.
            row.setText(badge > 0 ? name + " (" + badge + ")" : name);
            Drawable icon = classicIcons ? feature.getClassicIconDrawable(requireContext()) : feature.getIconDrawable(requireContext());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            row.setSelected(feature.getActivity() == selected);
            _list.addView(row);
        }
    }
}
