/*
 * Mutable holder of nine String parameters that matches
 * AvailableApptsRescheduleReferralParamsJson, except that facId replaces bookingReasonNote. Values
 * arrive through the positional constructor, or through the no-arg constructor and setters, and
 * the public fields allow direct access too. Nothing is validated or defaulted.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

public class AvailableApptsRescheduleReferralParamsSeeNextJson {

	public String prefTimes;
	public String isNext;
	public String isNew;
	public String startDate;
	public String contextId;
	public String serviceGroupId;
	public String prefDays;
	public String showFirstAvail;
	public String facId;
	/**
	 * Arguments are positional and all Strings, in an order unlike the field list, so a misplaced
	 * value compiles without warning. facId comes last, the slot where the other params class
	 * takes bookingReasonNote.
	 */
	public AvailableApptsRescheduleReferralParamsSeeNextJson(
			String isNew,
			String showFirstAvail,
			String startDate, 
			String prefDays,
			String isNext,
			String prefTimes,
			String serviceGroupId,
			String contextId,
			String facId){
		this.prefDays = prefDays;
		this.startDate = startDate;
		this.isNew = isNew;
		this.contextId = contextId;
		this.showFirstAvail= showFirstAvail;
		this.serviceGroupId =serviceGroupId;
		this.prefTimes=prefTimes;
		this.isNext = isNext;
		this.facId=facId;
		
	}

	/**
	 * Leaves every field null until setters or direct field writes fill it.
	 */
	public AvailableApptsRescheduleReferralParamsSeeNextJson() {
		super();
	}

	public String getContextId() {
		return contextId;
	}

	public String getFacId() {
		return facId;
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

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	public void setFacId(String facId) {
		this.facId = facId;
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
