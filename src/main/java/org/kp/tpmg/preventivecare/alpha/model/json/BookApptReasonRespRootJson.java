/*
 * Outer envelope for the booking-reason reply, whose whole body sits under a single response key,
 * as in the sample above.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptReasonRespRootJson implements Serializable{ 
	/**
	{
		 "response":{
			 "responseStatus":"S",
			 "responseDesc":"success",
			 "subStatusCode":"0",
			 "subStatusMessage":"",
			 "contextId":"183231733819",
			 "error": {} ,
			 "reasons":[
			               {
			            	   "bookingGuideLineId": "222",
			            	   "reasonCode": "WONRM2",
			            	   "reasonDesc": "At Appointment (Weight, Nutrition)"
			               }
			           ],
			 "error": null
		 }
	}
	 */
	
	public static final long serialVersionUID = 1L;
	
	/**
	 * Null when the response key is absent. Since other keys are ignored, such a reply still
	 * deserializes without error, so callers must null-check.
	 */
	@JsonProperty("response")	public BookApptReasonRespJson response;

	public BookApptReasonRespJson getResponse() {
		return response;
	}

	public void setResponse(BookApptReasonRespJson response) {
		this.response = response;
	}
	
	
}
