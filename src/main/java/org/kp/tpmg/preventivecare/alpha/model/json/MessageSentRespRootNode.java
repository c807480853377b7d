package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class MessageSentRespRootNode representing the root node of the 
 * sent message JSON response.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class MessageSentRespRootNode implements Serializable {
	
	/** The constant serialVersionUID. */
	public static final long serialVersionUID = 1L;

	/**
	 * The payload sits under the top-level "response" key, and other top-level keys are ignored.
	 * If that key is missing, this stays null.
	 */
	@JsonProperty("response")
	public MessageSentJsonResp response; 
	
	/**
	 * Gets the response.
	 *
	 * @return the response
	 */
	public MessageSentJsonResp getResponse() {
		return this.response;
	}
	
	/**
	 * Sets the response.
	 *
	 * @param response the new response
	 */
	public void setResponse(MessageSentJsonResp response) {
		this.response = response;
	}
	
}
