/*
 * Flat, mutable record of thirteen String attributes: activity, clinic, facility and resource ids,
 * a date and begin time, several request, reminder and routing codes, a confirmation switch and a
 * booking reason note. The fields have no annotations, so JSON keys follow the field and accessor
 * names, and unknown keys are ignored on input.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptConfirmDataJson implements Serializable {

	/**
	 * Fixed at 1L. Changing it makes instances serialized under the old value fail to deserialize
	 * with Java serialization.
	 */
	public static final long serialVersionUID = 1L;

	/**
	 * No constructor is declared, so the implicit no-arg constructor leaves every field null until
	 * a setter or a direct write fills it.
	 */
	public String activityCode;
	public String clinicId;
	/**
	 * The date and the begin time are kept as separate, unparsed Strings, in whatever format the
	 * caller supplies.
	 */
	public String apptBeginTime;
	public String apptDate;
	public String resourceId;
	public String medicalRecordRequestCode;
	public String chartRequestCode;
	public String xrayRequestCode;
	public String reminderCode;
	public String routingAddressCode;
	public String facId;
	/**
	 * confirmationSwitch is a String, not a boolean, and is passed through unchanged.
	 */
	public String confirmationSwitch;
	public String bookingReasonNote;
	public String getActivityCode() {
		return activityCode;
	}
	public String getApptBeginTime() {
		return apptBeginTime;
	}
	public String getApptDate() {
		return apptDate;
	}

	public String getBookingReasonNote() {
		return bookingReasonNote;
	}
	public String getChartRequestCode() {
		return chartRequestCode;
	}
	public String getClinicId() {
		return clinicId;
	}
	public String getConfirmationSwitch() {
		return confirmationSwitch;
	}
	public String getFacId() {
		return facId;
	}
	public String getMedicalRecordRequestCode() {
		return medicalRecordRequestCode;
	}
	public String getReminderCode() {
		return reminderCode;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getRoutingAddressCode() {
		return routingAddressCode;
	}
	public String getXrayRequestCode() {
		return xrayRequestCode;
	}
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}
	public void setApptBeginTime(String apptBeginTime) {
		this.apptBeginTime = apptBeginTime;
	}

	public void setApptDate(String apptDate) {
		this.apptDate = apptDate;
	}
	public void setBookingReasonNote(String bookingReasonNote) {
		this.bookingReasonNote = bookingReasonNote;
	}
	public void setChartRequestCode(String chartRequestCode) {
		this.chartRequestCode = chartRequestCode;
	}
	public void setClinicId(String clinicId) {
		this.clinicId = clinicId;
	}
	public void setConfirmationSwitch(String confirmationSwitch) {
		this.confirmationSwitch = confirmationSwitch;
	}
	public void setFacId(String facId) {
		this.facId = facId;
	}

	public void setMedicalRecordRequestCode(String medicalRecordRequestCode) {
		this.medicalRecordRequestCode = medicalRecordRequestCode;
	}

	public void setReminderCode(String reminderCode) {
		this.reminderCode = reminderCode;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setRoutingAddressCode(String routingAddressCode) {
		this.routingAddressCode = routingAddressCode;
	}
	public void setXrayRequestCode(String xrayRequestCode) {
		this.xrayRequestCode = xrayRequestCode;
	}
	
}
