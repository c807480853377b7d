/*
 * Jackson binding of an asset's mime type: "type" and "description" map to public string fields
 * with matching accessors, and either stays null when its key is absent.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * The mime type of an asset: its type and a description.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MimeType implements Serializable {
	public static final long serialVersionUID = 1L;

	/**
	 * Stays the raw text sent, with no check against known mime types.
	 */
	@JsonProperty("type")
	public String type;

	@JsonProperty("description")
	public String description;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
