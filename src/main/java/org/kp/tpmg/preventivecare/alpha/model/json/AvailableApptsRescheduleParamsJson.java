package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Parameters for a reschedule availability search. Unknown keys are ignored. Fields assigned but
 * not declared here are inherited from BookApptGetAvailableApptsParamsJson.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailableApptsRescheduleParamsJson extends
		BookApptGetAvailableApptsParamsJson implements Serializable {

	public static final long serialVersionUID = 1L;

	public String activityCode;
	public String apptDate;
	public String apptTime;
	public String clinicId;
	public String prefTimes;
	public String resourceId;

	public AvailableApptsRescheduleParamsJson() {

	}

	/**
	 * @return the activityCode
	 */
	public String getActivityCode() {
		return activityCode;
	}

	/**
	 * @param activityCode
	 *            the activityCode to set
	 */
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	/**
	 * @return the apptDate
	 */
	public String getApptDate() {
		return apptDate;
	}

	/**
	 * @param apptDate
	 *            the apptDate to set
	 */
	public void setApptDate(String apptDate) {
		this.apptDate = apptDate;
	}

	/**
	 * @return the apptTime
	 */
	public String getApptTime() {
		return apptTime;
	}

	/**
	 * @param apptTime
	 *            the apptTime to set
	 */
	public void setApptTime(String apptTime) {
		this.apptTime = apptTime;
	}

	/**
	 * @return the clinicId
	 */
	public String getClinicId() {
		return clinicId;
	}

	/**
	 * @param clinicId
	 *            the clinicId to set
	 */
	public void setClinicId(String clinicId) {
		this.clinicId = clinicId;
	}

	/**
	 * @return the prefTimes
	 */
	@Override
	public String getPrefTimes() {
		// These overrides route prefTimes through the field declared in this class, so inherited
		// code that calls getPrefTimes() sees this value.
		return prefTimes;
	}

	/**
	 * @param prefTimes
	 *            the prefTimes to set
	 */
	@Override
	public void setPrefTimes(String prefTimes) {
		this.prefTimes = prefTimes;
	}

	/**
	 * @return the resourceId
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * @param resourceId
	 *            the resourceId to set
	 */
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	
	/**
	 * @param bookingGuideLineId
	 * @param prefDays
	 * @param startDate
	 * @param bookingCode
	 * @param activityCode
	 * @param showFirstAvail
	 * @param apptDate
	 * @param serviceGroupId
	 * @param resourceId
	 * @param apptTime
	 * @param isNext
	 * @param bookingReasonNote
	 */
	public AvailableApptsRescheduleParamsJson(String bookingGuideLineId,
			String prefDays, String startDate, String bookingCode,
			String clinicId, String isNew, String contextId,
			String activityCode, String showFirstAvail, String apptDate,
			String serviceGroupId, String resourceId, String apptTime,
			String prefTimes, String isNext, String facId,
			String bookingReasonNote) {
		// Every argument is a String, so swapped positions still compile. Arguments must follow
		// the parameter order exactly.
		super();
		// bookingGuideLineId, prefDays, startDate, bookingCode, isNew, contextId, showFirstAvail,
		// serviceGroupId, isNext, facId and bookingReasonNote are inherited fields, not declared
		// in this class.
		this.bookingGuideLineId = bookingGuideLineId;
		this.prefDays = prefDays;
		this.startDate = startDate;
		this.bookingCode = bookingCode;
		this.clinicId = clinicId;
		this.isNew = isNew;
		this.contextId = contextId;
		this.activityCode = activityCode;
		this.showFirstAvail = showFirstAvail;
		this.apptDate = apptDate;
		this.serviceGroupId = serviceGroupId;
		this.resourceId = resourceId;
		this.apptTime = apptTime;
		this.prefTimes = prefTimes;
		this.isNext = isNext;
		this.facId = facId;
		this.bookingReasonNote = bookingReasonNote;
	}
}
