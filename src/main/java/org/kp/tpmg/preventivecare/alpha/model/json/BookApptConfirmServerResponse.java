/*
 * Confirmation reply that extends the shared BaseJsonResp with five String fields: booking
 * guideline id, context id, instructions, note and service group id. Each field is bound to an
 * explicit JSON key, and other keys are ignored on input.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptConfirmServerResponse extends BaseJsonResp implements Serializable{

	public static final long serialVersionUID = 1L;

	/**
	 * The key is spelled bookingGuideLineId, with a capital L, and it must match the sender
	 * exactly because Jackson binds by this literal name.
	 */
	@JsonProperty("bookingGuideLineId")
	public String bookingGuideLineId;
	@JsonProperty("contextId")
	public String contextId;
	@JsonProperty("instructions")
	public String instructions;
	@JsonProperty("note")
	public String note;
	@JsonProperty("serviceGroupId")
	public String serviceGroupId;
	
	public String getBookingGuideLineId() {
		return bookingGuideLineId;
	}
	public String getContextId() {
		return contextId;
	}

	public String getInstructions() {
		return instructions;
	}

	public String getNote() {
		return note;
	}
	public String getServiceGroupId() {
		return serviceGroupId;
	}
	public void setBookingGuideLineId(String bookingGuideLineId) {
		this.bookingGuideLineId = bookingGuideLineId;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setServiceGroupId(String serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
	}


	
	
	
}
