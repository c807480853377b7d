/*
 * Wraps the referral reschedule search parameters under a single params key. The constructor
 * creates an empty params object, so callers can fill it without a null check.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

public class AvailableApptsReferralRescheduleJson {
	
	public static final long serialVersionUID = 1L;
	public AvailableApptsRescheduleReferralParamsJson params;
	
	public AvailableApptsReferralRescheduleJson() {
		params = new AvailableApptsRescheduleReferralParamsJson();
	}

	public AvailableApptsRescheduleReferralParamsJson getParams() {
		return params;
	}

	public void setParams(AvailableApptsRescheduleReferralParamsJson params) {
		this.params = params;
	}
}
