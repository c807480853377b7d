/*
 * Jackson envelope that reads the top-level "response" key into a BookApptConfirmServerResponse
 * and ignores any other top-level key. Because both the envelope and its nested response type are
 * Serializable, the whole envelope can be written with Java serialization.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptConfirmRespRoot implements Serializable{
	

	public static final long serialVersionUID = 1L;

	@JsonProperty("response")
	public BookApptConfirmServerResponse response; 
	
	
	public BookApptConfirmServerResponse getResponse() {
		return response;
	}

	public void setResponse(BookApptConfirmServerResponse response) {
		this.response = response;
	}


}
