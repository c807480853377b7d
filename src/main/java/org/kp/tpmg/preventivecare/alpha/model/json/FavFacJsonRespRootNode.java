package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * This will hold object model for providing Favorite Facilities JSON Root node
 * Output.
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FavFacJsonRespRootNode implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * Top-level wrapper: the favourite facility payload sits under "response" and is null when
	 * that key is absent.
	 */
	@JsonProperty("response")
	public FavFacJsonResp response;

	public FavFacJsonResp getResponse() {
		return response;
	}

	public void setResponse(FavFacJsonResp response) {
		this.response = response;
	}

}
