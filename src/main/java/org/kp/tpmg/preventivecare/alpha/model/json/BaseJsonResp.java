package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The fields every service reply carries under "response": the status code (0 is success, 125 a
 * timed-out session) and its message. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseJsonResp implements Serializable {
	public static final long serialVersionUID = 1L;

	@JsonProperty("statusCode")
	public int statusCode;

	@JsonProperty("message")
	public String message;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
