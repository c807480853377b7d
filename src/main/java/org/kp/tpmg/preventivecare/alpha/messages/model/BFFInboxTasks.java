/*
 * Holds one task as Gson reads it from the inbox reply, with each field bound to the JSON key
 * named in its @SerializedName. The public fields and the getters and setters reach the same
 * values.
 */
package org.kp.tpmg.preventivecare.alpha.messages.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A questionnaire task attached to an inbox message: its task id, name and type, and whether it
 * is done (status true).
 */
public class BFFInboxTasks implements Serializable {
	public static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("status")
	public boolean status;

	@Expose
	@SerializedName("task")
	public String task;

	@Expose
	@SerializedName("name")
	public String name;

	@Expose
	@SerializedName("questionnaireType")
	public String questionnaireType;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getTask() {
		return task;
	}

	public void setTask(String task) {
		this.task = task;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getQuestionnaireType() {
		return questionnaireType;
	}

	public void setQuestionnaireType(String questionnaireType) {
		this.questionnaireType = questionnaireType;
	}
}
