/*
 * Models a single appointment as Jackson reads it from JSON: identifiers, date and time strings,
 * action flags and phone numbers, plus nested department, provider, meeting, referral and surgery
 * objects and a questionnaire list. Fields are public and paired with getters and setters, and the
 * class annotation ignores unknown keys. Nearly all values are kept as strings without parsing or
 * validation. The exceptions are member and sortId, which are ints, and isSurgery, a boolean;
 * these read 0 or false when their keys are absent.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ApptJsonObj implements Serializable{
	public static final long serialVersionUID = 1L;
	@JsonProperty("appointmentId")
	public String appointmentId;
	@JsonProperty("barCode")
	public String barCode;
	/**
	 * Date, time and begin time are separate raw strings with no format enforced here, so any
	 * comparison or sorting must parse them first.
	 */
	@JsonProperty("appointmentDate")
	public String appointmentDate;
	@JsonProperty("appointmentTime")
	public String appointmentTime;
	@JsonProperty("appointmentBeginTime")
	public String appointmentBeginTime;
	@JsonProperty("memberApptPhoneNumber")
	public String memberApptPhoneNumber;
	@JsonProperty("apptType")
	public String apptType;
	/**
	 * The can-reschedule, can-cancel and can-confirm values are strings rather than booleans and
	 * hold whatever text the JSON supplied; an absent key leaves them null, not false.
	 */
	@JsonProperty("canReschedule")
	public String canReschedule;
	@JsonProperty("canCancel")
	public String canCancel;
	@JsonProperty("canConfirm")
	public String canConfirm;
	@JsonProperty("reschedulePhoneNumber")
	public String reschedulePhoneNumber;
	@JsonProperty("cancelPhoneNumber")
	public String cancelPhoneNumber;
	@JsonProperty("mrn")
	public String mrn;
	@JsonProperty("activityCode")
	public String activityCode;
	/**
	 * Department, provider, meeting, referral and surgery are nested objects that stay null when
	 * the JSON omits them, so callers should check before reading through them.
	 */
	@JsonProperty("department")
	public ApptDeptJsonObj department;
	@JsonProperty("provider")
	public ProvdrJsonObj provider;
	/**
	 * member has no annotation and binds by the name member through the field and
	 * getMember/setMember; as a primitive int it reads 0 when the key is missing, which cannot be
	 * told apart from an explicit 0.
	 */
	public int member;
	@JsonProperty("checkinStatusId")
	public String checkinStatusId;
	@JsonProperty("checkStatusDesc")
	public String checkStatusDesc;
	@JsonProperty("alertMsg")
	public String alertMsg;
	@JsonProperty("dateAvailableForCheckin")
	public String dateAvailableForCheckin;
	/**
	 * Holds the list Jackson built from JSON, or null when the key is absent; the getter hands out
	 * that same list without copying.
	 */
	@JsonProperty("questionnaires")
	public List<Questionnaire> questionnaires;
	@JsonProperty("vvMeetingId")
	public String vvMeetingId;
	@JsonProperty("meeting")
	public ApptMeetingObj meeting;
	/**
	 * Primitive, so an absent sortId reads 0; this class only stores the value and does no
	 * ordering itself.
	 */
	@JsonProperty("sortId")
	public int sortId;
	@JsonProperty("instructionsText")
	public String instructionsText;
	@JsonProperty("bookingGuideLineId")
	public String bookingGuideLineId;
	/**
	 * The JSON key referral maps onto a field with a different name, and the getter and setter are
	 * named after the field, so Jackson groups all three under the key referral.
	 */
	@JsonProperty("referral")
	public ApptReferralObj apptReferralObj;
	@JsonProperty("epicApptId")
	public String epicApptId;
	/**
	 * The key isSurgery on the field and the getter named getIsSurgery resolve to the same
	 * property; a missing key leaves it false.
	 */
	@JsonProperty("isSurgery")
	public boolean isSurgery;
	/**
	 * The referral pattern applies here too: the key surgery covers appointmentSurgeryObject and
	 * its accessors.
	 */
	@JsonProperty("surgery")
	public AppointmentSurgeryObject appointmentSurgeryObject;
	@JsonProperty("arrivalReason")
	public String arrivalReason;
	@JsonProperty("bookingReasonNote")
	public String bookingReasonNote;	
	
	public String getActivityCode() {
		return activityCode;
	}
	public String getAlertMsg() {
		return alertMsg;
	}
	public String getAppointmentBeginTime() {
		return appointmentBeginTime;
	}
	public String getAppointmentDate() {
		return appointmentDate;
	}
	public String getAppointmentId() {
		return appointmentId;
	}
	public AppointmentSurgeryObject getAppointmentSurgeryObject() {
		return appointmentSurgeryObject;
	}
	public String getAppointmentTime() {
		return appointmentTime;
	}
	public ApptReferralObj getApptReferralObj() {
		return apptReferralObj;
	}
	public String getApptType() {
		return apptType;
	}
	
	public String getArrivalReason() {
		return arrivalReason;
	}
	public String getBarCode() {
		return barCode;
	}
	
	public String getBookingGuideLineId() {
		return bookingGuideLineId;
	}

	
	public String getBookingReasonNote() {
		return bookingReasonNote;
	}

	public String getCanCancel() {
		return canCancel;
	}
	public String getCanConfirm() {
		return canConfirm;
	}
	public String getCanReschedule() {
		return canReschedule;
	}
	public String getCheckStatusDesc() {
		return checkStatusDesc;
	}
	public String getCheckinStatusId() {
		return checkinStatusId;
	}
	public String getDateAvailableForCheckin() {
		return dateAvailableForCheckin;
	}
	public ApptDeptJsonObj getDepartment() {
		return department;
	}
	public String getEpicApptId() {
		return epicApptId;
	}
	public String getInstructionsText() {
		return instructionsText;
	}
	public boolean getIsSurgery() {
		return isSurgery;
	}
	public ApptMeetingObj getMeeting() {
		return meeting;
	}
	public int getMember() {
		return member;
	}
	public String getMemberApptPhoneNumber() {
		return memberApptPhoneNumber;
	}
	public String getMrn() {
		return mrn;
	}
	public ProvdrJsonObj getProvider() {
		return provider;
	}
	public List<Questionnaire> getQuestionnaires() {
		return questionnaires;
	}
	public int getSortId() {
		return sortId;
	}
	public String getVvMeetingId() {
		return vvMeetingId;
	}

	/**
	 * These two getters and the two matching setters keep a lowercase letter after get and set,
	 * unlike the others, so callers must use that exact spelling; the JSON keys still come from
	 * the field annotations.
	 */
	public String getcancelPhoneNumber() {
		return cancelPhoneNumber;
	}
	public String getreschedulePhoneNumber() {
		return reschedulePhoneNumber;
	}
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}
	public void setAlertMsg(String alertMsg) {
		this.alertMsg = alertMsg;
	}
	public void setAppointmentBeginTime(String appointmentBeginTime) {
		this.appointmentBeginTime = appointmentBeginTime;
	}
	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}
	public void setAppointmentId(String appointmentId) {
		this.appointmentId = appointmentId;
	}
	public void setAppointmentSurgeryObject(AppointmentSurgeryObject appointmentSurgeryObject) {
		this.appointmentSurgeryObject = appointmentSurgeryObject;
	}
	public void setAppointmentTime(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}
	public void setApptReferralObj(ApptReferralObj apptReferralObj) {
		this.apptReferralObj = apptReferralObj;
	}
	public void setApptType(String apptType) {
		this.apptType = apptType;
	}
	
	public void setArrivalReason(String arrivalReason) {
		this.arrivalReason = arrivalReason;
	}
	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}
	

	public void setBookingGuideLineId(String bookingGuideLineId) {
		this.bookingGuideLineId = bookingGuideLineId;
	}

	
	public void setBookingReasonNote(String bookingReasonNote) {
		this.bookingReasonNote = bookingReasonNote;
	}

	public void setCanCancel(String canCancel) {
		this.canCancel = canCancel;
	}
	public void setCanConfirm(String canConfirm) {
		this.canConfirm = canConfirm;
	}
	public void setCanReschedule(String canReschedule) {
		this.canReschedule = canReschedule;
	}
	public void setCheckStatusDesc(String checkStatusDesc) {
		this.checkStatusDesc = checkStatusDesc;
	}
	public void setCheckinStatusId(String checkinStatusId) {
		this.checkinStatusId = checkinStatusId;
	}
	public void setDateAvailableForCheckin(String dateAvailableForCheckin) {
		this.dateAvailableForCheckin = dateAvailableForCheckin;
	}
	public void setDepartment(ApptDeptJsonObj department) {
		this.department = department;
	}
	public void setEpicApptId(String epicApptId) {
		this.epicApptId = epicApptId;
	}
	public void setInstructionsText(String instructionsText) {
		this.instructionsText = instructionsText;
	}
	public void setIsSurgery(boolean isSurgery) {
		this.isSurgery = isSurgery;
	}
	public void setMeeting(ApptMeetingObj meeting) {
		this.meeting = meeting;
	}
	public void setMember(int member) {
		this.member = member;
	}
	public void setMemberApptPhoneNumber(String memberApptPhoneNumber) {
		this.memberApptPhoneNumber = memberApptPhoneNumber;
	}
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	public void setProvider(ProvdrJsonObj provider) {
		this.provider = provider;
	}
	public void setQuestionnaires(List<Questionnaire> questionnaires) {
		this.questionnaires = questionnaires;
	}
	public void setSortId(int sortId) {
		this.sortId = sortId;
	}
	public void setVvMeetingId(String vvMeetingId) {
		this.vvMeetingId = vvMeetingId;
	}
	public void setcancelPhoneNumber(String cancelPhoneNumber) {
		this.cancelPhoneNumber = cancelPhoneNumber;
	}
	public void setreschedulePhoneNumber(String reschedulePhoneNumber) {
		this.reschedulePhoneNumber = reschedulePhoneNumber;
	}

}
