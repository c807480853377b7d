/*
 * Carries the parameters for a confirm-appointment request as a bean that Jackson binds by field
 * name, so each public field name is also its JSON key. Unknown keys in the incoming JSON are
 * skipped, not rejected. The appt value is bound to a nested BookApptConfirmDataJson object. Each
 * getter and setter only reads or writes its field, with no checks or defaults.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * JSON object contain following required data
 *	{
				"contextId": "1029221737222204",
				"bookingCode": "BKC_VIDEO",
				"appt": "",
				"isNew": true,
				"interpreterRequiredCode": "",
				"preferredLanguage1SpokenCode": "en",
				"bookingGuideLineId": "172",
				"serviceGroupId": ""
			}
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptGetConfirmApptsParamsJson implements Serializable { 
	/**
	 * Kept fixed so that Java serialization of this Serializable class stays compatible across
	 * builds; changing it makes earlier serialized instances unreadable.
	 */
	public static final long serialVersionUID = 1L;

	public String bookingGuideLineId;
	public String contextId;
	public String bookingCode;
	/**
	 * Bound as a nested object whose own fields follow BookApptConfirmDataJson's mapping; it stays
	 * null when the appt key is missing.
	 */
	public BookApptConfirmDataJson appt;
	public String interpreterRequiredCode;
	public String preferredLanguage1SpokenCode;
	public String serviceGroupId;
	/**
	 * Typed as a String, so callers get the text the JSON carries and must compare it as a string,
	 * not as a boolean.
	 */
	public String isNew;
	
	public BookApptConfirmDataJson getAppt() {
		return appt;
	}
	public String getBookingCode() {
		return bookingCode;
	}
	public String getBookingGuideLineId() {
		return bookingGuideLineId;
	}
	public String getContextId() {
		return contextId;
	}
	public String getInterpreterRequiredCode() {
		return interpreterRequiredCode;
	}
	public String getIsNew() {
		return isNew;
	}
	public String getPreferredLanguage1SpokenCode() {
		return preferredLanguage1SpokenCode;
	}
	public String getServiceGroupId() {
		return serviceGroupId;
	}
	public void setAppt(BookApptConfirmDataJson appt) {
		this.appt = appt;
	}
	public void setBookingCode(String bookingCode) {
		this.bookingCode = bookingCode;
	}
	public void setBookingGuideLineId(String bookingGuideLineId) {
		this.bookingGuideLineId = bookingGuideLineId;
	}
	public void setContextId(String contextId) {
		this.contextId = contextId;
	}
	public void setInterpreterRequiredCode(String interpreterRequiredCode) {
		this.interpreterRequiredCode = interpreterRequiredCode;
	}
	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}
	public void setPreferredLanguage1SpokenCode(String preferredLanguage1SpokenCode) {
		this.preferredLanguage1SpokenCode = preferredLanguage1SpokenCode;
	}
	public void setServiceGroupId(String serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
	}
}
