/*
 * Holds a new-baby subscription reply as read by Jackson: a status code and message, the member's
 * mrn, an isSubscribed flag carried as text, and a list of NewBabySubscriptionList entries.
 * Unknown keys in the incoming JSON are dropped rather than failing the read.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewBabySubscriptionJsonResponse implements Serializable
{

	/**
	 * Kept as a String, so callers compare text rather than test a boolean; if the key is absent
	 * it stays null.
	 */
	@JsonProperty("isSubscribed")
	public String isSubscribed;
	
	@JsonProperty("message") 
	public String message;
	
	@JsonProperty("mrn")
	public String mrn;
	
	/**
	 * Has no initial value, so this stays null, not empty, when the key is missing from the reply.
	 */
	@JsonProperty("newBabySubscriptionList")
	public List<NewBabySubscriptionList> newBabySubscriptionList;
	
	@JsonProperty("statusCode")
	public String statusCode;

	public String getIsSubscribed() {
		return isSubscribed;
	}

	public String getMessage() {
		return message;
	}

	
	public String getMrn() {
		return mrn;
	}

	
	public List<NewBabySubscriptionList> getNewBabySubscriptionList() {
		return newBabySubscriptionList;
	}

	
	public String getStatusCode() {
		return statusCode;
	}

	public void setIsSubscribed(String isSubscribed) {
		this.isSubscribed = isSubscribed;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public void setNewBabySubscriptionList(
			List<NewBabySubscriptionList> newBabySubscriptionList) {
		this.newBabySubscriptionList = newBabySubscriptionList;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	

	
	
}
