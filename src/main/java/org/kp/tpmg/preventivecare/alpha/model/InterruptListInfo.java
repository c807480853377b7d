/*
 * Carries the fields of one interrupt entry (message, title, description, type, navigation target
 * and action identifiers) as public String fields with plain getters and setters that neither
 * check nor convert values. Every field is null until set, and the class is Serializable so
 * instances can be passed in serialized form.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

public class InterruptListInfo implements Serializable{

	/**
	 * A single String; any splitting into separate identifiers happens outside this class.
	 */
	public String actionIds;
	public String msg;
	public String navigateType;
	public String navigateTypeData;
	public String type;
	public String webServieName;
	public String getActionIds() {
		return actionIds;
	}
	public String getMsg() {
		return msg;
	}
	public String getNavigateType() {
		return navigateType;
	}
	public String getNavigateTypeData() {
		return navigateTypeData;
	}
	public String getType() {
		return type;
	}
	public String getWebServieName() {
		return webServieName;
	}
	public void setActionIds(String actionIds) {
		this.actionIds = actionIds;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setNavigateType(String navigateType) {
		this.navigateType = navigateType;
	}
	public void setNavigateTypeData(String navigateTypeData) {
		this.navigateTypeData = navigateTypeData;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setWebServieName(String webServieName) {
		this.webServieName = webServieName;
	}

	public String title;
	public String description;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
