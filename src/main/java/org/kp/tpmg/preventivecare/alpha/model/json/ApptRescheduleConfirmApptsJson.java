/*
 * Wraps reschedule-confirmation data under a single params key, bound by the public field's name
 * because nothing is annotated.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ApptRescheduleConfirmApptsJson implements Serializable{
	public static final long serialVersionUID = 1L;
	/**
	 * Created eagerly so getParams returns an object before any data is set; Jackson replaces it
	 * when the JSON has params, and setParams(null) can still make it null.
	 */
	public ApptRescheduleConfirmDataJson params = new ApptRescheduleConfirmDataJson();
	public ApptRescheduleConfirmDataJson getParams() {
		return params;
	}
	public void setParams(ApptRescheduleConfirmDataJson params) {
		this.params = params;
	}
	
}
