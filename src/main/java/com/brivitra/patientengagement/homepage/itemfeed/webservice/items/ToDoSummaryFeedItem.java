/*
 * Holds the server's to-do summary for one feed cell: the overall done and total counts, a
 * completion percentage, and a count with a label for each of six task kinds. Gson fills every
 * field by its SerializedName key, so a missing number reads as zero and a missing label as null.
 * The item computes nothing. The percentage is taken as sent and not derived from the two counts,
 * so any agreement between them rests on the server.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * The patient's to-do list in short: tasks of each kind, with their own labels or none, and how many are done.
 */
public class ToDoSummaryFeedItem extends FeedItem {

    @SerializedName("TitleDisplayText")
    private String _titleDisplayText;

    @SerializedName("CompletedText")
    private String _completedText;

    @SerializedName("DoneTasks")
    private int _doneTasks;

    @SerializedName("TotalTasks")
    private int _totalTasks;

    /**
     * Read as sent. Nothing here recomputes it from DoneTasks and TotalTasks, so with 3 of 4 done
     * the value is whatever the server put, not a local 3/4.
     */
    @SerializedName("CompletionPercentage")
    private float _completionPercentage;

    /**
     * Each task kind pairs a count with its own label. A kind the server omitted reads as a count
     * of zero and a null label.
     */
    @SerializedName("NumGenPatTasks")
    private int _numGenPatTasks;

    @SerializedName("GenPatTaskText")
    private String _genPatTaskText;

    @SerializedName("NumMedTasks")
    private int _numMedTasks;

    @SerializedName("MedTaskText")
    private String _medTaskText;

    @SerializedName("NumQuestTasks")
    private int _numQuestTasks;

    @SerializedName("QuestTaskText")
    private String _questTaskText;

    @SerializedName("NumEduTasks")
    private int _numEduTasks;

    @SerializedName("EduTaskText")
    private String _eduTaskText;

    @SerializedName("NumFlowsheetTasks")
    private int _numFlowsheetTasks;

    @SerializedName("FlowsheetTaskText")
    private String _flowsheetTaskText;

    @SerializedName("NumAppointmentTasks")
    private int _numAppointmentTasks;

    @SerializedName("AppointmentTaskText")
    private String _appointmentTaskText;

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_todo_summary;
    }

    public String getTitleDisplayText() {
        return _titleDisplayText;
    }

    public String getCompletedText() {
        return _completedText;
    }

    public int getDoneTasks() {
        return _doneTasks;
    }

    public int getTotalTasks() {
        return _totalTasks;
    }

    public float getCompletionPercentage() {
        return _completionPercentage;
    }

    public int getNumGenPatTasks() {
        return _numGenPatTasks;
    }

    public String getGenPatTaskText() {
        return _genPatTaskText;
    }

    public int getNumMedTasks() {
        return _numMedTasks;
    }

    public String getMedTaskText() {
        return _medTaskText;
    }

    public int getNumQuestTasks() {
        return _numQuestTasks;
    }

    public String getQuestTaskText() {
        return _questTaskText;
    }

    public int getNumEduTasks() {
        return _numEduTasks;
    }

    public String getEduTaskText() {
        return _eduTaskText;
    }

    public int getNumFlowsheetTasks() {
        return _numFlowsheetTasks;
    }

    public String getFlowsheetTaskText() {
        return _flowsheetTaskText;
    }

    public int getNumAppointmentTasks() {
        return _numAppointmentTasks;
    }

    public String getAppointmentTaskText() {
        return _appointmentTaskText;
    }
}
