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
public class FavFacsJsonRespRootNode implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * Top-level wrapper; the list response sits under "response" and is left null when the key is
	 * missing.
	 */
	@JsonProperty("response")
	public FavFacsJsonResp response;

	public FavFacsJsonResp getResponse() {
		return response;
	}

	public void setResponse(FavFacsJsonResp response) {
		this.response = response;
	}

}
