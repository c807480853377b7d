/*
 * A standalone fragment, unlike the NowInfoFragment screens, since it gets its data passed in
 * rather than fetching it. newInstance packs a nullable patient context and NowInfo into the
 * arguments. onCreateView fills the greeting and header only when the info has an encounter, and
 * the onboarding message whenever info exists. The Continue button reports to the host activity
 * through Listener.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.NowInfo;

/**
 * The welcome to MyChart Now at the start of a stay: the greeting, where the patient is and the
 * organization's onboarding message; Continue tells the host (its activity) that it was dismissed.
 */
public class WelcomeFragment extends Fragment {

    /** The host that is told when the patient dismisses the welcome. */
    public interface Listener {
        /**
         * Called from the Continue button's click handler, and only when the host activity
         * implements this interface.
         */
        void onWelcomeDismissed();
    }

    private static final String ARG_PATIENT_CONTEXT = "WelcomeFragment#ARG_PATIENT_CONTEXT";
    private static final String ARG_NOW_INFO = "WelcomeFragment#ARG_NOW_INFO";

    /**
     * Both values may be null; they are stored as they are, and onCreateView checks each one
     * before use.
     */
    public static WelcomeFragment newInstance(@Nullable PatientContext patientContext, @Nullable NowInfo nowInfo) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PATIENT_CONTEXT, patientContext);
        args.putParcelable(ARG_NOW_INFO, nowInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_now_welcome_fragment, container, false);
        // The patient context may be null here and is passed on to the encounter methods as it is.
        PatientContext patientContext = requireArguments().getParcelable(ARG_PATIENT_CONTEXT);
        NowInfo info = requireArguments().getParcelable(ARG_NOW_INFO);
        NowEncounter encounter = info == null ? null : info.getEncounter();
        // Without an encounter, the greeting and header keep whatever text the layout gives them.
        if (encounter != null) {
            ((TextView) view.findViewById(R.id.wp_now_welcome_greeting)).setText(encounter.getWelcomeGreeting(requireContext(), patientContext));
            ((TextView) view.findViewById(R.id.wp_now_welcome_header)).setText(encounter.getWelcomeHeader(requireContext(), patientContext));
        }
        if (info != null) {
            ((TextView) view.findViewById(R.id.wp_now_welcome_message)).setText(info.getOnboardingMessage());
        }
        view.findViewById(R.id.wp_now_welcome_continue).setOnClickListener(v -> {
            // The activity is looked up at click time. A detached fragment, or a host that does
            // not implement Listener, makes the click do nothing.
            if (getActivity() instanceof Listener) {
                ((Listener) getActivity()).onWelcomeDismissed();
            }
        });
        return view;
    }
}
