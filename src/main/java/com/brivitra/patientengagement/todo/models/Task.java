/*
 * Holds one task as read by Gson from the JSON keys named in the @SerializedName annotations, and
 * carries it between Android components through a Parcel. The nested enums turn numeric category
 * values into a task type, an instance status and an appointment modality, and each falls back to
 * a default constant when no value matches. getDetails copies the task's fields into a TaskDetails
 * once and caches it in taskDetails, so setters called afterwards do not change the cached copy.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them, with the
 * two Boolean fields packed into one boolean array.
 */
package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.model.Category;
import com.brivitra.patientengagement.todo.utilities.TaskUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Task implements Parcelable {
    
    /**
     * Task type enumeration.
     */
    public enum TaskType {
        /**
         * Each constant carries the numeric category value that arrives in DocType, and
         * fromCategoryValue matches on it. GENERIC's 0 is also the fallback for unmatched values;
         * OVERALL is returned only when -1 itself arrives.
         */
        MAR(1L),
        FLOWSHEET(5L),
        EDUCATION(6L),
        QUESTIONNAIRE(22L),
        APPOINTMENT(23L),
        LINK(26L),
        GENERIC(0L),
        OVERALL(-1L);

        private final long _val;

        TaskType(long val) {
            _val = val;
        }

        /**
         * Linear search over values(), stopping at the first match; the values are distinct, so
         * the order of the constants does not change the result. For example, 23 gives APPOINTMENT
         * and 7 gives GENERIC.
         */
        public static TaskType fromCategoryValue(long val) {
            TaskType result = GENERIC;
            for (TaskType t : TaskType.values()) {
                if (t.getLongValue() == val) {
                    result = t;
                    break;
                }
            }
            return result;
        }

        public long getLongValue(){
            return _val;
        }
    }

    /**
     * Task instance status enumeration.
     */
    public enum InstanceStatus {
        /**
         * These numbers are the integer statuses stored in a Category. UNKNOWN is also what
         * fromLongValue returns for any unmatched value.
         */
        INCOMPLETE( 0L ),
        COMPLETED( 1L ),
        SKIPPED( 5L ),
        UNKNOWN( -1L );

        private final long _val;
        InstanceStatus( long val ){
            _val = val;
        }

        /**
         * For example, 5 gives SKIPPED, and 2 matches nothing, so it gives UNKNOWN.
         */
        public static InstanceStatus fromLongValue(long val){
            InstanceStatus result = UNKNOWN;
            for(InstanceStatus i : InstanceStatus.values()){
                if(i.getLongValue() == val){
                    result = i;
                    break;
                }
            }
            return result;
        }

        public long getLongValue(){
            return _val;
        }
    }

    // For appointment-type tasks, this represents the modality of the appointment
    public enum ModalityType {
        VIDEO_VISIT(1L),
        UNKNOWN( -1L );

        private final long _val;
        ModalityType( long val ){ _val = val; }

        /**
         * Only 1 maps to VIDEO_VISIT; any other value, such as 2, gives UNKNOWN.
         */
        public static ModalityType fromCategoryValue(long val){
            ModalityType result = UNKNOWN;
            for(ModalityType i : ModalityType.values()){
                if(i.getLongValue() == val){
                    result = i;
                    break;
                }
            }
            return result;
        }

        public long getLongValue(){ return _val; }
    }
    
    /**
     * These names are the JSON keys Gson binds to, so renaming one silently leaves its field
     * unset.
     */
    @SerializedName("TaskID")
    private String _taskID;
    
    @SerializedName("DocType")
    private Category _docType;
    
    @SerializedName("Title")
    private String _title;
    
    @SerializedName("TaskDescription")
    private String _description;
    
    @SerializedName("FrequencyID")
    private String _frequencyID;
    
    @SerializedName("FrequencyDescription")
    private String _frequencyDescription;
    
    @SerializedName("Medication")
    private Medication _med;
    
    @SerializedName("EducationPoint")
    private EducationPoint _educationPoint;
    
    @SerializedName("QuestionnaireSeries")
    private QuestionnaireSeries _questionnaireSeries;

    /**
     * Boxed rather than primitive; writeBooleanFlags parcels a null here as false.
     */
    @SerializedName("IsFlowsheetThresholdTask")
    private Boolean _isFlowsheetThresholdTask;

    @SerializedName("FlowsheetRows")
    private List<FlowsheetRow> _flowsheetRows;
    
    @SerializedName("TaskInstances")
    private List<TaskInstance> _taskInstances;

    @SerializedName("StartInstant")
    private Date _startInstant;

    @SerializedName("Occurrences")
    private int _occurrences;
    
    @SerializedName("EpisodeID")
    private String _episodeId;

    @SerializedName("AppointmentModality")
    private Category _apptModality;

    @SerializedName("IsPatientCreated")
    protected Boolean _isPatientCreated;

    @SerializedName("ReasonForVisitID")
    private String _rfvID;

    /**
     * Cache filled by getDetails or read back from a Parcel; it is null until one of those sets
     * it.
     */
    public TaskDetails taskDetails;

    /**
     * Returns task type specified in task
     * @return Task type
     */
    public TaskType getTaskType() {
        // A missing DocType category is treated as GENERIC rather than failing.
        return _docType == null ? TaskType.GENERIC : TaskType.fromCategoryValue(_docType.getValue());
    }
    
    /**
     * Returns task details, building them from this task on first use
     * @return TaskDetails object
     */
    public TaskDetails getDetails() {
        // Built only on the first call. Later calls return the same object even if this task's
        // fields have changed since.
        if (taskDetails == null) {
            taskDetails = new TaskDetails();
            taskDetails.setTaskId(_taskID);
            // Type and modality are resolved from their categories now and stored as enums, not as
            // raw categories.
            taskDetails.setTaskType(getTaskType());
            taskDetails.setTitle(_title);
            taskDetails.setDescription(_description);
            taskDetails.setFrequencyDescription(_frequencyDescription);
            taskDetails.setQuestionnaireSeries(_questionnaireSeries);
            taskDetails.setEducationPoint(_educationPoint);
            taskDetails.setMedication(_med);
            taskDetails.setFrequencyId(_frequencyID);
            taskDetails.setFlowsheetThresholdTask(_isFlowsheetThresholdTask);
            taskDetails.setFlowsheetRows(_flowsheetRows);
            taskDetails.setStartInstant(_startInstant);
            taskDetails.setOccurrences(_occurrences);
            taskDetails.setEpisodeId(_episodeId);
            taskDetails.setPatientCreated(_isPatientCreated);
            taskDetails.setModality(getModality());
            taskDetails.setReasonForVisitId(_rfvID);
        }
        return taskDetails;
    }

    /**
     * Returns the instances of this task.
     * @return List containing each TaskInstance of this Task
     */
    public List getTaskInstances() {
        // Returns the backing list itself, so any change a caller makes to it changes this task.
        return _taskInstances;
    }
    
    /**
     * Returns task's date range start.
     * @return Date object (instant) signifying task's date range start
     */
    public Date getStartInstant() {
        return _startInstant;
    }

    public String getTaskId() {
        return _taskID;
    }

    /**
     * Sets task's date range start (instant) of this task
     * @param startInstant Date signifying task's date range start
     */
    public void setStartInstant(Date startInstant) {
        // Only the field changes; a TaskDetails already built by getDetails keeps the earlier
        // start instant.
        _startInstant = startInstant;
    }

    /*
     * Sets task's description
     * @param description Task's description
     */
    public void setDescription(String description) {
        _description = description;
    }

    /*
     * Returns task's description
     */
    public String getDescription() {
        return _description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /*
     * Sets task's title
     * @param title Task's title
     */
    public void setTitle(String title) {
        _title = title;
    }
    
    /*
     * Returns task's title
     */
    public String getTitle() {
        return _title;
    }

    /**
     * Sets number of occurrences this task should have
     * @param occurrences Number of occurrences this task should have
     */
    public void setOccurrences(int occurrences) {
        _occurrences = occurrences;
    }
    
    /**
     * Returns number of occurrences this task should have
     * @return Number of occurrences this task should have
     */
    public int getOccurrences() {
        return _occurrences;
    }
    
    /* Parcelable stuff */
    public static final Parcelable.Creator<Task> CREATOR = new Parcelable.Creator<Task>() {
        // Parcel readers such as readParcelable and readTypedList use this creator to rebuild Task
        // objects.
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    /**
     * Returns this Task's value represented as a ModalityType
     * @return ModalityType this Task is designated to represent (UNKNOWN if appt modality is unavailable)
     */
    public ModalityType getModality(){
        // A task with no AppointmentModality category reports UNKNOWN.
        return _apptModality == null
                ? ModalityType.UNKNOWN
                : ModalityType.fromCategoryValue(_apptModality.getValue() );
    }

    /**
     * The lists start out empty rather than null, and both flags start out false, so callers can
     * use them without null checks.
     */
    public Task() {
        _isFlowsheetThresholdTask = false;
        _flowsheetRows = new ArrayList<>();
        _taskInstances = new ArrayList<>();
        _occurrences = 0;
        _isPatientCreated = false;
    }

    public Task(Parcel in) {
        // These defaults are set before reading because readTypedList fills an existing list and
        // needs both lists to be non-null.
        _isFlowsheetThresholdTask = false;
        _flowsheetRows = new ArrayList<>();
        _taskInstances = new ArrayList<>();
        _occurrences = 0;
        _isPatientCreated = false;

        // A Parcel has no field names, so this sequence must match writeToParcel exactly; a single
        // mismatch shifts every later read.
        _taskID = in.readString();
        _docType = in.readParcelable(Category.class.getClassLoader());
        _title = in.readString();
        _description = in.readString();
        _frequencyID = in.readString();
        _frequencyDescription = in.readString();
        _med = in.readParcelable(Medication.class.getClassLoader());
        _educationPoint = in.readParcelable(EducationPoint.class.getClassLoader());
        _questionnaireSeries = in.readParcelable(QuestionnaireSeries.class.getClassLoader());
        // Reads both Boolean fields from one array, at the same position writeToParcel writes
        // them.
        readBooleanFlags(in);
        // May come back null when no details were cached before the task was written.
        taskDetails = in.readParcelable(TaskDetails.class.getClassLoader());
        in.readTypedList(_flowsheetRows, FlowsheetRow.CREATOR);
        in.readTypedList(_taskInstances, TaskInstance.CREATOR);
        this.setStartInstant(TaskUtils.readDate(in));
        this._occurrences = in.readInt();
        this._episodeId = in.readString();
        this._apptModality = in.readParcelable(Category.class.getClassLoader());
        this._rfvID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_taskID);
        out.writeParcelable(_docType, flags);
        out.writeString(_title);
        out.writeString(_description);
        out.writeString(_frequencyID);
        out.writeString(_frequencyDescription);
        out.writeParcelable(_med, flags);
        out.writeParcelable(_educationPoint, flags);
        out.writeParcelable(_questionnaireSeries, flags);
        writeBooleanFlags(out); // _isFlowsheetThresholdTask, _isPatientCreated
        out.writeParcelable(taskDetails, flags);
        out.writeTypedList(_flowsheetRows);
        out.writeTypedList(_taskInstances);
        TaskUtils.writeDate(out, _startInstant);
        out.writeInt(_occurrences);
        out.writeString(_episodeId);
        out.writeParcelable(_apptModality, flags);
        out.writeString(_rfvID);
    }

    /**
     * The array length must equal the length that was written. Index 0 is the flowsheet-threshold
     * flag and index 1 the patient-created flag, matching writeBooleanFlags.
     */
    public final void readBooleanFlags(Parcel in){
        boolean[] flags = new boolean[2];
        in.readBooleanArray(flags);
        _isFlowsheetThresholdTask = flags[0];
        _isPatientCreated = flags[1];
    }

    public final void writeBooleanFlags(Parcel out){
        boolean[] flags = new boolean[2];
        // Boolean.TRUE.equals maps null to false, so a null flag comes back from the Parcel as
        // false, not null.
        flags[0] = Boolean.TRUE.equals(_isFlowsheetThresholdTask);
        flags[1] = Boolean.TRUE.equals(_isPatientCreated);
        out.writeBooleanArray(flags);
    }
}
