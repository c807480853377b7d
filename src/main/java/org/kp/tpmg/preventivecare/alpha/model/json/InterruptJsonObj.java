/*
 * Jackson model of an "interrupt" node: a type, a message, a list of action id strings and an
 * optional InterruptNavigateJsonObj. Unknown keys are ignored on read.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * This class holds data for "interrupt" json node
 * 
 *         
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterruptJsonObj implements Serializable {
	public static final long serialVersionUID = 1L;

	@JsonProperty("type")
	public String type;

	@JsonProperty("msg")
	public String msg;
	
	/**
	 * Stays null, not empty, when "actionIds" is absent; an empty JSON array gives an empty list.
	 */
	@JsonProperty("actionIds")
	public List<String> actionIds;

	/**
	 * Binds the nested "navigate" object. It is null when the interrupt has no navigation.
	 */
	@JsonProperty("navigate")
	public InterruptNavigateJsonObj navigate;

	public String getType() {
		return type;
	}

	public String getMsg() {
		return msg;
	}

	public List<String> getActionIds() {
		return actionIds;
	}

	public InterruptNavigateJsonObj getNavigate() {
		return navigate;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setActionIds(List<String> actionIds) {
		this.actionIds = actionIds;
	}

	public void setNavigate(InterruptNavigateJsonObj navigate) {
		this.navigate = navigate;
	}
}
