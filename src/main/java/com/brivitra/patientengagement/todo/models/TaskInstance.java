package com.brivitra.patientengagement.todo.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.model.Category;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.utilities.TaskUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One dated occurrence of a task. Type, id and education data are reached through taskDetails, so
 * most accessors need it set.
 */
public class TaskInstance implements TaskEntry, Parcelable {
    
    @SerializedName("TaskInstant")
    private String _taskInstant;
    
    @SerializedName("GroupID")
    private String _groupID;
    
    public TaskDetails taskDetails;
    
    @SerializedName("IsActionable")
    private boolean _actionable;
    
    @SerializedName("Bucket")
    private NotificationGroup _bucket;
    
    @SerializedName("TaskStatus")
    private Category _taskStatus;
    
    @SerializedName("DueTime")
    private Date _dueTime;
    
    @SerializedName("ProgressValue")
    private String _progressValue;

    @SerializedName("AssignedQnrID")
    private String _assignedQnrID;

    @SerializedName("AppointmentCSN")
    private String _apptCSN;
    
    /**
     * Client-side state. marked, patientContext and both zones are not written to the parcel, so a
     * parceled copy comes back with marked false, no patient context and default zones.
     */
    public boolean dismissed;
    public boolean marked;
    public PatientContext patientContext;
    /**
     * Both zones start at the default until setTimeZones is called.
     */
    public TimeZoneInfo localZone = TaskUtils.getDefaultTimeZone();
    public TimeZoneInfo homeZone = TaskUtils.getDefaultTimeZone();
    
    /**
     * Returns defined task details
     * @return Task details
     */
    public TaskDetails getTaskDetails() {
        return this.taskDetails;
    }
    
    /**
     * Returns the task instant associated with the task instance
     */
    public String getTaskInstant() {
        return _taskInstant;
    }
    
    /**
     * Returns the key of the education point in the task details, if any
     */
    public String getDetailsKey() {
        // Returns null when there are no details or no education point.
        return (taskDetails == null || taskDetails.getEducationPoint() == null) ? null : taskDetails.getEducationPoint().getKey();
    }
    
    public PatientContext getPatientContext(){
        return patientContext;
    }
    
    /**
     * Returns task status
     */
    public Task.InstanceStatus getStatus() {
        // Any server status other than 0, 1 or 5 reads as UNKNOWN.
        return Task.InstanceStatus.fromLongValue(_taskStatus.getValue());
    }

    /**
     * Returns timezone information this Task is going to be resolved against.
     * @return Task timezone information
     */
    public TimeZoneSetting getTimeZoneSetting(){
        return new TimeZoneSetting(localZone, homeZone);
    }

    /**
     * Sets timezone information for this Task to be resolved against.
     * @param tzs TimeZoneSetting to resolve this Task against
     */
    public void setTimeZones(TimeZoneSetting tzs){
        // The notification zone becomes localZone and the server zone becomes homeZone.
        // computeDueDate receives them as home first, then local.
        localZone = tzs.getNotificationTimeZone();
        homeZone = tzs.getServerTimeZone();
    }
    
    /**
     * Returns the due date resolved against the bucket and time zones
     */
    public Date getDueDate() {
        // The raw due time is resolved against the bucket and the zones set at the moment of the
        // call, so changing zones changes the result.
        return TaskUtils.computeDueDate (
                _dueTime,
                this.getBucket(),
                homeZone,
                localZone );
    }

    /**
     * Same computation as getDueDate. isUpcoming uses this one and isOverdue uses getDueDate.
     */
    public Date getDueDateLocal() {
        return TaskUtils.computeDueDate (
                _dueTime,
                this.getBucket(),
                homeZone,
                localZone );
    }

    /**
     * Gets the value of the instance's progress
     */
    public String getProgressValue() {
        return _progressValue;
    }
    
    /**
     * Returns the group ID
     */
    public String getGroupId() {
        return _groupID;
    }
    
    /**
     * Returns task type specified in task
     */
    public Task.TaskType getTaskType() {
        return taskDetails.getTaskType();
    }
    
