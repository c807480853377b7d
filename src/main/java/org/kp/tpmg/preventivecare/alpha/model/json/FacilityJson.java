package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * The facility of a member found for booking for someone else.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FacilityJson implements Serializable {
	public static final long serialVersionUID = 1L;

	@JsonProperty("id")
	public String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
