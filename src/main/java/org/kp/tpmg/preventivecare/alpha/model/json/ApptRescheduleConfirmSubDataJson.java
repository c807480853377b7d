package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Appointment details nested under appt in ApptRescheduleConfirmDataJson. Unknown keys are
 * ignored. Every field is a String, so codes, dates and times pass through unparsed and unchecked,
 * in whatever format the sender used.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApptRescheduleConfirmSubDataJson implements Serializable {

    public static final long serialVersionUID = 1L;
    public String routingAddressCode;
    public String cancelCode;
    public String medicalRecordRequestCode;
    public String chartRequestCode;
    /**
     * This is a String, not a boolean, and any text the sender supplies is kept as is.
     */
    public String confirmationSwitch;
    public String reminderCode;
    /**
     * Jackson matches names case-sensitively by default. The key here is oldResourceid with a
     * lowercase id, so a JSON key spelled oldResourceId or resourceId does not fill it.
     */
    public String oldResourceid;
    public String resourceMnemonic;
    /**
     * The old-prefixed fields and the new-prefixed fields below are separate properties. Nothing
     * here ties a pair together or checks that they differ.
     */
    public String oldApptDate;
    public String oldClinicId;
    public String oldFacId;
    /**
     * Both note fields are free text with no length or content limit in this class.
     */
    public String cancelReasonNote;
    public String bookingReasonNote;
    public String xrayRequestCode;
    public String oldActivityCode;
    public String oldApptBeginTime;
    /**
     * The JSON key is availablityCode exactly as spelled here, the same as in
     * AvailableApptBookingDTO. Renaming the field and its accessors on one side only leaves that
     * value null when the other side's JSON is read.
     */
    public String availablityCode;
    public String newActivityCode;
    public String newApptBeginTime;
    /**
     * Like oldResourceid, the key is newResourceid with a lowercase id.
     */
    public String newResourceid;
    /**
     * clinicId and facId have no old or new prefix. They are distinct properties from oldClinicId
     * and oldFacId.
     */
    public String clinicId;
    public String facId;
    public String newApptDate;
    
    /**
     * Jackson needs this no-argument constructor to create the object before it sets properties.
     */
    public ApptRescheduleConfirmSubDataJson(){
        
    }
    /**
     * @return the routingAddressCode
     */
    public String getRoutingAddressCode() {
        return routingAddressCode;
    }
    /**
     * @param routingAddressCode the routingAddressCode to set
     */
    public void setRoutingAddressCode(String routingAddressCode) {
        this.routingAddressCode = routingAddressCode;
    }
    /**
     * @return the cancelCode
     */
    public String getCancelCode() {
        return cancelCode;
    }
    /**
     * @param cancelCode the cancelCode to set
     */
    public void setCancelCode(String cancelCode) {
        this.cancelCode = cancelCode;
    }
    /**
     * @return the medicalRecordRequestCode
     */
    public String getMedicalRecordRequestCode() {
        return medicalRecordRequestCode;
    }
    /**
     * @param medicalRecordRequestCode the medicalRecordRequestCode to set
     */
    public void setMedicalRecordRequestCode(String medicalRecordRequestCode) {
        this.medicalRecordRequestCode = medicalRecordRequestCode;
    }
    /**
     * @return the chartRequestCode
     */
    public String getChartRequestCode() {
        return chartRequestCode;
    }
    /**
     * @param chartRequestCode the chartRequestCode to set
     */
    public void setChartRequestCode(String chartRequestCode) {
        this.chartRequestCode = chartRequestCode;
    }
    /**
     * @return the confirmationSwitch
     */
    public String getConfirmationSwitch() {
        return confirmationSwitch;
    }
    /**
     * @param confirmationSwitch the confirmationSwitch to set
     */
    public void setConfirmationSwitch(String confirmationSwitch) {
        this.confirmationSwitch = confirmationSwitch;
    }
    
    /**
     * @return the reminderCode
     */
    public String getReminderCode() {
        return reminderCode;
    }
    /**
     * @param reminderCode the reminderCode to set
     */
    public void setReminderCode(String reminderCode) {
        this.reminderCode = reminderCode;
    }
    /**
     * @return the oldResourceid
     */
    public String getOldResourceid() {
        return oldResourceid;
    }
    /**
     * @param oldResourceid the oldResourceid to set
     */
    public void setOldResourceid(String oldResourceid) {
        this.oldResourceid = oldResourceid;
    }
    /**
     * @return the resourceMnemonic
     */
    public String getResourceMnemonic() {
        return resourceMnemonic;
    }
    /**
     * @param resourceMnemonic the resourceMnemonic to set
     */
    public void setResourceMnemonic(String resourceMnemonic) {
        this.resourceMnemonic = resourceMnemonic;
    }
    /**
     * @return the oldApptDate
     */
    public String getOldApptDate() {
        return oldApptDate;
    }
    /**
     * @param oldApptDate the oldApptDate to set
     */
    public void setOldApptDate(String oldApptDate) {
        this.oldApptDate = oldApptDate;
    }
    /**
     * @return the oldClinicId
     */
    public String getOldClinicId() {
        return oldClinicId;
    }
    /**
     * @param oldClinicId the oldClinicId to set
     */
    public void setOldClinicId(String oldClinicId) {
        this.oldClinicId = oldClinicId;
    }
    /**
     * @return the oldFacId
     */
    public String getOldFacId() {
        return oldFacId;
    }
    /**
     * @param oldFacId the oldFacId to set
     */
    public void setOldFacId(String oldFacId) {
        this.oldFacId = oldFacId;
    }
    /**
     * @return the cancelReasonNote
     */
    public String getCancelReasonNote() {
        return cancelReasonNote;
    }
    /**
     * @param cancelReasonNote the cancelReasonNote to set
     */
    public void setCancelReasonNote(String cancelReasonNote) {
        this.cancelReasonNote = cancelReasonNote;
    }
    /**
     * @return the bookingReasonNote
     */
    public String getBookingReasonNote() {
        return bookingReasonNote;
    }
    /**
     * @param bookingReasonNote the bookingReasonNote to set
     */
    public void setBookingReasonNote(String bookingReasonNote) {
        this.bookingReasonNote = bookingReasonNote;
    }
    /**
     * @return the xrayRequestCode
     */
    public String getXrayRequestCode() {
        return xrayRequestCode;
    }
    /**
     * @param xrayRequestCode the xrayRequestCode to set
     */
    public void setXrayRequestCode(String xrayRequestCode) {
        this.xrayRequestCode = xrayRequestCode;
    }
    /**
     * @return the oldActivityCode
     */
    public String getOldActivityCode() {
        return oldActivityCode;
    }
    /**
     * @param oldActivityCode the oldActivityCode to set
     */
    public void setOldActivityCode(String oldActivityCode) {
        this.oldActivityCode = oldActivityCode;
    }
    /**
     * @return the oldApptBeginTime
     */
    public String getOldApptBeginTime() {
        return oldApptBeginTime;
    }
    /**
     * @param oldApptBeginTime the oldApptBeginTime to set
     */
    public void setOldApptBeginTime(String oldApptBeginTime) {
        this.oldApptBeginTime = oldApptBeginTime;
    }
    /**
     * @return the availablityCode
     */
    public String getAvailablityCode() {
        return availablityCode;
    }
    /**
     * @param availablityCode the availablityCode to set
     */
    public void setAvailablityCode(String availablityCode) {
        this.availablityCode = availablityCode;
    }
    /**
     * @return the newActivityCode
     */
    public String getNewActivityCode() {
        return newActivityCode;
    }
    /**
     * @param newActivityCode the newActivityCode to set
     */
    public void setNewActivityCode(String newActivityCode) {
        this.newActivityCode = newActivityCode;
    }
    /**
     * @return the newApptBeginTime
     */
    public String getNewApptBeginTime() {
        return newApptBeginTime;
    }
    /**
     * @param newApptBeginTime the newApptBeginTime to set
     */
    public void setNewApptBeginTime(String newApptBeginTime) {
        this.newApptBeginTime = newApptBeginTime;
    }
    /**
     * @return the newResourceid
     */
    public String getNewResourceid() {
        return newResourceid;
    }
    /**
     * @param newResourceid the newResourceid to set
     */
    public void setNewResourceid(String newResourceid) {
        this.newResourceid = newResourceid;
    }
    /**
     * @return the clinicId
     */
    public String getClinicId() {
        return clinicId;
    }
    /**
     * @param clinicId the clinicId to set
     */
    public void setClinicId(String clinicId) {
        this.clinicId = clinicId;
    }
    /**
     * @return the facId
     */
    public String getFacId() {
        return facId;
    }
    /**
     * @param facId the facId to set
     */
    public void setFacId(String facId) {
        this.facId = facId;
    }
    /**
     * @return the newApptDate
     */
    public String getNewApptDate() {
        return newApptDate;
    }
    /**
     * @param newApptDate the newApptDate to set
     */
    public void setNewApptDate(String newApptDate) {
        this.newApptDate = newApptDate;
    }
    
    
}