    /**
     * Sets the status
     * @param inst The instance status, INCOMPLETE if null
     */
    public void setStatus(Task.InstanceStatus inst) {
        // null is stored as INCOMPLETE (0). The long values are cast to int, and every declared
        // status fits.
        if (inst == null) {
            _taskStatus = new Category();
            _taskStatus.setValue((int)Task.InstanceStatus.INCOMPLETE.getLongValue());
        } else {
            _taskStatus = new Category();
            _taskStatus.setValue((int)inst.getLongValue());
        }
    }
    
    /**
     * Tells you if the Task is actionable for the patient
     */
    public boolean isPatientActionable() {
        // Both the server's IsActionable flag and the TaskUtils check for this patient context
        // must hold.
        return _actionable && TaskUtils.isActionableFor(taskDetails, patientContext);
    }
    
    /**
     * Sets the status of whether or not the task should be actionable for patient
     * @param actionable Whether or not the Task should be actionable for the patient
     */
    public void setActionable(boolean actionable) {
        this._actionable = actionable;
    }

    /*
     * Sets the value of the Task's due date
     * @param dueTime Date that this Task is due on
     */
    public void setDueDate(Date dueTime) {
        this._dueTime = dueTime;
    }
    
    /**
     * Sets task details to represent this task instance
     * @param taskDetails Task details referred to by this Task
     */
    public void setTaskDetails(TaskDetails taskDetails) {
        this.taskDetails = taskDetails;
    }
    
    /**
     * Tells you if the Task is dismissed or not
     */
    public boolean isDismissed() {
        return this.dismissed;
    }
    
    /**
     * Returns whether or not the task is done (completed or skipped)
     * @return Whether the task is done (completed or skipped)
     */
    public boolean isDone() {
        // Only COMPLETED and SKIPPED count as done. INCOMPLETE and UNKNOWN do not.
        return isSkipped() || getStatus() == Task.InstanceStatus.COMPLETED;
    }

    /**
     * Returns whether the task's due date is after today
     * @return Whether the task's due date is after today
     */
    public boolean isUpcoming() {
        // True when the local due date falls on tomorrow or later.
        return !DateUtil.isDateBeforeTomorrow(this.getDueDateLocal());
    }
    
    /**
     * Returns whether the task is overdue ("due" date is strictly before today)
     * @return Whether the task is overdue ("due" date is strictly before today)
     */
    public boolean isOverdue() {
        // The due date is compared with the start of today. A task due later today is therefore not
        // overdue; only due dates on earlier days are.
        return this.getDueDate().before(DateUtil.getBeginningOfDay(new Date()));
    }
    
    /**
     * Returns whether the task is skipped
     * @return Whether the task is skipped
     */
    public boolean isSkipped() {
        return getStatus() == Task.InstanceStatus.SKIPPED;
    }
    
