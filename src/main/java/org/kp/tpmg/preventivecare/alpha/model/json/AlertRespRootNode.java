package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class AlertRespRootNode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlertRespRootNode implements Serializable {

	/** The serialVersionUID. */
	public static final long serialVersionUID = 1L;

	/** The response. */
	@JsonProperty("response")
	public AlertJsonResp response;

	/**
	 * Gets the response.
	 *
	 * @return the response
	 */
	public AlertJsonResp getResponse() {
		// The payload sits under the response key of the JSON root. This returns null when that
		// key is absent.
		return response;
	}

	/**
	 * Sets the response.
	 *
	 * @param response
	 *            the new response
	 */
	public void setResponse(AlertJsonResp response) {
		this.response = response;
	}

}
