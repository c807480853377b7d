package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class MsgDetailRespRootNode representing a response message containing
 * message details. 
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class MsgDetailRespRootNode implements Serializable {
	
	/** The serial version UID. */
	public static final long serialVersionUID = 1L;

	/**
	 * The details payload sits under the top-level "response" key, and sibling keys are ignored.
	 * If the key is absent, this stays null, so callers check before use.
	 */
	@JsonProperty("response")
	public MessageDetailJsonResp response; 
	
	/**
	 * Gets the response.
	 *
	 * @return the response
	 */
	public MessageDetailJsonResp getResponse() {
		return this.response;
	}
	
	/**
	 * Sets the response.
	 *
	 * @param response the new response
	 */
	public void setResponse(MessageDetailJsonResp response) {
		this.response = response;
	}
	
}