    /**
     * Sets whether the Task is dismissed or not
     * @param dismissed Whether the Task is dismissed or not
     */
    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }
    
    /**
     * Tells you if the Task is marked or not
     */
    public boolean isMarked() {
        return this.marked;
    }
    
    /**
     * Sets whether the Task is marked or not
     * @param marked Whether the Task is marked or not
     */
    public void setMarked(boolean marked) {
        this.marked = marked;
    }
    
    public void setPatientContext(PatientContext patientContext){
        this.patientContext = patientContext;
    }
    
    /**
     * Gets the notification group
     */
    public NotificationGroup getBucket() {
        return _bucket;
    }
    
    public TaskInstance() {
    }
    
    /* Parcelable stuff */
    public static final Parcelable.Creator<TaskInstance> CREATOR = new Parcelable.Creator<TaskInstance>() {
        public TaskInstance createFromParcel(Parcel in) {
            return new TaskInstance(in);
        }

        public TaskInstance[] newArray(int size) {
            return new TaskInstance[size];
        }
    };

    /**
     * Reads must follow writeToParcel in the same order and with the same types.
     */
    public TaskInstance(Parcel in) {
        this.taskDetails = in.readParcelable(TaskDetails.class.getClassLoader());
        this.setDueDate(TaskUtils.readDate(in));
        this._taskInstant = in.readString();
        this._groupID = in.readString();
        // The order is actionable, then dismissed. marked is not carried.
        boolean[] flags = new boolean[2];
        in.readBooleanArray(flags);
        this._actionable = flags[0];
        this.dismissed = flags[1];
        this._bucket = in.readParcelable(NotificationGroup.class.getClassLoader());
        // The status travels as a plain int and is wrapped again in a new Category.
        this._taskStatus = new Category();
        this._taskStatus.setValue(in.readInt());
        this._progressValue = in.readString();
        this._assignedQnrID = in.readString();
        this._apptCSN = in.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.taskDetails, flags);
        TaskUtils.writeDate(out, _dueTime);
        out.writeString(_taskInstant);
        out.writeString(_groupID);
        out.writeBooleanArray(new boolean[] {_actionable, this.dismissed});
        out.writeParcelable(_bucket, flags);
        out.writeInt(_taskStatus.getValue());
        out.writeString(_progressValue);
        out.writeString(_assignedQnrID);
        out.writeString(_apptCSN);
    }
    
    /**
     * Returns an empty string when there is no questionnaire series. With an assigned
     * questionnaire id and a series id, the key joins them with an underscore, e.g. "12" and "7"
     * give "12_7". Otherwise the series builds the key from the task id and instant.
     */
    public String getQuestionnaireKey() {
        QuestionnaireSeries series = taskDetails.getQuestionnaireSeries();
        if (series == null) {
            return "";
        }
        return StringUtils2.isNullOrWhiteSpace(_assignedQnrID) || series.getSeriesId() == null
                ? series.getInstanceKey(taskDetails.getTaskId(), _taskInstant) : _assignedQnrID + '_' + series.getSeriesId();
    }

    /**
     * Checks if two TaskInstances represent the same Task (false if the other entry is not a TaskInstance or either has no task details)
     * @param taskEntry Task to compare to
     * @return true if same task else false
     */
    @Override
    public boolean isSameTask(TaskEntry taskEntry) {

        // Anything that is not a TaskInstance is never the same task, including the null passed in
        // from equals.
        if (!(taskEntry instanceof TaskInstance)) {
            return false;
        }
        TaskInstance insti = (TaskInstance) taskEntry;

        // Identity is the resolved due date, the task instant and the task id from the details.
        // The result is false when either side has no details.
        return getDueDate().equals(insti.getDueDate())
                && _taskInstant.equals(insti.getTaskInstant())
                && taskDetails != null
                && insti.getTaskDetails() != null
                && taskDetails.getTaskId().equals(insti.getTaskDetails().getTaskId());
    }

    /**
     * Checks if two TaskInstances represent the same Task
     * @param obj Task to compare to
     * @return true if same task else false
     */
    @Override
    public boolean equals(Object obj) {
        // A non-TaskEntry object is passed as null, which the instanceof check turns into false.
        return isSameTask(obj instanceof TaskEntry ? (TaskEntry) obj : null);
    }

    @Override
    public int hashCode() {
        return _taskInstant == null ? 0 : _taskInstant.hashCode();
    }

    /**
     * Gets the status for the task and formats it for user consumption.
     *
     * @param context The context.
     * @return The education status for completed education tasks, otherwise the status text of the task details.
     */
    public String getDisplayStatus(Context context) {
        // A completed education task shows the patient's education answer. Statuses other than
        // QUESTIONS or UNDERSTAND give null, and every other task uses the details' status text.
        if (this.getTaskType() == Task.TaskType.EDUCATION && this.getStatus() == Task.InstanceStatus.COMPLETED) {
            return this.getEducationStatus() == EducationPoint.EducationStatus.QUESTIONS
                    ? context.getString(R.string.wp_todo_education_status_questions)
                    : this.getEducationStatus() == EducationPoint.EducationStatus.UNDERSTAND
                    ? context.getString(R.string.wp_todo_education_status_understanding) : null;
        }
        return this.taskDetails.getStatusText();
    }

    /**
     * Extracts the education status
     */
    public EducationPoint.EducationStatus getEducationStatus() {
        // GENERIC when there are no details or no education point.
        EducationPoint.EducationStatus eduStatus = EducationPoint.EducationStatus.GENERIC;
        
        if (taskDetails != null && taskDetails.getEducationPoint() != null) {
            eduStatus = taskDetails.getEducationPoint().getStatus();
        }
        
        return eduStatus;
    }

    public String getApptCsn() {
        return this._apptCSN;
    }

    /**
     * Checks if the task can be completed or undone by the patient
     * @return Returns true if the task can be completed or undone by the patient
     */
    public boolean canComplete() {
        // True in two cases because && binds tighter than ||. An unfinished, patient-actionable
        // GENERIC or MAR task can be completed. A completed or skipped GENERIC, MAR or LINK task
        // can be undone whether or not it is actionable.
        return ((getStatus() != Task.InstanceStatus.COMPLETED && getStatus() != Task.InstanceStatus.SKIPPED) && isPatientActionable()) &&
                (getTaskType() == Task.TaskType.GENERIC || getTaskType() == Task.TaskType.MAR) ||
                ((getStatus() == Task.InstanceStatus.COMPLETED || getStatus() == Task.InstanceStatus.SKIPPED) &&
                        (getTaskType() == Task.TaskType.GENERIC || getTaskType() == Task.TaskType.MAR || getTaskType() == Task.TaskType.LINK));
    }

    /**
     * Checks if task is complete or skipped.
     * @return True if complete or skipped; else false
     */
    public boolean isCompleteOrSkipped() {
        return getStatus() == Task.InstanceStatus.COMPLETED || getStatus() == Task.InstanceStatus.SKIPPED;
    }

    /**
     * Checks if task is patient actionable and a generic or medication task
     * @return True if it is an actionable generic or medication task
     */
    public boolean isMedOrGenericActionable(){
        return isPatientActionable() && (getTaskType() == Task.TaskType.GENERIC || getTaskType() == Task.TaskType.MAR);
    }

    /**
     * Returns the icon for the status of completion
     * @param type Task Type
     * @param status Instance Status
     * @param eduStatus Education Status
     * @return Resource id of the icon
     */
    public static int getStatusIcon(Task.TaskType type, Task.InstanceStatus status, EducationPoint.EducationStatus eduStatus) {
        int resourceID = 0;

        // OVERALL has no case and returns 0. Every listed type shows the completed icon only for
        // COMPLETED, so SKIPPED also gets the not-done icon.
        switch (type) {
            case GENERIC:
            case QUESTIONNAIRE:
            case FLOWSHEET:
            case MAR:
            case LINK:
            case APPOINTMENT:
            case EDUCATION:
                resourceID = status == Task.InstanceStatus.COMPLETED ? R.drawable.wp_icon_completed_task : R.drawable.wp_icon_not_done;
                break;
        }

        return resourceID;
    }

    /**
     * Returns the icon for the status of completion
     * @param type Task Type
     * @param status Instance Status
     * @return Resource id of the icon
     */
    public static int getIconResource(Task.TaskType type, Task.InstanceStatus status) {
        return getStatusIcon(type, status, null);
    }

    /**
     * Returns the icon for confirming the task
     * @param type Task Type
     * @return Resource id of the icon
     */
    public static int getConfirmIcon(Task.TaskType type) {
        // 0 means no confirm icon. Only GENERIC and MAR get one.
        int resourceID = 0;
        if (type == Task.TaskType.GENERIC || type == Task.TaskType.MAR) {
            resourceID = R.drawable.wp_icon_confirm;
        }
        return resourceID;
    }

    /**
     * Returns the icon for cancel/undo, depending on if it's in completed state or not
     * @param actionable Whether or not the Task is able to be actioned upon
     * @param status Instance Status
     * @param type Task Type
     * @return Resource id of the icon
     */
    public static int getCancelOrUndoIcon(boolean actionable, Task.InstanceStatus status, Task.TaskType type) {
        int resourceID = 0;
        // Undo for done GENERIC, MAR and LINK tasks whatever actionable is. Cancel only for
        // actionable, unfinished GENERIC and MAR tasks. Everything else gives 0.
        if ( (status == Task.InstanceStatus.COMPLETED || status == Task.InstanceStatus.SKIPPED )) {
            switch (type) {
                case GENERIC:
                case MAR:
                case LINK:
                    resourceID = R.drawable.wp_icon_undo;
                    break;
            }
        } else {
            if(actionable) {
                switch (type) {
                    case GENERIC:
                    case MAR:
                        resourceID = R.drawable.wp_icon_cancel;
                        break;
                }
            }
        }
        return resourceID;
    }

    /**
     * Returns the clear color resource for the action menu options given the TaskType and current InstanceStatus.
     * @param type Task Type
     * @param status Instance Status
     * @param eduStatus Education status
     * @return Resource id of the clear color
     */
    public static int getClearColor(Task.TaskType type, Task.InstanceStatus status, EducationPoint.EducationStatus eduStatus) {
        int res;
        // Every type, listed or not, yields wp_Clear.
        switch (type) {
            case LINK:
            case QUESTIONNAIRE:
            case FLOWSHEET:
            case APPOINTMENT:
            case EDUCATION:
            case MAR:
            case GENERIC:
            default:
                res = R.color.wp_Clear;
                break;
        }
        return res;
    }

    /**
     * Returns the icon color for the undo button, given the InstanceStatus.
     * @param status Instance Status
     * @return Resource id of the Undo icon's color
     */
    public static int getUndoIconColor(Task.InstanceStatus status) {
        int res = 0;
        // UNKNOWN has no case and returns 0.
        switch (status) {
            case COMPLETED:
            case SKIPPED:
                res = R.color.wp_todo_undo_icon_color;
                break;
            case INCOMPLETE:
                res = R.color.wp_button_negative;
                break;
        }
        return res;
    }

    /**
     * Returns the color resource for the positive action menu options given the current InstanceStatus.
     * @param status Instance Status
     * @return Resource id of the positive action color
     */
    public static int getPositiveColor(Task.InstanceStatus status) {
        // Only INCOMPLETE gets a positive color; every other status gives 0.
        return status == Task.InstanceStatus.INCOMPLETE ? R.color.wp_button_positive : 0;
    }

    /**
     * Returns the color resource for completed and skipped tasks
     * @param status Instance Status
     * @return Resource id of the instance status' color
     */
    public static int getTaskColor(Task.InstanceStatus status) {
        int resourceID = 0;

        // Statuses other than COMPLETED and SKIPPED return 0.
        switch (status) {
            case COMPLETED:
                resourceID = R.color.wp_todo_completed_task_color;
                break;
            case SKIPPED:
                resourceID = R.color.wp_todo_skipped_task_color;
                break;
        }
        return resourceID;
    }

    /**
     * Returns the resource ID of the background watermark image for this type of task
     * @param type Task Type
     * @return Resource id of the watermark image
     */
    public static int getWatermarkResource(Task.TaskType type) {
        // GENERIC, LINK and OVERALL keep this generic watermark.
        int res = R.drawable.generic_task_watermark;

        switch (type) {
            case FLOWSHEET:
                res = R.drawable.flowsheet_task_watermark;
                break;
            case EDUCATION:
                res = R.drawable.education_task_watermark;
                break;
            case QUESTIONNAIRE:
                res = R.drawable.questionnaire_task_watermark;
                break;
            case MAR:
                res = R.drawable.medication_task_watermark;
                break;
            case APPOINTMENT:
                res = R.drawable.appointment_task_watermark;
                break;
            case GENERIC:
            case LINK:
            default:
                break;
        }

        return res;
    }

    /**
     * Returns the color resource for the given task status
     * @param status Instance Status
     * @return Resource id of the task status' color
     */
    public static int getStatusTextColor(Task.InstanceStatus status) {
        int resourceID = 0;

        // Statuses other than COMPLETED and SKIPPED return 0.
        switch (status) {
            case COMPLETED:
                resourceID = R.color.wp_todo_completed_task_text_color;
                break;
            case SKIPPED:
                resourceID = R.color.wp_todo_skipped_task_text_color;
                break;
        }
        return resourceID;
    }
    
    public String getTitleText(Context context) {
        return null;
    }
    
    public static String getStatusLabel(Context context, Task.TaskType type, Task.InstanceStatus status) {
        return null;
    }
    
    public String getSubtitle(Context context) {
        return null;
    }
}
