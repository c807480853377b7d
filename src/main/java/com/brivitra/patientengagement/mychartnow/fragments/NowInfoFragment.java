/*
 * Base for the MyChart Now screens that load a patient's information before showing it. Subclasses
 * build their arguments with arguments(), and onCreateView keeps the header, list and message
 * views. onViewCreated then asks the registered MyChart Now component for the information. A
 * result with an encounter hides the message and goes to the subclass's showNowInfo. A missing
 * component, a failed fetch, a null result or one without an encounter all end in showError.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.mychartnow.MyChartNowComponentAPI;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.models.NowContextID;
import com.brivitra.patientengagement.mychartnow.models.NowInfo;

/**
 * A MyChart Now screen of a patient: it loads the patient's MyChart Now information through the
 * registered component, then shows it under a header; a failed load shows the context's error (the
 * generic server error without a context).
 */
abstract class NowInfoFragment extends Fragment {

    /**
     * Argument keys are namespaced by class so they cannot clash with a subclass's own keys in the
     * same bundle.
     */
    static final String ARG_PATIENT_CONTEXT = "NowInfoFragment#ARG_PATIENT_CONTEXT";
    static final String ARG_RELOAD = "NowInfoFragment#ARG_RELOAD";

    /**
     * Package-private so subclasses can fill them in showNowInfo; they are set only in
     * onCreateView, so they are null before the view exists.
     */
    TextView _header;
    LinearLayout _list;
    private TextView _message;

    /**
     * Every subclass must pass this bundle to setArguments, because getPatientContext and
     * onViewCreated read it through requireArguments, which throws when no arguments were set.
     */
    static Bundle arguments(PatientContext context, boolean reload) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PATIENT_CONTEXT, context);
        args.putBoolean(ARG_RELOAD, reload);
        return args;
    }

    PatientContext getPatientContext() {
        return requireArguments().getParcelable(ARG_PATIENT_CONTEXT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_now_fragment, container, false);
        _header = view.findViewById(R.id.wp_now_header);
        _list = view.findViewById(R.id.wp_now_list);
        _message = view.findViewById(R.id.wp_now_message);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a registered component there is nothing to fetch, so the error shows at once.
        MyChartNowComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, MyChartNowComponentAPI.class);
        if (api == null) {
            showError();
            return;
        }
        // The callbacks can arrive after the fragment is detached; the isAdded checks stop
        // showNowInfo or showError from touching a context the fragment no longer has.
        api.fetchNowInfo(requireArguments().getBoolean(ARG_RELOAD), getPatientContext(), info -> {
            if (isAdded()) {
                // Subclasses dereference getEncounter() directly, so an info without an encounter
                // counts as a failure here.
                if (info == null || info.getEncounter() == null) {
                    showError();
                } else {
                    _message.setVisibility(View.GONE);
                    showNowInfo(info);
                }
            }
        }, error -> {
            if (isAdded()) {
                showError();
            }
        });
    }

    abstract void showNowInfo(@NonNull NowInfo info);

    private void showError() {
        // Falls back step by step to the generic server error. A patient with no context name, or
        // a whitespace-only name, gives a null contextID and text 0. So does a name that
        // getValueFromString does not map, and a context whose message id is 0.
        String contextName = getPatientContext().getPatient() == null ? null : getPatientContext().getPatient().getNowContextId();
        NowContextID contextID = StringUtils2.isNullOrWhiteSpace(contextName) ? null : NowContextID.getValueFromString(contextName);
        int text = contextID == null ? 0 : contextID.getGenericErrorMessage();
        _message.setText(text == 0 ? R.string.wp_generic_servererror : text);
        _message.setVisibility(View.VISIBLE);
    }
}
