package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class AppVersionCheckRespRoot.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppVersionCheckRespRoot implements Serializable {

	/** The serialVersionUID. */
	public static final long serialVersionUID = 1L;

	/** The response. */
	@JsonProperty("response")
	public AppVersionCheckResp response;

	/**
	 * Gets the response.
	 *
	 * @return the response
	 */
	public AppVersionCheckResp getResponse() {
		// The version check payload sits under the response key. This returns null when that key
		// is absent.
		return response;
	}

	/**
	 * Sets the response.
	 *
	 * @param response
	 *            the new response
	 */
	public void setResponse(AppVersionCheckResp response) {
		this.response = response;
	}

}
