/*
 * Top-level wrapper for the recipient JSON. Only the "response" key is bound, into a
 * MessageRecipientJsonResp, and other top-level keys are ignored. If that key is missing,
 * getResponse returns null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageRecipientJsonRespRootNode implements Serializable {

	public static final long serialVersionUID = 1L;
	
	@JsonProperty ("response")
	public MessageRecipientJsonResp  response;
	
	public MessageRecipientJsonResp getResponse() {
		return response;
	}
	
	public void setResponse(MessageRecipientJsonResp response) {
		this.response = response;
	}

}
