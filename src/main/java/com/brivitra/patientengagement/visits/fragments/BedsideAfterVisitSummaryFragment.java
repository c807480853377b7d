/*
 * Reads an encounter context, a header flag and a title from its arguments. onCreateView decides
 * whether the header shows, and onViewCreated requests getBedsideAfterVisitSummaries for the
 * stay's encounter. showSummaries builds one row per returned summary. Clicking a row, openSummary
 * swaps this fragment for an AvsPdfFragment in the same container and puts the change on the back
 * stack. The encounter context is kept in a field so the row clicks can pass it on. showMessage
 * covers a missing context, a failed request and an empty list.
 */
package com.brivitra.patientengagement.visits.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.visits.models.AvsSnapshot;
import com.brivitra.patientengagement.visits.models.GetBedsideAfterVisitSummariesResponse;

import epic.mychart.android.library.R;

/**
 * The after visit summaries of a hospital stay (the visits component's bedside list): loaded from
 * the organization's server for the stay, one row each with its title (an unread one marked); a
 * row opens the summary's document (AvsPdfFragment) in this screen's place. With showHeader the
 * screen's title stands above the list.
 */
public class BedsideAfterVisitSummaryFragment extends Fragment {

    /**
     * Bundle keys, prefixed with the class name so they stay distinct within the arguments.
     */
    private static final String ARG_ENCOUNTER_CONTEXT = "BedsideAfterVisitSummaryFragment#ARG_ENCOUNTER_CONTEXT";
    private static final String ARG_SHOW_HEADER = "BedsideAfterVisitSummaryFragment#ARG_SHOW_HEADER";
    private static final String ARG_TITLE = "BedsideAfterVisitSummaryFragment#ARG_TITLE";

    /**
     * Read from the arguments in onViewCreated and used again by openSummary; it is null until
     * then.
     */
    private EncounterContext _encounterContext;

    /**
     * The context given here later becomes the patient context of each opened AvsPdfFragment.
     */
    public static BedsideAfterVisitSummaryFragment newInstance(EncounterContext encounterContext, boolean showHeader, @Nullable String activityTitle) {
        BedsideAfterVisitSummaryFragment fragment = new BedsideAfterVisitSummaryFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ENCOUNTER_CONTEXT, encounterContext);
        args.putBoolean(ARG_SHOW_HEADER, showHeader);
        args.putString(ARG_TITLE, activityTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_bedside_avs_list, container, false);
        TextView header = view.findViewById(R.id.wp_bedside_avs_header);
        String title = requireArguments().getString(ARG_TITLE);
        header.setText(title);
        // The header shows only when showHeader is true and the title has text. For example,
        // showHeader true with a title of "  " leaves it gone.
        header.setVisibility(requireArguments().getBoolean(ARG_SHOW_HEADER) && !StringUtils2.isNullOrWhiteSpace(title) ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _encounterContext = requireArguments().getParcelable(ARG_ENCOUNTER_CONTEXT);
        // Without an encounter there is nothing to ask for, so the error shows and no request is
        // made.
        if (_encounterContext == null || _encounterContext.getEncounter() == null) {
            showMessage(R.string.wp_bedside_avs_error);
            return;
        }
        WebRequest<GetBedsideAfterVisitSummariesResponse> call = WebServiceClient.createCall(_encounterContext,
                "visits/getBedsideAfterVisitSummaries", GetBedsideAfterVisitSummariesResponse.class);
        if (_encounterContext.getPatient() instanceof IndexedPatient) {
            call.addParameter("PatientIndex", Integer.toString(((IndexedPatient) _encounterContext.getPatient()).getPatientIndex()));
        }
        // The stay is named by the encounter's identifier.
        call.addParameter("EncounterID", _encounterContext.getEncounter().getIdentifier());
        call.setCompleteListener(response -> {
            // Dropped if the fragment was removed before the answer came, since requireView would
            // throw.
            if (isAdded()) {
                showSummaries(response.getAttachment());
            }
        });
        call.setErrorListener(error -> {
            if (isAdded()) {
                showMessage(R.string.wp_bedside_avs_error);
            }
        });
        call.run();
    }

    private void showSummaries(@Nullable AvsSnapshot[] summaries) {
        LinearLayout list = requireView().findViewById(R.id.wp_bedside_avs_list);
        // Clears the rows of an earlier load so they are not shown twice.
        list.removeAllViews();
        // A null list and an empty list both show the empty-list text.
        if (summaries == null || summaries.length == 0) {
            showMessage(R.string.wp_bedside_avs_empty);
            return;
        }
        // Hides any message left from an earlier state now that there are rows to show.
        requireView().findViewById(R.id.wp_bedside_avs_message).setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (AvsSnapshot summary : summaries) {
            TextView row = (TextView) inflater.inflate(R.layout.wp_bedside_avs_row, list, false);
            // Boolean.TRUE.equals counts only true as unread, so null or false show the bare
            // title. An unread summary's title is placed into the wp_bedside_avs_unread text.
            row.setText(Boolean.TRUE.equals(summary.isUnread())
                    ? getString(R.string.wp_bedside_avs_unread, summary.getTitle()) : summary.getTitle());
            // Each row's listener holds its own summary.
            row.setOnClickListener(v -> openSummary(summary));
            list.addView(row);
        }
    }

    /** The summary's document, in this screen's place; back comes here. */
    private void openSummary(AvsSnapshot summary) {
        // The parent view is the container this fragment was placed in; replace needs its id, so
        // without a parent or id the click does nothing.
        View container = (View) requireView().getParent();
        if (container == null || container.getId() == View.NO_ID) {
            return;
        }
        // Back pops this transaction and brings the list back. Its view is created again, so
        // onViewCreated runs the request once more.
        getParentFragmentManager().beginTransaction()
                .replace(container.getId(), AvsPdfFragment.newInstance(_encounterContext, summary.getDcsID(), summary.getOrgID(),
                        summary.getFileToken(), summary.getFileTokenUserID()))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Clears the rows before showing the text, so no stale rows stay beside an error or empty
     * message.
     */
    private void showMessage(int textId) {
        ((LinearLayout) requireView().findViewById(R.id.wp_bedside_avs_list)).removeAllViews();
        TextView message = requireView().findViewById(R.id.wp_bedside_avs_message);
        message.setText(textId);
        message.setVisibility(View.VISIBLE);
    }
}
