/*
 * Jackson binding of one entry of a questionnaire's "IDs" array: id and type take keys of the same
 * name, the accessors work on those fields, and an absent key leaves its field null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * One id of a questionnaire, with its type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IDsArray implements Serializable {
	public static final long serialVersionUID = 1L;

	@JsonProperty("id")
	public String id;

	@JsonProperty("type")
	public String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
