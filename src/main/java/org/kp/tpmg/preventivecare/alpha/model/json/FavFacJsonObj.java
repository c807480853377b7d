/*
 * Jackson model pairing a facility id with its department id string; it is used both as a single
 * value and as a list element by the favorite-facility responses.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * This will hold object model for Favorite Facility for JSON output
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FavFacJsonObj implements Serializable {

	public static final long serialVersionUID = 1L;
	
	@JsonProperty("facilityId")
	public String facilityId;

	/**
	 * The JSON key "departmentId" binds to a field named favoriteDeptIds, so the Java name and the
	 * wire name differ. The value is one String, whatever it holds.
	 */
	@JsonProperty("departmentId")
	public String favoriteDeptIds;

	public String getFacilityId() {
		return facilityId;
	}

	public String getFavoriteDeptIds() {
		return favoriteDeptIds;
	}

	public void setFacilityId(String facilityId) {
		this.facilityId = facilityId;
	}

	public void setFavoriteDeptIds(String favoriteDeptIds) {
		this.favoriteDeptIds = favoriteDeptIds;
	}
	
}
