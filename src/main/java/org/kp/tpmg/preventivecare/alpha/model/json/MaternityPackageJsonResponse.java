/*
 * Jackson model of a maternity package response: a message, a status code and one
 * PregnancySubscriptionInfo. Unknown keys are ignored on read.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class MaternityPackageJsonResponse implements Serializable {

	@JsonProperty("message")
	public String message;
	/**
	 * The status is kept as a String, so callers compare its text rather than a number.
	 */
	@JsonProperty("statusCode")
	public String statusCode;
	/**
	 * The key spelling "pregnancySubscrptionList" must match the incoming JSON exactly to bind.
	 * Despite the name, it holds a single object, not an array.
	 */
	@JsonProperty("pregnancySubscrptionList")
	public PregnancySubscriptionInfo pregnancySubscrptionList;
	
	public String getMessage() {
		return message;
	}
	/**
	 * Exposes the subscription field under the name packageData.
	 */
	public PregnancySubscriptionInfo getPackageData() {
		return pregnancySubscrptionList;
	}
	public String getStatusCode() {
		return statusCode;
	}

	public void setMessage(final String message) {
		this.message = message;
	}
	public void setPackageData(PregnancySubscriptionInfo pregnancySubscrptionList) {
		this.pregnancySubscrptionList = pregnancySubscrptionList;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}


}
