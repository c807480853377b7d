/*
 * Parameters for an available-appointments lookup that extend BookApptGetReasonParamsJson with
 * seven more String fields: first-available and next flags, a start date, day and time
 * preferences, a booking guideline id and a booking reason note. Instances come either from the
 * no-arg constructor plus setters, or from the twelve-argument constructor, which fills inherited
 * and local fields in one call.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptGetAvailableApptsParamsJson extends BookApptGetReasonParamsJson implements Serializable {

	public static final long serialVersionUID = 1L;
	/**
	 * All the added fields are Strings, including flags such as showFirstAvail and isNext, and
	 * none gets a default value.
	 */
	public String showFirstAvail;
	public String startDate;
	public String prefDays;
	public String prefTimes;
	public String isNext;
	public String bookingGuideLineId;
	public String bookingReasonNote;
	
	public BookApptGetAvailableApptsParamsJson() {
		super();
	}
	
	public String getBookingGuideLineId() {
		return bookingGuideLineId;
	}
	public String getBookingReasonNote() {
		return bookingReasonNote;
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
	
	public String getShowFirstAvail() {
		return showFirstAvail;
	}
	public String getStartDate() {
		return startDate;
	}
	
	public void setBookingGuideLineId(String bookingGuideLineId) {
		this.bookingGuideLineId = bookingGuideLineId;
	}
	public void setBookingReasonNote(String bookingReasonNote) {
		this.bookingReasonNote = bookingReasonNote;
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
	
	public void setShowFirstAvail(String showFirstAvail) {
		this.showFirstAvail = showFirstAvail;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	//constructor
	public BookApptGetAvailableApptsParamsJson(String bookingCode , String contextId, 
			String isNew, String facId ,
			String serviceGroupId ,
			String showFirstAvail, String startDate, String prefDays, String prefTimes, String isNext, String bookingGuideLineId , String bookingReasonNote){
		// bookingCode, contextId, isNew, facId and serviceGroupId are inherited fields. The
		// superclass no-arg constructor runs implicitly first, and these writes then set them. All
		// twelve parameters are Strings in one long positional list, so a swapped pair still
		// compiles.
		this.bookingCode=bookingCode;
		this.contextId=contextId;
		this.isNew = isNew;
		this.facId =facId;
		this.serviceGroupId =serviceGroupId;
		this.showFirstAvail =showFirstAvail;
		this.startDate = startDate;
		this.prefDays = prefDays;
		this.prefTimes = prefTimes;
		this.isNext = isNext;
		this.bookingGuideLineId = bookingGuideLineId;
		this.bookingReasonNote = bookingReasonNote;
	}
	
	
}
