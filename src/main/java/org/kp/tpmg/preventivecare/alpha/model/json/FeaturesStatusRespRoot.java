/*
 * Root wrapper that binds the JSON "response" object to a FeaturesStatusJsonResp for Jackson.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class FeaturesStatusRespRoot implements Serializable {
	
	public static final long serialVersionUID = 1L;
	
	/**
	 * Stays null when the payload has no "response" key.
	 */
	@JsonProperty("response")
	public FeaturesStatusJsonResp response;

	public FeaturesStatusJsonResp getResponse() {
		return response;
	}

	public void setResponse(FeaturesStatusJsonResp response) {
		this.response = response;
	}

}
