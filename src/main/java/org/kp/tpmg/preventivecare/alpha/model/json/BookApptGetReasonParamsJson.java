/*
 * Request parameters for fetching booking reasons. It adds a facility id and a service group id to
 * the bookingCode, contextId and isNew fields it inherits from InitBookApptParamsJson, and unknown
 * JSON keys are skipped when it is read.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptGetReasonParamsJson extends InitBookApptParamsJson implements Serializable{ 
	
	
	public static final long serialVersionUID = 1L;
	/**
	 {
			"contextId": "267397330684",
			"serviceGroupId": "",
			"bookingCode": "BKC_FASTCL",
			"isNew": "NEW",
			"facId": "DIEGO"
		}
	 */
	public String facId;
	public String serviceGroupId;
	//The Init Appt JSON objects contains BookingCode    contextId    isNew
	public BookApptGetReasonParamsJson() {
		// Declared explicitly because the five-argument constructor below would otherwise remove
		// the implicit default constructor that Jackson uses to create instances before it sets
		// fields.
		super();
	}
	
	/** Getters **/
	public String getFacId() {
		return facId;
	}
	public String getServiceGroupId() {
		return serviceGroupId;
	}
	
	
	/** Setters **/
	public void setFacId(String facId) {
		this.facId = facId;
	}
	public void setServiceGroupId(String serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
	}

	/**
	 * Assigns the inherited bookingCode, contextId and isNew fields directly, so those fields must
	 * stay visible to this subclass.
	 */
	public BookApptGetReasonParamsJson(String bookingCode,
			String contextId, String isNew, String facId,
			String serviceGroupId) {
		super();
		this.bookingCode = bookingCode;
		this.contextId = contextId;
		this.isNew = isNew;
		this.facId = facId;
		this.serviceGroupId = serviceGroupId;
	}
	
}
