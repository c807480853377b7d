/*
 * Top-level wrapper for the inbox JSON. Only the "response" key is bound, into a
 * MessageInboxJsonResp, and other top-level keys are ignored. If that key is absent, getResponse
 * returns null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageInboxRespRootNode implements Serializable {

	public static final long serialVersionUID = 1L;
	@JsonProperty ("response")
	public MessageInboxJsonResp  response;
	public MessageInboxJsonResp getResponse() {
		return response;
	}
	public void setResponse(MessageInboxJsonResp response) {
		this.response = response;
	}
	

}
