package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Member found by a member-info lookup: MRN, first name and home facility id. Read by Jackson and by
 * Gson, so each field carries both names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberInfoJson implements Serializable {
	public static final long serialVersionUID = 1L;

	@JsonProperty("mrn")
	@SerializedName("mrn")
	public String mrn;

	@JsonProperty("firstName")
	@SerializedName("firstName")
	public String firstName;

	@JsonProperty("facilityId")
	@SerializedName("facilityId")
	public String facilityId;

	public String getMrn() {
		return mrn;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getFacilityId() {
		return facilityId;
	}

	public void setFacilityId(String facilityId) {
		this.facilityId = facilityId;
	}
}
