/*
 * Jackson envelope for the available-appointments reply. The top-level "response" key is read into
 * a BookApptAvailableApptsRespJson, and unknown top-level keys are ignored instead of failing
 * deserialization.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptAvailableApptRespRootJson implements Serializable{
	
	
	public static final long serialVersionUID = 1L;

	@JsonProperty("response")
	public BookApptAvailableApptsRespJson response; 
	
	
	public BookApptAvailableApptsRespJson getResponse() {
		return response;
	}

	public void setResponse(BookApptAvailableApptsRespJson response) {
		this.response = response;
	}

	
	

	

}
