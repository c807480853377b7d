/*
 * Jackson response model that adds one favorite facility and an upgrade string to the fields
 * BaseJsonResp supplies. FavFacsJsonResp uses the same "favoriteFacs" key for a list instead.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 
 * This will hold object model for providing Favorite Facilities JSON Output.
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FavFacJsonResp extends BaseJsonResp implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * Here the "favoriteFacs" key must hold a single JSON object; an array would not bind to this
	 * field.
	 */
	@JsonProperty("favoriteFacs")
	public FavFacJsonObj favoriteFacility;

	/**
	 * Has no annotation, so Jackson binds it under its own name, "upgrade", as a public field.
	 */
	public String upgrade;

	public FavFacJsonObj getFavoriteFacility() {
		return favoriteFacility;
	}
	
	public String getUpgrade() {
		return upgrade;
	}

	public void setFavoriteFacility(FavFacJsonObj favoriteFacility) {
		this.favoriteFacility = favoriteFacility;
	}
	
	public void setUpgrade(String upgrade) {
		this.upgrade = upgrade;
	}
	
}
