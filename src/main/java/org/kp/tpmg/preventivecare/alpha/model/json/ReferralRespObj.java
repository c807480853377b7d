/*
 * Carries a referral lookup response deserialized by Jackson: the member referral list, a message
 * and status code, and a map of string keys to string values under "eConsultJSessionIds". Unknown
 * keys are ignored, and accessors only read or replace the stored references.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;


@JsonIgnoreProperties(ignoreUnknown = true)
public class ReferralRespObj implements Serializable {

	/**
	 * The JSON key "memberReferrals" fills this differently named field.
	 */
	@JsonProperty("memberReferrals")
	public List<MemberReferralsData> memberReferralsDataList;
	@JsonProperty("message")
	public String message;
	@JsonProperty("statusCode")
	public String statusCode;
	/**
	 * The JSON key is pinned here, so renaming the oddly cased accessors below does not change it.
	 */
	@JsonProperty("eConsultJSessionIds")
	public Map<String, String> eConsultJSessionIds;

	/**
	 * @return the memberReferralsDataList
	 */
	public List<MemberReferralsData> getMemberReferralsDataList() {

		return memberReferralsDataList;

	}

	public String getMessage() {
		return message;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public Map<String, String> geteConsultJSessionIds() {
		return eConsultJSessionIds;
	}

	public void setMemberReferralsDataList(List<MemberReferralsData> memberReferralsDataList) {
		this.memberReferralsDataList = memberReferralsDataList;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void seteConsultJSessionIds(Map<String, String> eConsultJSessionIds) {
		this.eConsultJSessionIds = eConsultJSessionIds;
	}

}
