/*
 * Mutable record of fifteen String attributes. It repeats the thirteen fields of
 * BookApptConfirmDataJson and adds resourceMnemonic and availablityCode. With no field
 * annotations, JSON keys come from the field and accessor names, and unknown incoming keys are
 * ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptConfirmReferralDataJson implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * No constructor is declared, so the implicit one leaves all fields null. Values arrive
	 * through setters, public fields or deserialization.
	 */
	public String activityCode;
	public String clinicId;
	public String apptBeginTime;
	public String apptDate;
	public String resourceId;
	/**
	 * resourceMnemonic travels alongside resourceId, and both are opaque Strings here.
	 */
	public String resourceMnemonic;
	public String medicalRecordRequestCode;
	public String chartRequestCode;
	public String xrayRequestCode;
	public String reminderCode;
	public String routingAddressCode;
	public String facId;
	public String confirmationSwitch;
	/**
	 * The key is spelled availablityCode, exactly as the field and its accessors are. Renaming any
	 * of them changes the wire name that senders and readers must match.
	 */
	public String availablityCode;
	/**
	 * bookingReasonNote is free text carried unchanged, and its length and content are not checked
	 * here.
	 */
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
	
	/**
	 * The resourceMnemonic accessors sit among the getters instead of with the other setters. This
	 * grouping has no effect on behavior or JSON output.
	 */
	public String getResourceMnemonic() {
		return resourceMnemonic;
	}
	public void setResourceMnemonic(String resourceMnemonic) {
		this.resourceMnemonic = resourceMnemonic;
	}
	public String getAvailablityCode() {
		return availablityCode;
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
	public void setAvailablityCode(String availablityCode) {
		this.availablityCode = availablityCode;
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
