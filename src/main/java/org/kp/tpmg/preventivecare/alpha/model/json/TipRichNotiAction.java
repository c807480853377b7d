/*
 * Jackson model of one rich-notification action for a tip: id, tab item, title, type and a value
 * or values; unknown keys are skipped.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TipRichNotiAction implements Serializable {
    public static final long serialVersionUID = 1L;

    public TipRichNotiAction() {
        // Default Ctrl
    }

    /**
     * Typed Object, so Jackson binds whatever JSON value appears here, such as a number as Integer
     * or Long, text as String, or an object as a Map; callers must check the type before using it.
     */
    @JsonProperty("actionId")
    public Object actionId;
    
    @JsonProperty("TabItem")
    public JSONObject tabItemObject;

    @JsonProperty("title")
	public String title;

    @JsonProperty("type")
    public String type;
    
    /**
     * Gets the same untyped binding as actionId; a JSON array here becomes a List.
     */
    @JsonProperty("value")
    public Object value;
    
    @JsonProperty("values")
    public Object values;

	public Object getActionId() {
		return actionId;
	}

	public JSONObject getTabItemObject() {
		return tabItemObject;
	}

	public String getTitle() {
		return title;
	}


	public String getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

	public Object getValues() {
		return values;
	}

	public void setActionId(Object actionId) {
		this.actionId = actionId;
	}

	public void setTabItemObject(JSONObject tabItemObject) {
		this.tabItemObject = tabItemObject;
	}

	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setType(String type) {
		this.type = type;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setValues(Object values) {
		this.values = values;
	}

	
   
}
