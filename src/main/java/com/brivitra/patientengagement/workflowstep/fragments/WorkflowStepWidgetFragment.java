/*
 * Reads an encounter context from its arguments, and onViewCreated requests getCurrentWorkflowStep
 * for the stay's encounter. showDetails fills in the step's category icon and colour, title and
 * details. It adds one row for each widget whose type is known and passes hasSecurity, in the
 * order the server sends them. Clicking a row, openWidget asks the widget type for its launch
 * fragment and swaps it in for this fragment, with a back stack entry. showMessage and showDetails
 * switch between the message and the content views, so only one of the two is visible.
 */
package com.brivitra.patientengagement.workflowstep.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.workflowstep.R;
import com.brivitra.patientengagement.workflowstep.models.CurrentStep;
import com.brivitra.patientengagement.workflowstep.models.CurrentWorkflowStepDetails;
import com.brivitra.patientengagement.workflowstep.models.GetCurrentWorkflowStepResponse;
import com.brivitra.patientengagement.workflowstep.models.WorkflowStepWidget;

/**
 * The workflow step of a hospital stay (the workflow step component's widget): the stay's current
 * step, loaded from the organization's server, with its category's icon and colour, title and
 * details, and the step's widgets (test results, medications) that the patient may open; a widget
 * opens its component's screen in this screen's place.
 */
public class WorkflowStepWidgetFragment extends Fragment {

    /**
     * Bundle key, prefixed with the class name so it stays distinct within the arguments.
     */
    private static final String ARG_ENCOUNTER_CONTEXT = "WorkflowStepWidgetFragment#ARG_ENCOUNTER_CONTEXT";

    /**
     * Read from the arguments in onViewCreated and used later for security checks and launching
     * widgets; it is null until then.
     */
    private EncounterContext _encounterContext;

    public static WorkflowStepWidgetFragment newInstance(EncounterContext encounterContext) {
        WorkflowStepWidgetFragment fragment = new WorkflowStepWidgetFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ENCOUNTER_CONTEXT, encounterContext);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold the message, content, icon, title, details and widgets views that
        // the later code looks up by id.
        return inflater.inflate(R.layout.wp_workflow_step_widget, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _encounterContext = requireArguments().getParcelable(ARG_ENCOUNTER_CONTEXT);
        // Without an encounter there is nothing to ask for, so the error shows and no request is
        // made.
        if (_encounterContext == null || _encounterContext.getEncounter() == null) {
            showMessage(R.string.wp_workflow_step_error);
            return;
        }
        WebRequest<GetCurrentWorkflowStepResponse> call = WebServiceClient.createCall(_encounterContext,
                "workflowstep/getCurrentWorkflowStep", GetCurrentWorkflowStepResponse.class);
        if (_encounterContext.getPatient() instanceof IndexedPatient) {
            call.addParameter("PatientIndex", Integer.toString(((IndexedPatient) _encounterContext.getPatient()).getPatientIndex()));
        }
        // The stay is named by the encounter's identifier.
        call.addParameter("EncounterID", _encounterContext.getEncounter().getIdentifier());
        call.setCompleteListener(response -> {
            // Dropped if the fragment was removed before the answer came, since requireView would
            // throw.
            if (isAdded()) {
                showDetails(response.getCurrentWorkflowStepDetails());
            }
        });
        call.setErrorListener(error -> {
            if (isAdded()) {
                showMessage(R.string.wp_workflow_step_error);
            }
        });
        call.run();
    }

    private void showDetails(@Nullable CurrentWorkflowStepDetails details) {
        // A missing details object or a missing current step shows the error instead of an empty
        // step.
        if (details == null || details.getCurrentStep() == null) {
            showMessage(R.string.wp_workflow_step_error);
            return;
        }
        View view = requireView();
        // Hides the message and shows the content; showMessage does the reverse.
        view.findViewById(R.id.wp_workflow_step_message).setVisibility(View.GONE);
        view.findViewById(R.id.wp_workflow_step_content).setVisibility(View.VISIBLE);

        CurrentStep step = details.getCurrentStep();
        ImageView icon = view.findViewById(R.id.wp_workflow_step_icon);
        CurrentStep.StepCategory category = step.getStepCategory();
        // The category supplies a drawable and a colour resource; getColor turns the resource into
        // the colour that tints the icon's background. Without a category the icon is hidden.
        if (category != null) {
            icon.setImageResource(category.getWorkflowStepIcon());
            icon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), category.getIconBackgroundColor())));
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        // setText hides each text view whose value is blank.
        setText(view.findViewById(R.id.wp_workflow_step_title), step.getTitleText());
        setText(view.findViewById(R.id.wp_workflow_step_details), step.getDetailsText());

        LinearLayout widgets = view.findViewById(R.id.wp_workflow_step_widgets);
        // Clears the rows of an earlier load so they are not shown twice.
        widgets.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (WorkflowStepWidget widget : details.getWorkflowStepWidgets()) {
            WorkflowStepWidget.WidgetType type = widget.getWidgetType();
            // A widget of unknown type, or one whose type's hasSecurity is false for this
            // encounter, gets no row.
            if (type == null || !type.hasSecurity(_encounterContext)) {
                continue;
            }
            View row = inflater.inflate(R.layout.wp_workflow_step_widget_row, widgets, false);
            ((ImageView) row.findViewById(R.id.wp_workflow_step_widget_icon)).setImageResource(type.getWidgetIcon());
            // Resolved once and used both as the row's title and as the title handed to the
            // launched screen.
            String title = getString(type.getWidgetTitle());
            ((TextView) row.findViewById(R.id.wp_workflow_step_widget_title)).setText(title);
            setText(row.findViewById(R.id.wp_workflow_step_widget_new_data), widget.getNewDataText());
            setText(row.findViewById(R.id.wp_workflow_step_widget_details), widget.getDetailsText());
            // Each row's listener holds its own type and title.
            row.setOnClickListener(v -> openWidget(type, title));
            widgets.addView(row);
        }
    }

    /** The widget's component screen, in this screen's place; back comes here. */
    private void openWidget(WorkflowStepWidget.WidgetType type, String title) {
        // A type may give no fragment; then, as with a container that has no id, the click does
        // nothing.
        Fragment fragment = type.getLaunchFragment(_encounterContext, requireContext(), title);
        View container = (View) requireView().getParent();
        if (fragment == null || container == null || container.getId() == View.NO_ID) {
            return;
        }
        // Back pops this transaction and brings the step back. Its view is created again, so
        // onViewCreated requests the step once more.
        getParentFragmentManager().beginTransaction()
                .replace(container.getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Null, empty and whitespace-only text, such as "  ", hide the view; any other text shows it.
     */
    private static void setText(TextView view, @Nullable String text) {
        view.setText(text);
        view.setVisibility(StringUtils2.isNullOrWhiteSpace(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the content so that only the message is visible, whether on first failure or after a
     * later error.
     */
    private void showMessage(int textId) {
        View view = requireView();
        view.findViewById(R.id.wp_workflow_step_content).setVisibility(View.GONE);
        TextView message = view.findViewById(R.id.wp_workflow_step_message);
        message.setText(textId);
        message.setVisibility(View.VISIBLE);
    }
}
