/*
 * Top-level wrapper whose single "response" key holds the provider response. The JSON must nest
 * the payload under that key to be read, and any sibling keys are ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProvdrRespRootNode implements Serializable {
	
	 public static final long serialVersionUID = 1L;
	 @JsonProperty("response")
	 public ProviderJsonResp response;
	 	 
	public ProviderJsonResp getResponse() {
		return response;
	}
	
	public void setResponse(ProviderJsonResp response) {
		this.response = response;
	}
	
	 
}
