/*
 * Holds one entry of the "tasks" array from a message-details response, with all four fields kept
 * as strings exactly as Gson reads them.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.bffattachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tasks {

	/**
	 * A String, not a Boolean: Gson's String adapter turns a JSON true into "true", so compare the
	 * text rather than a flag.
	 */
	@SerializedName("isComplete")
	@Expose
	private String isComplete;
	@SerializedName("taskDescription")
	@Expose
	private String taskDescription;
	/**
	 * A JSON number here is stored as its text, so ordering tasks by this field sorts them as
	 * strings unless the value is parsed first.
	 */
	@SerializedName("taskNumber")
	@Expose
	private String taskNumber;
	@SerializedName("taskType")
	@Expose
	private String taskType;

	public String getIsComplete() {
		return isComplete;
	}

	public String getTaskDescription() {
		return taskDescription;
	}

	public String getTaskNumber() {
		return taskNumber;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setIsComplete(String isComplete) {
		this.isComplete = isComplete;
	}

	public void setTaskDescription(String taskDescription) {
		this.taskDescription = taskDescription;
	}

	public void setTaskNumber(String taskNumber) {
		this.taskNumber = taskNumber;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

}
