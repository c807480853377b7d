/*
 * Holds one row of an appointment list as public fields, each with exactly one getter and one
 * setter. It covers member identity, doctor and facility names, date and time strings, appointment
 * type, check-in and virtual-meeting data, two boolean flags and a nested
 * AppointmentSurgeryObject. Accessors only read or write their own field, with no checks or
 * conversion. The content overlaps with AppointmentDetailsInfo, but several names are spelled
 * differently there, such as appointmentId, facilityname and vvmeetingID, so matching by exact
 * property name treats them as different.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentSurgeryObject;

public class AppointmentListData implements Serializable {

    /**
     * Fixed at 1 so that serialized copies stay readable after compatible edits. Changing it makes
     * older copies fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 1L;

    public String doctorName;
    public String facilityname;
    public String memberMRN;
    /**
     * Spelled with a lower-case d here, against appointmentID in AppointmentDetailsInfo. Java
     * names are case-sensitive, so copying by exact name does not pair them.
     */
    public String appointmentId;
    public String providerdisplayname;
    public String appttype;
    public String memberType;
    public String appointmentDate;
    public String appointmentTime;
    public String appointmentBeginTime;
    public String memberName;
    public String memberLastName;
    public String arrivalReason;
    /**
     * canConfirm and isSurgery are primitive booleans, so a row that never sets them reads false
     * rather than null.
     */
    public boolean canConfirm;
    public boolean isSurgery;
    public String vendor;
    public String vvmeetingID;
    public String meetingID;
    public String authToken;
    public String barCode;
    public String dateAvailableForCheckin;
    /**
     * Stored as an int and read 0 when never set, so an unset value looks the same as an explicit
     * 0.
     */
    public int showCheckinBtn;
    public String checkinStatusId;
    public String epicApptId;
    public String apptresourceid;
    public String meetingStatus;
    public String checkStatusDesc;
    /**
     * Null until set. Java serialization of this object also serializes this reference, so a
     * non-null value must be Serializable or writeObject throws NotSerializableException.
     */
    public AppointmentSurgeryObject appointmentSurgeryObject;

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
     * @return the appointment Id
     */
    public String getAppointmentId() {
        return appointmentId;
    }

    public AppointmentSurgeryObject getAppointmentSurgeryObject() {
        // Returns the stored reference itself, so changes made through it show up in this row as
        // well.
        return appointmentSurgeryObject;
    }

    /**
     * @return the appointmentTime
     */
    public String getAppointmentTime() {
        return appointmentTime;
    }

    /**
     * apptresourceid is written fully in lower case, so the bean property name is apptresourceid.
     */
    public String getApptresourceid() {
        return apptresourceid;
    }

    /**
     * @return the appttype
     */
    public String getAppttype() {
        return appttype;
    }

    /**
     * @return arrival reason
     */

    public String getArrivalReason() {
        return arrivalReason;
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

    public String getCheckStatusDesc() {
        return checkStatusDesc;
    }

    /**
     * @return the CheckinStatusId
     */
    public String getCheckinStatusId() {
        return checkinStatusId;
    }

    /**
     * @return the dateAvailableForCheckin
     */
    public String getDateAvailableForCheckin() {
        return dateAvailableForCheckin;
    }

    /**
     * @return the doctorName
     */
    public String getDoctorName() {
        return doctorName;
    }

    public String getEpicApptId() {
        return epicApptId;
    }

    /**
     * A lower-case n makes the bean property facilityname, not facilityName as in
     * AppointmentDetailsInfo.
     */
    public String getFacilityname() {
        return facilityname;
    }

    public String getMeetingID() {
        return meetingID;
    }

    /**
     * meetingStatus is a free string that no method here checks or derives, so it can be null or
     * any text.
     */
    public String getMeetingStatus() {
        return meetingStatus;
    }

    public String getMemberLastName() {
        return memberLastName;
    }

    /**
     * @return the memberMRN
     */
    public String getMemberMRN() {
        return memberMRN;
    }

    /**
     * @return the memberName
     */
    public String getMemberName() {
        return memberName;
    }

    public String getMemberType() {
        return memberType;
    }

    /**
     * @return the providerdisplayname
     */
    public String getProviderdisplayname() {
        return providerdisplayname;
    }

    public int getShowCheckinBtn() {
        return showCheckinBtn;
    }

    /**
     * @return the isSurgery
     */
    public boolean isSurgery() {
        // A boolean is- getter paired with setSurgery, so bean introspection names the property
        // surgery, not isSurgery.
        return isSurgery;
    }

    /**
     * @return the vendor
     */
    public String getVendor() {
        return vendor;
    }

    /**
     * Spelled vvmeetingID here against vvMeetingID in AppointmentDetailsInfo. It is also separate
     * from meetingID in this class.
     */
    public String getVvmeetingID() {
        return vvmeetingID;
    }

    /**
     * Follows the boolean is- pattern, which makes the bean property canConfirm together with
     * setCanConfirm.
     */
    public boolean isCanConfirm() {
        return canConfirm;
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
     * @param appointmentId the appointmentId to set
     */
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentSurgeryObject(
            AppointmentSurgeryObject appointmentSurgeryObject) {
        this.appointmentSurgeryObject = appointmentSurgeryObject;
    }

    /**
     * @param appointmentTime the appointmentTime to set
     */
    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setApptresourceid(String apptresourceid) {
        this.apptresourceid = apptresourceid;
    }

    /**
     * @param appttype the appttype to set
     */
    public void setAppttype(String appttype) {
        this.appttype = appttype;
    }

    /**
     * @param arrivalReason arrival reason to set
     */
    public void setArrivalReason(String arrivalReason) {
        this.arrivalReason = arrivalReason;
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

    public void setCanConfirm(boolean canConfirm) {
        this.canConfirm = canConfirm;
    }

    public void setCheckStatusDesc(String checkStatusDesc) {
        this.checkStatusDesc = checkStatusDesc;
    }

    /**
     * @param checkinStatusId the CheckinStatusId to set
     */
    public void setCheckinStatusId(String checkinStatusId) {
        this.checkinStatusId = checkinStatusId;
    }

    /**
     * @param dateAvailableForCheckin the dateAvailableForCheckin to set
     */
    public void setDateAvailableForCheckin(String dateAvailableForCheckin) {
        this.dateAvailableForCheckin = dateAvailableForCheckin;
    }

    /**
     * @param doctorName the doctorName to set
     */
    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEpicApptId(String epicApptId) {
        this.epicApptId = epicApptId;
    }

    public void setFacilityname(String facilityname) {
        this.facilityname = facilityname;
    }

    public void setMeetingID(String meetingID) {
        this.meetingID = meetingID;
    }

    public void setMeetingStatus(String meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public void setMemberLastName(String memberLastName) {
        this.memberLastName = memberLastName;
    }

    /**
     * @param memberMRN the memberMRN to set
     */
    public void setMemberMRN(String memberMRN) {
        this.memberMRN = memberMRN;
    }

    /**
     * @param memberName the memberName to set
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    /**
     * @param providerdisplayname the providerdisplayname to set
     */
    public void setProviderdisplayname(String providerdisplayname) {
        this.providerdisplayname = providerdisplayname;
    }

    public void setShowCheckinBtn(int showCheckinBtn) {
        this.showCheckinBtn = showCheckinBtn;
    }

    /**
     * @param isSurgery the isSurgery to set
     */
    public void setSurgery(boolean isSurgery) {
        // Writes the isSurgery field, so getters and setters that use different names still share
        // one value.
        this.isSurgery = isSurgery;
    }

    /**
     * @param vendor the vendor to set
     */
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVvmeetingID(String vvmeetingID) {
        this.vvmeetingID = vvmeetingID;
    }


}
