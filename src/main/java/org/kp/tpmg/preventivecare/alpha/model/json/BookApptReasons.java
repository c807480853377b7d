/*
 * One booking reason from the reasons array of a reason-lookup reply, bound field by field through
 * @JsonProperty. The two samples in the class comment show that a reply may carry only
 * bookingGuideLineId, reasonCode and reasonDesc. Every key left out stays null, and unknown keys
 * are ignored. Getters and setters only read and write the fields.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptReasons  implements Serializable{ 
	 
	
	 /**
	 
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
	     ]
	 
	  {
            "bookingGuideLineId": "222",
            "reasonCode": "WONRM2",
            "reasonDesc": "At Appointment (Weight, Nutrition)"
        }	 
	   
	  */	
	public static final long serialVersionUID = 1L;
	
	@JsonProperty("reasonCode")	public String reasonCode;
	@JsonProperty("reasonDesc")	public String reasonDesc;
	/**
	 * Null in the first sample and absent from the second, so any code reading it must allow null.
	 */
	@JsonProperty("scriptId")	public String scriptId;
	/**
	 * Kept as raw text, such as "Referral" in the sample; no enum or check limits its values.
	 */
	@JsonProperty("nextActionCode") public String nextActionCode;  //Screening
	@JsonProperty("bookingReasonNote") public String bookingReasonNote; 
	//bookingReasonNote Could be null
	@JsonProperty("bookingGuideLineId")	public String bookingGuideLineId;
	@JsonProperty("scriptResponseCode")	public String scriptResponseCode;
	
	/**
	 * Returns the guideline id as a string such as "328", matching the string-typed
	 * bookingGuideLineId in the confirm-request parameter beans, so it can be passed across
	 * without conversion.
	 */
	public String getBookingGuideLineId() {
		return bookingGuideLineId;
	}
	public String getBookingReasonNote() {
		return bookingReasonNote;
	}
	public String getNextActionCode() {
		return nextActionCode;
	}
	public String getReasonCode() {
		return reasonCode;
	}
	public String getReasonDesc() {
		return reasonDesc;
	}
	public String getScriptId() {
		return scriptId;
	}
	public String getScriptResponseCode() {
		return scriptResponseCode;
	}
	public void setBookingGuideLineId(String bookingGuideLineId) {
		this.bookingGuideLineId = bookingGuideLineId;
	}
	public void setBookingReasonNote(String bookingReasonNote) {
		this.bookingReasonNote = bookingReasonNote;
	}
	public void setNextActionCode(String nextActionCode) {
		this.nextActionCode = nextActionCode;
	}
	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}
	public void setReasonDesc(String reasonDesc) {
		this.reasonDesc = reasonDesc;
	}
	public void setScriptId(String scriptId) {
		this.scriptId = scriptId;
	}
	public void setScriptResponseCode(String scriptResponseCode) {
		this.scriptResponseCode = scriptResponseCode;
	}
	
 

}
