package com.brivitra.patientengagement.mychartnow.fragments;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.NowInfo;

/**
 * The MyChart Now widget: the patient's current stay in a line (what kind of stay, with its
 * icon) and where it is.
 */
public class WidgetFragment extends NowInfoFragment {

    public static WidgetFragment newInstance(PatientContext context) {
        WidgetFragment fragment = new WidgetFragment();
        fragment.setArguments(arguments(context, false));
        return fragment;
    }

    @Override
    void showNowInfo(@NonNull NowInfo info) {
        NowEncounter encounter = info.getEncounter();
        _header.setText(encounter.getShortDescription(requireContext(), getPatientContext()));
        _header.setCompoundDrawablesRelativeWithIntrinsicBounds(encounter.getIconResId(), 0, 0, 0);
        TextView location = new TextView(requireContext());
        location.setText(encounter.getLocationName());
        _list.addView(location);
    }
}
