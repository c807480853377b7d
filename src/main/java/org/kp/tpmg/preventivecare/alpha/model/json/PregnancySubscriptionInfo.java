/*
 * Carries one member's subscription state, due date, week number and page URL as strings read from
 * JSON by Jackson, added to the fields inherited from its superclass. No value is parsed or
 * checked. The accessors use shorter names than the JSON keys, which are fixed by the field
 * annotations.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PregnancySubscriptionInfo extends MaternityPackageJsonResponse implements Serializable  {
	
	@JsonProperty("mrn")
	public String mrn;
	/**
	 * The JSON key is "isSubscribed" while the field is mSubscribed. The value stays a string, so
	 * callers compare text rather than test a boolean.
	 */
	@JsonProperty("isSubscribed")
	public String mSubscribed;
	@JsonProperty("mDueDate")
	public String mDueDate;
	/**
	 * Week number kept as text, so arithmetic on it needs a parse that throws on null or
	 * non-numeric input.
	 */
	@JsonProperty("mWeekNumber")
	public String mWeekNumber;
	@JsonProperty("mPageUrl")
	public String mPageUrl;
	public String getMrn() {
		return mrn;
	}
	public String getMSubscribed() {
		return mSubscribed;
	}
	public String getDueDate() {
		return mDueDate;
	}
	public String getWeekNumber() {
		return mWeekNumber;
	}
	public String getPageUrl() {
		return mPageUrl;
	}
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	public void setMSubscribed(String mSubscribed) {
		this.mSubscribed = mSubscribed;
	}
	public void setDueDate(String dueDate) {
		this.mDueDate = dueDate;
	}
	public void setWeekNumber(String weekNumber) {
		this.mWeekNumber = weekNumber;
	}
	public void setPageUrl(String pageUrl) {
		this.mPageUrl = pageUrl;
	}
	
	
	
	
	
}
