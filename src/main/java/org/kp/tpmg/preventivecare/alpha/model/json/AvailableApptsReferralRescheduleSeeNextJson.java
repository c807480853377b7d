/*
 * Same wrapper shape for the see-next variant: params sits under one key and starts out as an
 * empty object, so getParams returns non-null until setParams replaces it.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

public class AvailableApptsReferralRescheduleSeeNextJson {
	
	public static final long serialVersionUID = 1L;
	public AvailableApptsRescheduleReferralParamsSeeNextJson params;
	
	public AvailableApptsReferralRescheduleSeeNextJson() {
		params = new AvailableApptsRescheduleReferralParamsSeeNextJson();
	}

	public AvailableApptsRescheduleReferralParamsSeeNextJson getParams() {
		return params;
	}

	public void setParams(AvailableApptsRescheduleReferralParamsSeeNextJson params) {
		this.params = params;
	}

}
