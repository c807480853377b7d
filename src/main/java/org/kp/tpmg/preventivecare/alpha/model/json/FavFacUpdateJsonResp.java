/*
 * Jackson model holding a list of FavFacJsonObj entries. FavFacsUpdateJsonResp nests it one level
 * down under its "favoriteFacs" key.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * This class deals with object model for Favorites Facility Update response.
 * 
 * 
 */

@JsonIgnoreProperties(ignoreUnknown=true)
public class FavFacUpdateJsonResp implements Serializable{
	
	public static final long serialVersionUID = 1L;

	/**
	 * The key is the singular "favoriteFac" even though it holds an array. It stays null when the
	 * key is absent.
	 */
	@JsonProperty("favoriteFac")
	public List<FavFacJsonObj> favoriteFacilityList;
	
	public List<FavFacJsonObj> getFavoriteFacilityList() {
		return favoriteFacilityList;
	}
	
	public void setFavoriteFacilityList(List<FavFacJsonObj> favoriteFacilityList) {
		this.favoriteFacilityList = favoriteFacilityList;
	}
}
