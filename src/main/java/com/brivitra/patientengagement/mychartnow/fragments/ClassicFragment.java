/*
 * Reuses the full-screen fragment's row building, but takes its header from the stay's context ID,
 * uses the classic icons, and selects no activity.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.mychartnow.models.NowContextID;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.NowInfo;

/**
 * The classic MyChart Now screen: the stay's activities with their classic icons, under the
 * activity list's header.
 */
public class ClassicFragment extends FullscreenFragment {

    public static ClassicFragment newInstance(PatientContext context) {
        ClassicFragment fragment = new ClassicFragment();
        fragment.setArguments(arguments(context, false));
        return fragment;
    }

    @Override
    void showNowInfo(@NonNull NowInfo info) {
        NowEncounter encounter = info.getEncounter();
        // A missing context ID falls back to None, so getActivityHeader always has a value to work
        // on.
        NowContextID contextID = info.getNowContextId() == null ? NowContextID.None : info.getNowContextId();
        _header.setText(contextID.getActivityHeader(requireContext(), getPatientContext()));
        showActivities(encounter, null, true);
    }
}
