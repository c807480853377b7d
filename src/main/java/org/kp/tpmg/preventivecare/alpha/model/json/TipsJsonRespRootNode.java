/*
 * Wraps the tips reply under its top-level "response" key, so reading the whole JSON into this
 * type and calling getResponse yields the TipsJsonResp with its tips list.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Root object needed for Jackson JSON mapping and reading of response
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class TipsJsonRespRootNode implements Serializable {
	public static final long serialVersionUID = 1L;
	
	/**
	 * Stays null when the JSON has no "response" key.
	 */
	@JsonProperty("response")
    public TipsJsonResp response;

    public TipsJsonResp getResponse() {
        return response;
    }

    public void setResponse(TipsJsonResp response) {
        this.response = response;
    }
}
