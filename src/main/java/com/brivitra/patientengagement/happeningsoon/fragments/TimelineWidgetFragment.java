package com.brivitra.patientengagement.happeningsoon.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.InpatientEventProvider;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.InpatientEvent;
import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonEvent;

import java.util.List;

/**
 * The Happening Soon timeline widget of a hospital stay: each coming event with its icon, title,
 * day and time, and who created it. An empty timeline and a failed load each show a line of text.
 */
public class TimelineWidgetFragment extends Fragment {

    private static final String ARG_ENCOUNTER_CONTEXT = "TimelineWidgetFragment#ARG_ENCOUNTER_CONTEXT";

    private InpatientEventProvider _eventProvider;
    private LinearLayout _list;
    private TextView _message;

    static TimelineWidgetFragment newInstance(EncounterContext context, InpatientEventProvider eventProvider) {
        TimelineWidgetFragment fragment = new TimelineWidgetFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ENCOUNTER_CONTEXT, context);
        fragment.setArguments(args);
        fragment._eventProvider = eventProvider;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_happening_soon_timeline, container, false);
        _list = view.findViewById(R.id.wp_happening_soon_list);
        _message = view.findViewById(R.id.wp_happening_soon_message);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (_eventProvider == null) {
            // Recreated by the fragment manager: the provider is made again for the stay.
            EncounterContext context = requireArguments().getParcelable(ARG_ENCOUNTER_CONTEXT);
            if (context == null) {
                showMessage(R.string.wp_happening_soon_error);
                return;
            }
            _eventProvider = new InpatientEventProvider(context);
        }
        _eventProvider.loadEvents(new InpatientEventProvider.EventsListener() {
            @Override
            public void onEventsLoaded(@NonNull List<InpatientEvent> events) {
                if (isAdded()) {
                    showEvents(events);
                }
            }

            @Override
            public void onEventsLoadFailed() {
                if (isAdded()) {
                    showMessage(R.string.wp_happening_soon_error);
                }
            }
        });
    }

    private void showEvents(List<? extends HappeningSoonEvent> events) {
        _list.removeAllViews();
        if (events.isEmpty()) {
            showMessage(R.string.wp_happening_soon_empty);
            return;
        }
        _message.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (HappeningSoonEvent event : events) {
            View row = inflater.inflate(R.layout.wp_happening_soon_event_row, _list, false);
            ((TextView) row.findViewById(R.id.wp_happening_soon_event_title)).setText(event.getTitle(requireContext()));
            ((TextView) row.findViewById(R.id.wp_happening_soon_event_time)).setText(getString(R.string.wp_happening_soon_date_and_time,
                    event.getStartDateText(requireContext()), event.getTimeRangeText(requireContext())));
            TextView creator = row.findViewById(R.id.wp_happening_soon_event_creator);
            String creatorText = event.getCreatorText(requireContext());
            creator.setText(creatorText);
            creator.setVisibility(StringUtils2.isNullOrWhiteSpace(creatorText) ? View.GONE : View.VISIBLE);
            ImageView icon = row.findViewById(R.id.wp_happening_soon_event_icon);
            event.loadIcons(requireContext(), _eventProvider.getContext().getPatient(), icon::setImageDrawable);
            _list.addView(row);
        }
    }

    private void showMessage(int textId) {
        _list.removeAllViews();
        _message.setText(textId);
        _message.setVisibility(View.VISIBLE);
    }
}
