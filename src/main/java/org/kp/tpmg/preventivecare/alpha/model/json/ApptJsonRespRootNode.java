/*
 * Matches JSON whose top-level response key holds the appointment payload; callers read the root
 * and then getResponse(), which is null if that key is absent.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ApptJsonRespRootNode implements Serializable{
	public static final long serialVersionUID = 1L;
	@JsonProperty("response")
	public ApptJsonResp response;

	public ApptJsonResp getResponse() {
		return response;
	}
	public void setResponse(ApptJsonResp response) {
		this.response = response;
	}
}
