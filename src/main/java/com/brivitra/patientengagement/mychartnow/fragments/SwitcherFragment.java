/*
 * An encounter-level switcher built on NowInfoFragment. newInstance stores the encounter context
 * and the first activity's descriptor string. As a SwitcherFragmentHolder it hands back itself and
 * reports the Encounter context. Once the information loads, showNowInfo sets the header and adds
 * one tab view per feature to the inherited list.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.mychartnow.models.Feature;
import com.brivitra.patientengagement.mychartnow.models.MyChartNowFeatureType;
import com.brivitra.patientengagement.mychartnow.models.NowContextID;
import com.brivitra.patientengagement.mychartnow.models.NowInfo;

import java.util.List;

/**
 * The stay's activity switcher: one tab an activity, with the stay's context's tab name and icon;
 * the first activity asked for is the selected tab. It switches within the stay (the encounter).
 */
public class SwitcherFragment extends NowInfoFragment implements IMyChartNowComponentAPI.SwitcherFragmentHolder {

    private static final String ARG_FIRST_ACTIVITY = "SwitcherFragment#ARG_FIRST_ACTIVITY";

    /**
     * EncounterContext is passed where arguments() expects a PatientContext, and reload is always
     * false, so a cached result may be used.
     */
    public static SwitcherFragment newInstance(EncounterContext context, MyChartNowFeatureType firstActivity) {
        SwitcherFragment fragment = new SwitcherFragment();
        fragment.setArguments(arguments(context, false));
        // Writing after setArguments works because requireArguments returns that same bundle. A
        // null firstActivity stores null, and enumFromActivity(null) matches nothing, so no tab is
        // selected.
        fragment.requireArguments().putString(ARG_FIRST_ACTIVITY, MyChartNowFeatureType.getFeatureActivityDescriptor(firstActivity));
        return fragment;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public IMyChartNowComponentAPI.MyChartNowSwitcherContext getCurrentContext() {
        return IMyChartNowComponentAPI.MyChartNowSwitcherContext.Encounter;
    }

    @Override
    void showNowInfo(@NonNull NowInfo info) {
        // Falls back to None so tab names and icons still resolve when the info carries no
        // context.
        NowContextID contextID = info.getNowContextId() == null ? NowContextID.None : info.getNowContextId();
        MyChartNowFeatureType first = MyChartNowFeatureType.enumFromActivity(requireArguments().getString(ARG_FIRST_ACTIVITY));
        _header.setText(info.getEncounter().getShortDescription(requireContext(), getPatientContext()));
        List<Feature> features = info.getEncounter().getFeatures();
        // With no feature list, only the header is shown.
        if (features == null) {
            return;
        }
        for (Feature feature : features) {
            TextView tab = new TextView(requireContext());
            tab.setText(contextID.getTabName(feature.getActivity()));
            // The icon goes in the top slot, above the tab name.
            tab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, contextID.getTabIcon(feature.getActivity()), 0, 0);
            // With first = Medications, only the Medications feature's tab is selected. If no
            // feature matches, none is selected; duplicate activities would all be selected.
            tab.setSelected(feature.getActivity() == first);
            _list.addView(tab);
        }
    }
}
