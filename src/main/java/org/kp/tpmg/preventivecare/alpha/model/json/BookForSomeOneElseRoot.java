/*
 * Envelope whose single response key holds a BookForSomeBodyElseResponse. The field is null when
 * the key is missing, and unrecognized top-level keys are skipped without error.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookForSomeOneElseRoot implements Serializable{
	public static final long serialVersionUID = 1L;

	 @JsonProperty("response")	 public BookForSomeBodyElseResponse response;

	public BookForSomeBodyElseResponse getResponse() {
		return response;
	}

	public void setResponse(BookForSomeBodyElseResponse response) {
		this.response = response;
	}
}
