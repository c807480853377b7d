/*
 * Wraps one FacDBStatusRespJson under the JSON key "response", giving Jackson a root object to
 * bind that payload to. Unknown keys at this level are skipped when reading.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 *
 * This will hold the object of FacDBStatusRespRootJson class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FacDBStatusRespRootJson implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * Stays null when the incoming JSON has no "response" key.
	 */
	@JsonProperty("response")
	public FacDBStatusRespJson response;

	public FacDBStatusRespJson getResponse() {
		return response;
	}

	public void setResponse(FacDBStatusRespJson response) {
		this.response = response;
	}
}
