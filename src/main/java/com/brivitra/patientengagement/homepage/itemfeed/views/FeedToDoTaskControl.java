/*
 * Lists pending to-do tasks in six categories, one row each with a count label, and hides every
 * category with no tasks. bind looks up the views on first use, which also hides all six rows. For
 * each category it then chooses the server text when that is non-blank, or else a plural string
 * built from the count. setTaskRow then shows the row with that label or hides it, so the count
 * alone decides whether a category appears.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ToDoSummaryFeedItem;

public class FeedToDoTaskControl extends LinearLayout {

    /**
     * Each category has a container and a text view; setTaskRow toggles the container and writes
     * into the text view.
     */
    public LinearLayout genPatContainer;
    public LinearLayout medContainer;
    public LinearLayout questContainer;
    public LinearLayout eduContainer;
    public LinearLayout flowsheetContainer;
    public LinearLayout apptContainer;

    public MyChartTextView genPatText;
    public MyChartTextView medText;
    public MyChartTextView questText;
    public MyChartTextView eduText;
    public MyChartTextView flowsheetText;
    public MyChartTextView apptText;

    public LinearLayout summaryLayout;
    public LinearLayout progressLayout;


    public FeedToDoTaskControl(Context context) {
        super(context);
    }

    public FeedToDoTaskControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedToDoTaskControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Besides the lookup, every row starts hidden, so only categories with tasks become visible
     * after bind.
     */
    public final void findViews() {
        summaryLayout = findViewById(R.id.wp_todo_summary_task_layout);
        progressLayout = findViewById(R.id.wp_todo_progress);
        genPatContainer = findViewById(R.id.wp_task_genpat_container);
        medContainer = findViewById(R.id.wp_task_med_container);
        questContainer = findViewById(R.id.wp_task_quest_container);
        eduContainer = findViewById(R.id.wp_task_edu_container);
        flowsheetContainer = findViewById(R.id.wp_task_flowsheet_container);
        apptContainer = findViewById(R.id.wp_task_appt_container);
        genPatText = findViewById(R.id.wp_task_genpat_text);
        medText = findViewById(R.id.wp_task_med_text);
        questText = findViewById(R.id.wp_task_quest_text);
        eduText = findViewById(R.id.wp_task_edu_text);
        flowsheetText = findViewById(R.id.wp_task_flowsheet_text);
        apptText = findViewById(R.id.wp_task_appt_text);
        genPatContainer.setVisibility(View.GONE);
        medContainer.setVisibility(View.GONE);
        questContainer.setVisibility(View.GONE);
        eduContainer.setVisibility(View.GONE);
        flowsheetContainer.setVisibility(View.GONE);
        apptContainer.setVisibility(View.GONE);
    }

    public void bind(ToDoSummaryFeedItem todoItem) {
        // A null genPatContainer means the views have not been looked up; findViews runs once, on
        // the first bind.
        if (genPatContainer == null) {
            findViews();
        }
        // A null item changes nothing, leaving rows as the last bind set them, or all hidden on
        // the first bind.
        if (todoItem != null) {
            int numGenPatTasks = todoItem.getNumGenPatTasks();
            int numMedTasks = todoItem.getNumMedTasks();
            int numQuestTasks = todoItem.getNumQuestTasks();
            int numEduTasks = todoItem.getNumEduTasks();
            int numFlowsheetTasks = todoItem.getNumFlowsheetTasks();
            int numApptTasks = todoItem.getNumAppointmentTasks();

            // Server text wins when non-blank; otherwise the count both selects the plural form
            // and fills its placeholder. Example: numGenPatTasks of 3 with blank server text gives
            // the plural label chosen for 3, formatted with 3.
            String genPatTaskStr = !StringUtils2.isNullOrWhiteSpace(todoItem.getGenPatTaskText()) ?
                    todoItem.getGenPatTaskText() : getContext().getResources().getQuantityString(R.plurals.wp_home_feed_todo_genpattask_label, numGenPatTasks, numGenPatTasks);
            String medTaskStr = !StringUtils2.isNullOrWhiteSpace(todoItem.getMedTaskText()) ?
                    todoItem.getMedTaskText() : getContext().getResources().getQuantityString(R.plurals.wp_home_feed_todo_medicationtask_label, numMedTasks, numMedTasks);
            String questTaskStr = !StringUtils2.isNullOrWhiteSpace(todoItem.getQuestTaskText()) ?
                    todoItem.getQuestTaskText() : getContext().getResources().getQuantityString(R.plurals.wp_home_feed_todo_questionnairetask_label, numQuestTasks, numQuestTasks);
            String eduTaskStr = !StringUtils2.isNullOrWhiteSpace(todoItem.getEduTaskText()) ?
                    todoItem.getEduTaskText() : getContext().getResources().getQuantityString(R.plurals.wp_home_feed_todo_educationtask_label, numEduTasks, numEduTasks);
            String flowsheetTaskStr = !StringUtils2.isNullOrWhiteSpace(todoItem.getFlowsheetTaskText()) ?
                    todoItem.getFlowsheetTaskText() : getContext().getResources().getQuantityString(R.plurals.wp_home_feed_todo_flowsheettask_label, numFlowsheetTasks, numFlowsheetTasks);
            String apptTaskStr = !StringUtils2.isNullOrWhiteSpace(todoItem.getAppointmentTaskText()) ?
                    todoItem.getAppointmentTaskText() : getContext().getResources().getQuantityString(R.plurals.wp_home_feed_todo_appointmenttask_label, numApptTasks, numApptTasks);

            // Labels are built for every category, but setTaskRow shows one only when its count is
            // positive.
            setTaskRow(numGenPatTasks, genPatTaskStr, genPatContainer, genPatText);
            setTaskRow(numMedTasks, medTaskStr, medContainer, medText);
            setTaskRow(numQuestTasks, questTaskStr, questContainer, questText);
            setTaskRow(numEduTasks, eduTaskStr, eduContainer, eduText);
            setTaskRow(numFlowsheetTasks, flowsheetTaskStr, flowsheetContainer, flowsheetText);
            setTaskRow(numApptTasks, apptTaskStr, apptContainer, apptText);
        }
    }

    /**
     * A positive count shows the row and sets its label; zero or a negative count hides the row
     * and leaves its old text in place. Example: numTasks 2 shows the row, numTasks 0 hides it.
     */
    public final void setTaskRow(int numTasks, String taskLabel, LinearLayout container, MyChartTextView textContainer) {
        if (numTasks > 0) {
            container.setVisibility(View.VISIBLE);
            textContainer.setText(taskLabel);
        } else {
            container.setVisibility(View.GONE);
        }
    }
}
