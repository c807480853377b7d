/*
 * Shows the medications of one stay. The factory packs the stay's context and a title into the
 * arguments. onCreateView binds the list and message views and sets the activity title, and
 * onViewCreated builds and runs one web request. On success the list is filtered for proxies and
 * drawn as one row per medication. On failure, or when the arguments hold no stay, the message
 * shows an error instead. Every result path clears the list first.
 */
package com.brivitra.patientengagement.medications.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.medications.models.EncounterSpecificMedication;
import com.brivitra.patientengagement.medications.models.GetEncounterSpecificMedicationsResponse;

import java.util.ArrayList;
import java.util.List;

import epic.mychart.android.library.R;

/**
 * The medications of a hospital stay (the medications component's encounter-specific list, which
 * the bedside workflow step's medications widget opens): loaded from the organization's server for
 * the stay, each with its dose, route, frequency, "as needed" and its last administration. A proxy
 * does not see the medications the server hides from proxies.
 */
public class EncounterSpecificMedicationsFragment extends Fragment {

    private static final String ARG_ENCOUNTER_CONTEXT = "EncounterSpecificMedicationsFragment#ARG_ENCOUNTER_CONTEXT";
    private static final String ARG_TITLE = "EncounterSpecificMedicationsFragment#ARG_TITLE";

    /**
     * Both views are bound in onCreateView, and the request starts only in onViewCreated, so they
     * are set before any result arrives.
     */
    private LinearLayout _list;
    private TextView _message;

    public static EncounterSpecificMedicationsFragment newInstance(EncounterContext encounterContext, String title) {
        EncounterSpecificMedicationsFragment fragment = new EncounterSpecificMedicationsFragment();
        Bundle args = new Bundle();
        // The context goes into the arguments as a parcelable so that a recreated fragment can
        // read it back in onViewCreated.
        args.putParcelable(ARG_ENCOUNTER_CONTEXT, encounterContext);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_encounter_specific_medications, container, false);
        _list = view.findViewById(R.id.wp_encounter_medications_list);
        _message = view.findViewById(R.id.wp_encounter_medications_message);
        String title = requireArguments().getString(ARG_TITLE);
        // A blank or missing title leaves the activity's current title as it is.
        if (!StringUtils2.isNullOrWhiteSpace(title) && getActivity() != null) {
            getActivity().setTitle(title);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EncounterContext encounterContext = requireArguments().getParcelable(ARG_ENCOUNTER_CONTEXT);
        // Without a stay there is no EncounterID to send, so no request is made and the error
        // shows at once.
        if (encounterContext == null || encounterContext.getEncounter() == null) {
            showMessage(R.string.wp_encounter_medications_error);
            return;
        }
        WebRequest<GetEncounterSpecificMedicationsResponse> call = WebServiceClient.createCall(encounterContext,
                "medications/getEncounterSpecificMedications", GetEncounterSpecificMedicationsResponse.class);
        // Only an indexed patient adds a PatientIndex parameter; any other patient sends just the
        // encounter ID.
        if (encounterContext.getPatient() instanceof IndexedPatient) {
            call.addParameter("PatientIndex", Integer.toString(((IndexedPatient) encounterContext.getPatient()).getPatientIndex()));
        }
        Encounter encounter = encounterContext.getEncounter();
        call.addParameter("EncounterID", encounter.getIdentifier());
        call.setCompleteListener(response -> {
            // The fragment may be removed before the response arrives. Without this check the
            // callback would touch its views, and requireContext throws on a detached fragment.
            if (isAdded()) {
                showMedications(visibleMedications(response.getMedications(), encounterContext.isPatientProxy()));
            }
        });
        call.setErrorListener(error -> {
            if (isAdded()) {
                showMessage(R.string.wp_encounter_medications_error);
            }
        });
        call.run();
    }

    /**
     * The stay's medications that the viewer may see: a proxy does not see those hidden from
     * proxies.
     */
    public static List<EncounterSpecificMedication> visibleMedications(List<EncounterSpecificMedication> medications, boolean viewerIsProxy) {
        // Builds a new list and leaves the one passed in unchanged, dropping null entries. A
        // medication hidden from proxies is dropped only for a proxy viewer; with viewerIsProxy
        // false, every non-null entry passes.
        List<EncounterSpecificMedication> visible = new ArrayList<>();
        for (EncounterSpecificMedication medication : medications) {
            if (medication != null && !(viewerIsProxy && medication.isHiddenFromProxies())) {
                visible.add(medication);
            }
        }
        return visible;
    }

    private void showMedications(List<EncounterSpecificMedication> medications) {
        // Cleared first so that a later result does not append rows to an earlier one.
        _list.removeAllViews();
        if (medications.isEmpty()) {
            showMessage(R.string.wp_encounter_medications_empty);
            return;
        }
        _message.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (EncounterSpecificMedication medication : medications) {
            View row = inflater.inflate(R.layout.wp_encounter_specific_medication_row, _list, false);
            ((TextView) row.findViewById(R.id.wp_encounter_medication_name)).setText(medication.getName());
            ((TextView) row.findViewById(R.id.wp_encounter_medication_details)).setText(details(medication));
            TextView lastAdmin = row.findViewById(R.id.wp_encounter_medication_last_admin);
            lastAdmin.setText(medication.getLastAdminDetails());
            // The last-administration line collapses when blank, so no empty gap shows in the row.
            lastAdmin.setVisibility(StringUtils2.isNullOrWhiteSpace(medication.getLastAdminDetails()) ? View.GONE : View.VISIBLE);
            _list.addView(row);
        }
    }

    /** Dose with its units, route, frequency and "as needed", those given, one line. */
    private String details(EncounterSpecificMedication medication) {
        List<String> parts = new ArrayList<>();
        // Dose and units are joined by a space and trimmed. A dose of "5" with no units gives "5",
        // and when both are missing the result is empty, which the loop below skips.
        String dose = ((medication.getDose() == null ? "" : medication.getDose()) + " "
                + (medication.getDoseUnits() == null ? "" : medication.getDoseUnits())).trim();
        // Blank parts are skipped so that no stray separators appear. For dose "5 mg", route
        // "Oral", no frequency and PRN set, the line reads "5 mg, Oral", then the as-needed
        // string.
        for (String part : new String[]{dose, medication.getRoute(), medication.getFrequency()}) {
            if (!StringUtils2.isNullOrWhiteSpace(part)) {
                parts.add(part);
            }
        }
        if (medication.isPRN()) {
            parts.add(getString(R.string.wp_encounter_medications_as_needed));
        }
        return android.text.TextUtils.join(", ", parts);
    }

    private void showMessage(int textId) {
        _list.removeAllViews();
        _message.setText(textId);
        _message.setVisibility(View.VISIBLE);
    }
}
