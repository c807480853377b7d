/*
 * Envelope for a cancel-appointment reply. Its response key is bound to the plain BaseJsonResp
 * type, so no cancel-specific fields are read from the body.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelApptJsonRespRootNode implements Serializable{ 
	public static final long serialVersionUID = 1L;
	
	@JsonProperty("response")	public BaseJsonResp response;

	public BaseJsonResp getResponse() {
		return response;
	}

	public void setResponse(BaseJsonResp response) {
		this.response = response;
	}
}
