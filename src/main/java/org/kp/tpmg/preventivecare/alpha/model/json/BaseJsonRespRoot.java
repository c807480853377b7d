/*
 * Jackson envelope that binds the object under the top-level "response" key to a BaseJsonResp and
 * skips any other top-level key, because ignoreUnknown is set.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseJsonRespRoot implements Serializable{
	public static final long serialVersionUID = 1L;
	@JsonProperty("response") 
	public BaseJsonResp response;
	
	public BaseJsonResp getResponse() {
		return response;
	}
	public void setResponse(BaseJsonResp response) {
		this.response = response;
	}
	
	
}
