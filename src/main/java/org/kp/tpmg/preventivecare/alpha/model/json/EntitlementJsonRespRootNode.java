/*
 * Envelope for the entitlement reply, binding its response key to EntitlementJsonResp. The field
 * is null when that key is absent, and other top-level keys are ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EntitlementJsonRespRootNode  implements Serializable{
	public static final long serialVersionUID = 1L;

	@JsonProperty("response")  public EntitlementJsonResp response;

	public EntitlementJsonResp getResponse() {
		return response;
	}

	public void setResponse(EntitlementJsonResp response) {
		this.response = response;
	}
	

}
