/*
 * Holds one appointment's details as Strings, plus three values for laying out an agenda list, and
 * does nothing beyond storing and returning them. Every field is public and each getter or setter
 * reads or writes its field directly, so code using either route sees the same state. With no
 * constructor declared, a new instance starts with every String null, both ints at 0 and the flag
 * false. Being Serializable, an instance can be written and read whole through Java serialization.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/***
 * AppointmentProfileData object will hold the data for corresponding appointments.
 */
public class AppointmentProfileData implements Serializable {

	/**
	 * Default Serial Version UID
	 */
	public static final long serialVersionUID = 1L;
	/**
	 * No getter or setter trims, parses or checks a String, so dates, times and IDs keep whatever
	 * format the caller supplied and stay null until set.
	 */
	public String memberName;
	public String memberType;
	public String mrn;
	public String doctorName;
	public String facilityName;
	public String appttype;
	public String checkinStatusId;
	public String appointmentDate; 
	public String appointmentBeginTime; 
	public String apptId; 
	public String epicApptId; 
	public String apptresourceid; 
	public String facilityDeptName; 
	public String facilityID; 
	public String barCode;
	public String checkStatusDesc;
	public String dateAvailableForCheckin; 
	
	/** Appointment Agenda screen rendering **/
	public int totalAppoitments;
	/**
	 * Marks an instance that stands for a heading row rather than an appointment. Its accessors
	 * are isHeader() and setHeader(), so bean tools see a property named header.
	 */
	public boolean isHeader;
	/**
	 * Kept as an int rather than a boolean, and no range is enforced, so any meaning given to
	 * values such as 0 or 1 lives in the code that reads it.
	 */
	public int showCheckinBtn;
	
	
	public String getAppointmentBeginTime() {
		return appointmentBeginTime;
	}
	public String getAppointmentDate() {
		return appointmentDate;
	}
	public String getApptId() {
		return apptId;
	}
	public String getApptresourceid() {
		return apptresourceid;
	}
	public String getAppttype() {
		return appttype;
	}
	public String getBarCode() {
		return barCode;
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
	public String getDoctorName() {
		return doctorName;
	}
	public String getEpicApptId() {
		return epicApptId;
	}
	public String getFacilityDeptName() {
		return facilityDeptName;
	}
	public String getFacilityID() {
		return facilityID;
	}
	public String getFacilityName() {
		return facilityName;
	}
	
	public String getMemberName() {
		return memberName;
	}
	public String getMemberType() {
		return memberType;
	}
	public String getMrn() {
		return mrn;
	}


	/**
	 * Nothing here counts appointments; the value is whatever setTotalAppoitments or a direct
	 * field write last stored, or 0 if neither happened.
	 */
	public int getTotalAppoitments() {
		return totalAppoitments;
	}

	public boolean isHeader() {
		return isHeader;
	}
	
	public int getShowCheckinBtn() {
		return showCheckinBtn;
	}
	public void setAppointmentBeginTime(String appointmentBeginTime) {
		this.appointmentBeginTime = appointmentBeginTime;
	}
	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}
	public void setApptId(String apptId) {
		this.apptId = apptId;
	}
	public void setApptresourceid(String apptresourceid) {
		this.apptresourceid = apptresourceid;
	}
	public void setAppttype(String appttype) {
		this.appttype = appttype;
	}
	public void setBarCode(String barCode) {
		this.barCode = barCode;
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
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public void setEpicApptId(String epicApptId) {
		this.epicApptId = epicApptId;
	}
	public void setFacilityDeptName(String facilityDeptName) {
		this.facilityDeptName = facilityDeptName;
	}
	public void setFacilityID(String facilityID) {
		this.facilityID = facilityID;
	}
	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}

	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public void setShowCheckinBtn(int showCheckinBtn) {
		this.showCheckinBtn = showCheckinBtn;
	}

	public void setTotalAppoitments(int totalAppoitments) {
		this.totalAppoitments = totalAppoitments;
	}
}
