package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class AppProfileJsonResponseRootNode.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppProfileJsonResponseRootNode implements Serializable {

	/** The serialVersionUID. */
	public static final long serialVersionUID = 1L;

	/**
	 * Instantiates a new app profile json response root node.
	 */
	public AppProfileJsonResponseRootNode() {
		// A public no-arg constructor lets Jackson create the object before filling response.
		super();
	}

	/** The AppProfileResponse. */
	@JsonProperty("response")
	public AppProfileResponse response;

	/**
	 * Gets the response.
	 * 
	 * @return the response
	 */
	public AppProfileResponse getResponse() {
		// Null when the JSON root has no response key.
		return response;
	}

	/**
	 * Sets the response.
	 * 
	 * @param response
	 *            the new response
	 */
	public void setResponse(AppProfileResponse response) {
		this.response = response;
	}

}
