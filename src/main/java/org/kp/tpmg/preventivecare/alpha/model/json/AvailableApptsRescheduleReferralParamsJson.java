/*
 * Carries nine String parameters as a mutable holder, filled either through the positional
 * constructor or through the no-arg constructor and setters. The fields are public, so they can
 * also be read and written directly. No value is parsed, checked or defaulted, and the class has
 * no Jackson annotations and no Serializable marker.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

public class AvailableApptsRescheduleReferralParamsJson {

	/**
	 * Every field is a String, including flag-like ones such as isNext, isNew and showFirstAvail,
	 * so callers choose how their values are written as text.
	 */
	public String prefTimes;
	public String isNext;
	public String isNew;
	public String startDate;
	public String contextId;
	public String serviceGroupId;
	public String prefDays;
	public String showFirstAvail;
	public String bookingReasonNote;
	/**
	 * The parameter order is isNew, showFirstAvail, startDate, prefDays, isNext, prefTimes,
	 * serviceGroupId, contextId, bookingReasonNote, which differs from the field order. All nine
	 * are Strings, so a swapped argument still compiles and callers must follow this exact
	 * sequence.
	 */
	public AvailableApptsRescheduleReferralParamsJson(
			String isNew,
			String showFirstAvail,
			String startDate, 
			String prefDays,
			String isNext,
			String prefTimes,
			String serviceGroupId,
			String contextId,
			String bookingReasonNote){
		this.prefDays = prefDays;
		this.startDate = startDate;
		this.isNew = isNew;
		this.contextId = contextId;
		this.showFirstAvail= showFirstAvail;
		this.serviceGroupId =serviceGroupId;
		this.prefTimes=prefTimes;
		this.isNext = isNext;
		this.bookingReasonNote = bookingReasonNote;
	}

	public AvailableApptsRescheduleReferralParamsJson() {
		super();
	}

	public String getBookingReasonNote() {
		return bookingReasonNote;
	}

	public String getContextId() {
		return contextId;
	}

	public String getIsNew() {
		return isNew;
	}

	public String getIsNext() {
		return isNext;
	}

	public String getPrefDays() {
		return prefDays;
	}

	public String getPrefTimes() {
		return prefTimes;
	}

	public String getServiceGroupId() {
		return serviceGroupId;
	}

	public String getShowFirstAvail() {
		return showFirstAvail;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setBookingReasonNote(String bookingReasonNote) {
		this.bookingReasonNote = bookingReasonNote;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}

	public void setIsNext(String isNext) {
		this.isNext = isNext;
	}

	public void setPrefDays(String prefDays) {
		this.prefDays = prefDays;
	}

	public void setPrefTimes(String prefTimes) {
		this.prefTimes = prefTimes;
	}

	public void setServiceGroupId(String serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
	}

	public void setShowFirstAvail(String showFirstAvail) {
		this.showFirstAvail = showFirstAvail;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	


	
}
