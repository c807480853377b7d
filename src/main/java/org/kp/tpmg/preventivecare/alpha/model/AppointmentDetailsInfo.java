/*
 * Holds the details of one appointment as a flat set of public fields: date and time strings,
 * facility, department and doctor identity, several phone numbers, address and coordinates,
 * virtual-meeting and check-in data, and reschedule/cancel flags. Each field has exactly one
 * getter and one setter, which read or write that field alone with no validation, conversion or
 * defaulting, so values come back exactly as stored. The class implements Serializable with a
 * fixed serialVersionUID. Since every field is a String or an int, an instance can be serialized
 * as a whole without further requirements on its contents.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

public class AppointmentDetailsInfo implements Serializable {
    /**
     * Fixed at 1 so that serialized copies stay readable after compatible edits to the class.
     * Changing it makes older serialized copies fail with InvalidClassException on
     * deserialization.
     */
    public static final long serialVersionUID = 1L;

    /**
     * sortID, memberID and showCheckinBtn are the only int fields, so they read 0 when never set,
     * while every other field starts null.
     */
    public int sortID;
    public String appointmentID;
    /**
     * Date and time values are raw strings. Nothing here checks or parses their format, so the
     * getter returns whatever text the setter received, including null.
     */
    public String appointmentDate;
    public String appointmentTime;
    public String appointmentBeginTime;
    public String facilityName;
    public String doctorName;
    /**
     * URL fields are plain strings and are not validated or normalized here.
     */
    public String doctorImageURL;
    public String doctorHomepageURL;
    /**
     * reschedulePhoneNumber, cancelPhoneNumber, cnclPhoneNbr, rbkPhoneNbr and the dept and member
     * phone fields are independent. No setter copies one into another, so each must be filled on
     * its own or it stays null.
     */
    public String reschedulePhoneNumber;
    public String cancelPhoneNumber;
    public String instructionsText;
    public String additionalInfo;
    public String alertMsg;
    public String facilityID;
    public String resourceID;
    public String facilityDeptID;
    public int memberID;
    public String specCd;
    /**
     * These code and identifier fields are kept as opaque strings. Nothing in the class checks
     * them or relates them to one another.
     */
    public String prcCd;
    public String activityCode;
    public String facCd;
    public String epicApptId;
    public String orgFacId;
    public String reflInitiationDt;
    public String reflRSRCId;
    public String spcltyRqstIk;
    public String parrsAptIk;
    public String bookingGuidelineID;
    public String bookingReasonNote;

    public String deptApptCancelPhone;
    public String deptApptPhone;
    public String memberApptPhoneNumber;
    public String cnclPhoneNbr;
    public String rbkPhoneNbr;
    /**
     * The address fields use the spelling addrees in both field and accessor names, so any mapping
     * by property name must use that spelling.
     */
    public String addreesLine1;
    public String addreesCity;
    public String addreesState;
    public String addreesZip;
    /**
     * meetingID and vvMeetingID are separate fields with separate accessors. Setting one leaves
     * the other untouched.
     */
    public String meetingID;
    public String authToken;
    public String barCode;
    public String vendor;
    /**
     * canReschedule and canCancel are strings rather than booleans, so callers compare their text.
     * A null value means the field was never set, not false.
     */
    public String canReschedule;
    public String canCancel;
    public String requestStatusCd;
    public String checkinStatusId;
    public String facilitySubDeptID;
    public String apptType;
    public String dateAvailableForCheckin;
    /**
     * An int flag rather than a boolean. Because the default is also 0, an unset value cannot be
     * told apart from an explicit setShowCheckinBtn(0).
     */
    public int showCheckinBtn;
    public String facilityDeptName;
    public String prcDesc;
    public String refProblemShortDesc;
    public String buildingName;
    /**
     * Coordinates are held as strings. Converting them to numbers is left to callers, who must
     * handle null or non-numeric text themselves.
     */
    public String apptLATITUDE;
    public String apptLONGITUDE;
    public String checkStatusDesc;
    public String vvMeetingID;

    /**
     * Two separate doctor identifiers, written and read only through their own setter and getter
     * further down.
     */
    public String doctorNUID;
    public String doctorRACFID;

    /**
     * All fields are public, so code can write them directly and skip the setters. Because the
     * setters only assign, the two ways have the same effect.
     */
    public String getActivityCode() {
        return activityCode;
    }

    /**
     * @return the additionalInfo
     */
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getAddreesCity() {
        return addreesCity;
    }

    public String getAddreesLine1() {
        return addreesLine1;
    }

    public String getAddreesState() {
        return addreesState;
    }

    public String getAddreesZip() {
        return addreesZip;
    }

    /**
     * @return the alertMsg
     */
    public String getAlertMsg() {
        return alertMsg;
    }

    /**
     * @return the appointmentBeginTime
     */
    public String getAppointmentBeginTime() {
        return appointmentBeginTime;
    }

    /**
     * @return the appointmentDate
     */
    public String getAppointmentDate() {
        return appointmentDate;
    }


    /**
     * @return the appointmentID
     */
    public String getAppointmentID() {
        return appointmentID;
    }

    /**
     * @return the appointmentTime
     */
    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getApptLATITUDE() {
        return apptLATITUDE;
    }

    public String getApptLONGITUDE() {
        return apptLONGITUDE;
    }

    public String getApptType() {
        return apptType;
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * @return the barCode
     */
    public String getBarCode() {
        return barCode;
    }

    public String getBookingGuidelineID() {
        return bookingGuidelineID;
    }

    public String getBookingReasonNote() {
        return bookingReasonNote;
    }

    public String getBuildingName() {
        return buildingName;
    }

    /**
     * @return the canCancel
     */
    public String getCanCancel() {
        return canCancel;
    }

    /**
     * @return the canReschedule
     */
    public String getCanReschedule() {
        return canReschedule;
    }

    public String getCheckinStatusId() {
        return checkinStatusId;
    }

    /**
     * @return the cnclPhoneNbr
     */
    public String getCnclPhoneNbr() {
        return cnclPhoneNbr;
    }

    /**
     * @return the dateAvailableForCheckin
     */
    public String getDateAvailableForCheckin() {
        return dateAvailableForCheckin;
    }

    public String getDeptApptCancelPhone() {
        return deptApptCancelPhone;
    }

    public String getDeptApptPhone() {
        return deptApptPhone;
    }

    public String getDoctorHomepageURL() {
        return doctorHomepageURL;
    }

    public String getDoctorImageURL() {
        return doctorImageURL;
    }

    /**
     * @return the doctorName
     */
    public String getDoctorName() {
        return doctorName;
    }

    /**
     * @return the epicApptId
     */
    public String getEpicApptId() {
        return epicApptId;
    }

    public String getFacCd() {
        return facCd;
    }

    public String getFacilityDeptID() {
        return facilityDeptID;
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

    public String getFacilitySubDeptID() {
        return facilitySubDeptID;
    }

    /**
     * @return the instructionsText
     */
    public String getInstructionsText() {
        return instructionsText;
    }

    /**
     * @return the meetingID
     */
    public String getMeetingID() {
        return meetingID;
    }

    public String getMemberApptPhoneNumber() {
        return memberApptPhoneNumber;
    }

    /**
     * Returns a primitive int, so a member ID that was never set reads as 0 rather than null.
     */
    public int getMemberID() {
        return memberID;
    }

    public String getOrgFacId() {
        return orgFacId;
    }

    public String getParrsAptIk() {
        return parrsAptIk;
    }

    public String getPrcCd() {
        return prcCd;
    }

    public String getPrcDesc() {
        return prcDesc;
    }

    public String getRbkPhoneNbr() {
        return rbkPhoneNbr;
    }

    public String getRefProblemShortDesc() {
        return refProblemShortDesc;
    }

    public String getReflInitiationDt() {
        return reflInitiationDt;
    }

    public String getReflRSRCId() {
        return reflRSRCId;
    }

    /**
     * requestStatusCd changes only through this setter or a direct field write. Nothing here
     * derives it from checkinStatusId or checkStatusDesc.
     */
    public void setRequestStatusCd(String requestStatusCd) {
        this.requestStatusCd = requestStatusCd;
    }

    public String getRequestStatusCd() {
        return requestStatusCd;
    }

    public String getResourceID() {
        return resourceID;
    }

    public int getShowCheckinBtn() {
        return showCheckinBtn;
    }

    /**
     * Returns 0 when never set, so unsorted entries sort together with any entry explicitly given
     * 0.
     */
    public int getSortID() {
        return sortID;
    }

    public String getSpcltyRqstIk() {
        return spcltyRqstIk;
    }

    public String getSpecCd() {
        return specCd;
    }

    /**
     * @return the vendor
     */
    public String getVendor() {
        return vendor;
    }

    /**
     * @return the vvMeetingID
     */
    public String getVvMeetingID() {
        return vvMeetingID;
    }

    /**
     * @return the cancelPhoneNumber
     */
    public String getcancelPhoneNumber() {
        // Named with a lower-case c. Bean introspection strips "get" and only decapitalizes the
        // rest, so the property name is still cancelPhoneNumber.
        return cancelPhoneNumber;
    }

    /**
     * @return the reschedulePhoneNumber
     */
    public String getreschedulePhoneNumber() {
        // Same lower-case naming as getcancelPhoneNumber, which gives the property name
        // reschedulePhoneNumber.
        return reschedulePhoneNumber;
    }

    /**
     * @param additionalInfo the additionalInfo to set
     */
    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * @param alertMsg the alertMsg to set
     */
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    /**
     * @param appointmentBeginTime the appointmentBeginTime to set
     */
    public void setAppointmentBeginTime(String appointmentBeginTime) {
        this.appointmentBeginTime = appointmentBeginTime;
    }

    /**
     * @param appointmentDate the appointmentDate to set
     */
    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    /**
     * @param appointmentID the appointmentID to set
     */
    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    /**
     * @param appointmentTime the appointmentTime to set
     */
    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * @param barCode the barCode to set
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * @param canCancel the canCancel to set
     */
    public void setCanCancel(String canCancel) {
        this.canCancel = canCancel;
    }

    /**
     * @param canReschedule the canReschedule to set
     */
    public void setCanReschedule(String canReschedule) {
        this.canReschedule = canReschedule;
    }

    public void setCheckinStatusId(String checkinStatusId) {
        this.checkinStatusId = checkinStatusId;
    }

    /**
     * @param cnclPhoneNbr the cnclPhoneNbr to set
     */
    public void setCnclPhoneNbr(String cnclPhoneNbr) {
        this.cnclPhoneNbr = cnclPhoneNbr;
    }

    /**
     * @param dateAvailableForCheckin the dateAvailableForCheckin to set
     */
    public void setDateAvailableForCheckin(String dateAvailableForCheckin) {
        this.dateAvailableForCheckin = dateAvailableForCheckin;
    }

    public void setDoctorHomepageURL(String doctorHomepageURL) {
        this.doctorHomepageURL = doctorHomepageURL;
    }

    public void setDoctorImageURL(String doctorImageURL) {
        this.doctorImageURL = doctorImageURL;
    }

    /**
     * @param doctorName the doctorName to set
     */
    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * @param epicApptId the epicApptId to set
     */
    public void setEpicApptId(String epicApptId) {
        this.epicApptId = epicApptId;
    }

    public void setFacCd(String facCd) {
        this.facCd = facCd;
    }

    public void setFacilityDeptName(String facilityDeptName) {
        this.facilityDeptName = facilityDeptName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setFacilitySubDeptID(String facilitySubDeptID) {
        this.facilitySubDeptID = facilitySubDeptID;
    }

    /**
     * @param instructionsText the instructionsText to set
     */
    public void setInstructionsText(String instructionsText) {
        this.instructionsText = instructionsText;
    }

    /**
     * @param meetingID the meetingID to set
     */
    public void setMeetingID(String meetingID) {
        this.meetingID = meetingID;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public void setPrcCd(String prcCd) {
        this.prcCd = prcCd;
    }

    public void setPrcDesc(String prcDesc) {
        this.prcDesc = prcDesc;
    }

    public void setRefProblemShortDesc(String refProblemShortDesc) {
        this.refProblemShortDesc = refProblemShortDesc;
    }

    public void setShowCheckinBtn(int showCheckinBtn) {
        this.showCheckinBtn = showCheckinBtn;
    }

    public void setSortID(int sortID) {
        this.sortID = sortID;
    }

    public void setSpecCd(String specCd) {
        this.specCd = specCd;
    }

    /**
     * @param vendor the vendor to set
     */
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    /**
     * @param vvMeetingID the vvMeetingID to set
     */
    public void setVvMeetingID(String vvMeetingID) {
        this.vvMeetingID = vvMeetingID;
    }

    /**
     * @param reschedulePhoneNumber the reschedulePhoneNumber to set
     */

    public void setreschedulePhoneNumber(String reschedulePhoneNumber) {
        this.reschedulePhoneNumber = reschedulePhoneNumber;
    }

    /**
     * @param cancelPhoneNumber the cancelPhoneNumber to set
     */
    public void setcancelPhoneNumber(String cancelPhoneNumber) {
        this.cancelPhoneNumber = cancelPhoneNumber;
    }

    public void setApptLATITUDE(String apptLATITUDE) {
        this.apptLATITUDE = apptLATITUDE;
    }

    public void setApptLONGITUDE(String apptLONGITUDE) {
        this.apptLONGITUDE = apptLONGITUDE;
    }

    public void setApptType(String apptType) {
        this.apptType = apptType;
    }

    public void setBookingGuidelineID(String bookingGuidelineID) {
        this.bookingGuidelineID = bookingGuidelineID;
    }

    public void setBookingReasonNote(String bookingReasonNote) {
        this.bookingReasonNote = bookingReasonNote;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setMemberApptPhoneNumber(String memberApptPhoneNumber) {
        this.memberApptPhoneNumber = memberApptPhoneNumber;
    }

    public void setDeptApptCancelPhone(String deptApptCancelPhone) {
        this.deptApptCancelPhone = deptApptCancelPhone;
    }

    public void setDeptApptPhone(String deptApptPhone) {
        this.deptApptPhone = deptApptPhone;
    }

    public void setRbkPhoneNbr(String rbkPhoneNbr) {
        this.rbkPhoneNbr = rbkPhoneNbr;
    }

    /**
     * The parameter is spelled addreeLine1, but the assignment goes through this. to addreesLine1,
     * so the value lands in the field that getAddreesLine1 reads. The other three address setters
     * follow the same pattern.
     */
    public void setAddreesLine1(String addreeLine1) {
        this.addreesLine1 = addreeLine1;
    }

    public void setAddreesZip(String addreeZip) {
        this.addreesZip = addreeZip;
    }

    public void setAddreesState(String addreeState) {
        this.addreesState = addreeState;
    }

    public void setAddreesCity(String addreeCity) {
        this.addreesCity = addreeCity;
    }

    public void setOrgFacId(String orgFacId) {
        this.orgFacId = orgFacId;
    }

    public void setReflRSRCId(String reflRSRCId) {
        this.reflRSRCId = reflRSRCId;
    }

    public void setFacilityID(String facilityID) {
        this.facilityID = facilityID;
    }

    public void setSpcltyRqstIk(String spcltyRqstIk) {
        // Stores the value as given, including null or an empty string.
        this.spcltyRqstIk = spcltyRqstIk;

    }

    public void setReflInitiationDt(String reflInitiationDt) {
        this.reflInitiationDt = reflInitiationDt;
    }

    public void setParrsAptIk(String parrsAptIk) {
        this.parrsAptIk = parrsAptIk;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    public void setFacilityDeptID(String facilityDeptID) {
        this.facilityDeptID = facilityDeptID;
    }


    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setDoctorNUID(String doctorNUID) {
        this.doctorNUID = doctorNUID;
    }

    public String getDoctorNUID() {
        return doctorNUID;
    }

    public void setDoctorRACFID(String doctorRACFID) {
        this.doctorRACFID = doctorRACFID;
    }

    public String getDoctorRACFID() {
        return doctorRACFID;
    }


    /**
     * checkStatusDesc and checkinStatusId are separate fields. Setting one never updates the
     * other, so a description can disagree with the ID.
     */
    public String getCheckStatusDesc() {
        return checkStatusDesc;
    }

    public void setCheckStatusDesc(String checkStatusDesc) {
        this.checkStatusDesc = checkStatusDesc;
    }

}
