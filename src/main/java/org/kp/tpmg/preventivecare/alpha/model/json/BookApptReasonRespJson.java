/*
 * Response body for a booking-reason lookup. It extends BaseJsonResp, so the inherited status
 * fields sit alongside contextId, serviceGroupId, the list of reasons and a free-text note. Each
 * field is tied to its JSON key through @JsonProperty, so renaming a Java field does not change
 * the wire name.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptReasonRespJson  extends BaseJsonResp implements Serializable{ 
	
	/**
	 {
		  "contextId":"801355638042",
		  "serviceGroupId":"",
		  "reasons":[
		      {
		         "reasonCode":"PT",
		         "reasonDesc":"Physical",
		         "scriptId":null,
		         "nextActionCode":"Referral",
		         "bookingReasonNote":"Request a new order for physical therapy.",
		         "bookingGuideLineId":"328",
		         "scriptResponseCode":null
		      }
		   ],
		  "note": ""
	 }
	 */
	public static final long serialVersionUID = 1L;
	
	@JsonProperty("contextId")	public String contextId;
	@JsonProperty("serviceGroupId")	public String serviceGroupId;
	/**
	 * Each element is bound to BookApptReasons. The list is null, not empty, when the key is
	 * missing, so callers must check it before iterating.
	 */
	@JsonProperty("reasons")	public List<BookApptReasons> reasons;
	@JsonProperty("note")	public String note;
	 
	/** Getters **/
	public  String getContextId() {
		return contextId;
	}
	public String getServiceGroupId() {
		return serviceGroupId;
	}
	public List<BookApptReasons> getReasons() {
		return reasons;
	}
	/** Setters **/
	public void setContextId(String contextId) {
		this.contextId = contextId;
	}
	public void setServiceGroupId(String serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
	}
	public void setReasons(List<BookApptReasons> reasons) {
		this.reasons = reasons;
	}
	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}
	/**
	 * @param note the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}
	 
}
