/*
 * Response body that adds fields to the shared BaseJsonResp: context and service-group ids, a
 * referral, a list of appointments, two indicators, a state holder, a note and a session id. Each
 * field is bound to an explicit JSON key, and keys the class does not declare are skipped on
 * input.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptAvailableApptsRespJson extends BaseJsonResp implements Serializable{

	public static final long serialVersionUID = 1L;
	
	@JsonProperty("contextId")
	public String contextId;
	
	@JsonProperty("referral")
	public ApptReferralObj referral;
	
	@JsonProperty("serviceGroupId")
	public String serviceGroupId;
	
	/**
	 * moreInd and memberPreferenceMatched arrive as Strings, and nothing here converts them to
	 * booleans.
	 */
	@JsonProperty("moreInd")
	public String moreInd;
	
	@JsonProperty("memberPreferenceMatched")
	public String memberPreferenceMatched;
	
	/**
	 * Stays null when the key is absent from the payload, so callers cannot assume an empty list.
	 */
	@JsonProperty("appts")
	public List<AvailableApptBookingDTO> appts;
	
	/**
	 * This annotation binds the field to the key stateHolder, while its accessors are named
	 * getApptStateHolder and setApptStateHolder.
	 */
	@JsonProperty("stateHolder")
	public ReferralStateHolder stateHolder;
	
	@JsonProperty("note")
	public String note;
	
	/**
	 * The key is pinned to eConsultJSessionId here, while the accessors below are spelled
	 * geteConsultJSessionId and seteConsultJSessionId.
	 */
	@JsonProperty("eConsultJSessionId")
	public String eConsultJSessionId;

	public ReferralStateHolder getApptStateHolder() {
		return stateHolder;
	}

	public List<AvailableApptBookingDTO> getAppts() {
		return appts;
	}

	public String getContextId() {
		return contextId;
	}

	public String getMemberPreferenceMatched() {
		return memberPreferenceMatched;
	}

	public String getMoreInd() {
		return moreInd;
	}

	public String getNote() {
		return note;
	}

	public ApptReferralObj getReferral() {
		return referral;
	}

	public String getServiceGroupId() {
		return serviceGroupId;
	}

	public void setApptStateHolder(ReferralStateHolder stateHolder) {
		this.stateHolder = stateHolder;
	}

	public void setAppts(List<AvailableApptBookingDTO> appts) {
		this.appts = appts;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	public void setMemberPreferenceMatched(String memberPreferenceMatched) {
		this.memberPreferenceMatched = memberPreferenceMatched;
	}

	public void setMoreInd(String moreInd) {
		this.moreInd = moreInd;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setReferral(ApptReferralObj referral) {
		this.referral = referral;
	}

	public void setServiceGroupId(String serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
	}

	public String geteConsultJSessionId() {
		return eConsultJSessionId;
	}

	public void seteConsultJSessionId(String eConsultJSessionId) {
		this.eConsultJSessionId = eConsultJSessionId;
	}
	
	
	
	
}
