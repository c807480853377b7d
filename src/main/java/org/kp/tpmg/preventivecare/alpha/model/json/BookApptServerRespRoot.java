/*
 * Envelope that reads the response key of a booking server reply into an InitApptServerResponse.
 * The field stays null if that key is missing, and any other key is ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptServerRespRoot  implements  Serializable{
	public static final long serialVersionUID = 1L;

	@JsonProperty("response")	   public InitApptServerResponse response;

	public InitApptServerResponse getResponse() {
		return response;
	}

	public void setResponse(InitApptServerResponse response) {
		this.response = response;
	}
}
