/*
 * Jackson response model adding a list of FavFacJsonObj and an upgrade string to the BaseJsonResp
 * fields. It shares the "favoriteFacs" key with FavFacJsonResp, but here the key holds an array.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * This will hold object model for providing Favorite Facilities JSON Output.
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FavFacsJsonResp extends BaseJsonResp implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * Expects a JSON array, for example "favoriteFacs":[{"facilityId":..,"departmentId":..}]. It
	 * is null, not empty, when the key is missing.
	 */
	@JsonProperty("favoriteFacs")
	public List<FavFacJsonObj> favoriteFacilityList;

	/**
	 * Bound by its field name "upgrade", since it carries no annotation.
	 */
	public String upgrade;

	public List<FavFacJsonObj>  getFavoriteFacilityList() {
		return favoriteFacilityList;
	}
	
	public String getUpgrade() {
		return upgrade;
	}

	public void setFavoriteFacilityList(List<FavFacJsonObj> favoriteFacilityList) {
		this.favoriteFacilityList = favoriteFacilityList;
	}
	
	public void setUpgrade(String upgrade) {
		this.upgrade = upgrade;
	}
	
}
