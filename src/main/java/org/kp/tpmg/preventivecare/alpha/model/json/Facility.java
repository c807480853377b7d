/*
 * Jackson binding of one facility object: each public field takes the JSON key of the same name
 * through @JsonProperty, and the getters and setters read and write those same fields, so a value
 * set either way is seen by both. A key missing from the input leaves its field null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * A facility of a surgery appointment, with its address. Coordinates stay text as received.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Facility implements Serializable {
	public static final long serialVersionUID = 1L;

	@JsonProperty("id")
	public String id;

	@JsonProperty("facilityId")
	public String facilityId;

	@JsonProperty("facilityName")
	public String facilityName;

	@JsonProperty("departmentName")
	public String departmentName;

	/**
	 * Reading this as a coordinate, such as "37.8", needs a parse that copes with null or
	 * non-numeric text.
	 */
	@JsonProperty("latitude")
	public String latitude;

	@JsonProperty("longitude")
	public String longitude;

	/**
	 * Bound by the same mapper as a nested object; null when "address" is absent, so reading its
	 * parts needs a null check first.
	 */
	@JsonProperty("address")
	public Address address;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFacilityId() {
		return facilityId;
	}

	public void setFacilityId(String facilityId) {
		this.facilityId = facilityId;
	}

	public String getFacilityName() {
		return facilityName;
	}

	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
}
