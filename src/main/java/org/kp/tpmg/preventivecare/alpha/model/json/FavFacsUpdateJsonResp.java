/*
 * Jackson model whose "favoriteFacs" key wraps a FavFacUpdateJsonResp. The favorites therefore
 * arrive two levels deep.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * This class deals with object model for Favorites Facility Update response.
 * 
 * 
 */

@JsonIgnoreProperties(ignoreUnknown=true)
public class FavFacsUpdateJsonResp implements Serializable{
	
	public static final long serialVersionUID = 1L;

	/**
	 * The expected shape is {"favoriteFacs":{"favoriteFac":[...]}}: an object that holds the list,
	 * not the list itself.
	 */
	@JsonProperty("favoriteFacs")
	public FavFacUpdateJsonResp favoriteFacility;
	
	public FavFacUpdateJsonResp getFavoriteFacility() {
		return favoriteFacility;
	}
	
	public void setFavoriteFacility(FavFacUpdateJsonResp favoriteFacility) {
		this.favoriteFacility = favoriteFacility;
	}
}
