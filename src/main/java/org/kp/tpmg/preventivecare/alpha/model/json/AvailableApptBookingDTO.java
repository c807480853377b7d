package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One available appointment slot as read from JSON. Unknown keys are ignored and missing keys
 * leave the field null. Every value, including dates and times, is a String kept as received and
 * is not parsed or checked here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailableApptBookingDTO implements Serializable {

    /**
     * Changes to the fields that keep this value unchanged still let older serialized forms load.
     * Added fields read as null and removed ones are skipped.
     */
    public static final long serialVersionUID = 1L;

    @JsonProperty("activityTypeCode")
    public String activityTypeCode;
    @JsonProperty("memberPreferencesMatched")
    public String memberPreferencesMatched;   
    @JsonProperty("confirmationSwitch")
    public String confirmationSwitch;
    /**
     * This key matches availablityCode in ApptRescheduleConfirmSubDataJson. Jackson matches names
     * exactly, so changing the spelling on one side only leaves the field null.
     */
    @JsonProperty("availablityCode")
    public String availablityCode;
    /**
     * A defaultReminder String appears here and also on each AvailableApptRmndDTO in
     * reminderOptions. This class does nothing to keep them consistent.
     */
    @JsonProperty("defaultReminder")
    public String defaultReminder;
    @JsonProperty("instructionText")
    public String instructionText;
    @JsonProperty("xrayRequestCode")
    public String xrayRequestCode;
    @JsonProperty("routingAddressCode")
    public String routingAddressCode;
    @JsonProperty("medicalRecordRequestCode")
    public String medicalRecordRequestCode;
    @JsonProperty("routingAddressName")
    public String routingAddressName;
    /**
     * The earliest-date fields are Strings, so comparing or sorting them compares text, not dates.
     */
    @JsonProperty("earliestPhoneReminderDate")
    public String earliestPhoneReminderDate;
    @JsonProperty("resourceTypeCode")
    public String resourceTypeCode;
    @JsonProperty("clinicId")
    public String clinicId;
    @JsonProperty("chartRequestCode")
    public String chartRequestCode;
    @JsonProperty("clinicName")
    public String clinicName;
    @JsonProperty("facId")
    public String facId;
    @JsonProperty("earliestMailDate")
    public String earliestMailDate;
    @JsonProperty("providerTypeCode")
    public String providerTypeCode;
    @JsonProperty("facName")
    public String facName;
    @JsonProperty("providerPrefix")
    public String providerPrefix;
    @JsonProperty("apptType")
    public String apptType;
    @JsonProperty("providerName")
    public String providerName;
    /**
     * apptDate, apptTime, apptBeginTime and apptDay are four independent Strings. Nothing derives
     * one from another or checks that they agree.
     */
    @JsonProperty("apptDate")
    public String apptDate;
    @JsonProperty("resourceMnemonic")
    public String resourceMnemonic;
    @JsonProperty("apptTime")
    public String apptTime;
    @JsonProperty("apptBeginTime")
    public String apptBeginTime;
    @JsonProperty("activityCode")
    public String activityCode;
    /**
     * The key is resourceId with a capital I. The reschedule confirm model uses oldResourceid and
     * newResourceid, so these names do not map onto each other.
     */
    @JsonProperty("resourceId")
    public String resourceId;
    @JsonProperty("apptDay")
    public String apptDay;
    @JsonProperty("earliestConfirmationDate")
    public String earliestConfirmationDate;
    /**
     * This is null when the key is absent and empty when the JSON holds an empty array. Callers
     * must handle both cases.
     */
    @JsonProperty("reminderOptions")
    public List<AvailableApptRmndDTO> reminderOptions;
    /**
     * @return the activityTypeCode
     */
    public String getActivityTypeCode() {
        return activityTypeCode;
    }
    /**
     * @param activityTypeCode the activityTypeCode to set
     */
    public void setActivityTypeCode(String activityTypeCode) {
        this.activityTypeCode = activityTypeCode;
    }
    /**
     * @return the memberPreferencesMatched
     */
    public String getMemberPreferencesMatched() {
        return memberPreferencesMatched;
    }
    /**
     * @param memberPreferencesMatched the memberPreferencesMatched to set
     */
    public void setMemberPreferencesMatched(String memberPreferencesMatched) {
        this.memberPreferencesMatched = memberPreferencesMatched;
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
     * @return the defaultReminder
     */
    public String getDefaultReminder() {
        return defaultReminder;
    }
    /**
     * @param defaultReminder the defaultReminder to set
     */
    public void setDefaultReminder(String defaultReminder) {
        this.defaultReminder = defaultReminder;
    }
    /**
     * @return the instructionText
     */
    public String getInstructionText() {
        return instructionText;
    }
    /**
     * @param instructionText the instructionText to set
     */
    public void setInstructionText(String instructionText) {
        this.instructionText = instructionText;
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
     * @return the routingAddressName
     */
    public String getRoutingAddressName() {
        return routingAddressName;
    }
    /**
     * @param routingAddressName the routingAddressName to set
     */
    public void setRoutingAddressName(String routingAddressName) {
        this.routingAddressName = routingAddressName;
    }
    /**
     * @return the earliestPhoneReminderDate
     */
    public String getEarliestPhoneReminderDate() {
        return earliestPhoneReminderDate;
    }
    /**
     * @param earliestPhoneReminderDate the earliestPhoneReminderDate to set
     */
    public void setEarliestPhoneReminderDate(String earliestPhoneReminderDate) {
        this.earliestPhoneReminderDate = earliestPhoneReminderDate;
    }
    /**
     * @return the resourceTypeCode
     */
    public String getResourceTypeCode() {
        return resourceTypeCode;
    }
    /**
     * @param resourceTypeCode the resourceTypeCode to set
     */
    public void setResourceTypeCode(String resourceTypeCode) {
        this.resourceTypeCode = resourceTypeCode;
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
     * @return the clinicName
     */
    public String getClinicName() {
        return clinicName;
    }
    /**
     * @param clinicName the clinicName to set
     */
    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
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
     * @return the earliestMailDate
     */
    public String getEarliestMailDate() {
        return earliestMailDate;
    }
    /**
     * @param earliestMailDate the earliestMailDate to set
     */
    public void setEarliestMailDate(String earliestMailDate) {
        this.earliestMailDate = earliestMailDate;
    }
    /**
     * @return the providerTypeCode
     */
    public String getProviderTypeCode() {
        return providerTypeCode;
    }
    /**
     * @param providerTypeCode the providerTypeCode to set
     */
    public void setProviderTypeCode(String providerTypeCode) {
        this.providerTypeCode = providerTypeCode;
    }
    /**
     * @return the facName
     */
    public String getFacName() {
        return facName;
    }
    /**
     * @param facName the facName to set
     */
    public void setFacName(String facName) {
        this.facName = facName;
    }
    /**
     * @return the providerPrefix
     */
    public String getProviderPrefix() {
        return providerPrefix;
    }
    /**
     * @param providerPrefix the providerPrefix to set
     */
    public void setProviderPrefix(String providerPrefix) {
        this.providerPrefix = providerPrefix;
    }
    /**
     * @return the apptType
     */
    public String getApptType() {
        return apptType;
    }
    /**
     * @param apptType the apptType to set
     */
    public void setApptType(String apptType) {
        this.apptType = apptType;
    }
    /**
     * @return the providerName
     */
    public String getProviderName() {
        return providerName;
    }
    /**
     * @param providerName the providerName to set
     */
    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }
    /**
     * @return the apptDate
     */
    public String getApptDate() {
        return apptDate;
    }
    /**
     * @param apptDate the apptDate to set
     */
    public void setApptDate(String apptDate) {
        this.apptDate = apptDate;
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
     * @return the apptTime
     */
    public String getApptTime() {
        return apptTime;
    }
    /**
     * @param apptTime the apptTime to set
     */
    public void setApptTime(String apptTime) {
        this.apptTime = apptTime;
    }
    /**
     * @return the apptBeginTime
     */
    public String getApptBeginTime() {
        return apptBeginTime;
    }
    /**
     * @param apptBeginTime the apptBeginTime to set
     */
    public void setApptBeginTime(String apptBeginTime) {
        this.apptBeginTime = apptBeginTime;
    }
    /**
     * @return the activityCode
     */
    public String getActivityCode() {
        return activityCode;
    }
    /**
     * @param activityCode the activityCode to set
     */
    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }
    /**
     * @return the resourceId
     */
    public String getResourceId() {
        return resourceId;
    }
    /**
     * @param resourceId the resourceId to set
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
    /**
     * @return the apptDay
     */
    public String getApptDay() {
        return apptDay;
    }
    /**
     * @param apptDay the apptDay to set
     */
    public void setApptDay(String apptDay) {
        this.apptDay = apptDay;
    }
    /**
     * @return the earliestConfirmationDate
     */
    public String getEarliestConfirmationDate() {
        return earliestConfirmationDate;
    }
    /**
     * @param earliestConfirmationDate the earliestConfirmationDate to set
     */
    public void setEarliestConfirmationDate(String earliestConfirmationDate) {
        this.earliestConfirmationDate = earliestConfirmationDate;
    }
    /**
     * @return the reminderOptions
     */
    public List<AvailableApptRmndDTO> getReminderOptions() {
        // Returns the stored list itself, not a copy, so changes made through it alter this
        // object.
        return reminderOptions;
    }
    /**
     * @param reminderOptions the reminderOptions to set
     */
    public void setReminderOptions(List<AvailableApptRmndDTO> reminderOptions) {
        // Stores the caller's list without copying, so later changes to that list show up here.
        // The list must be serializable for Java serialization of this class to succeed.
        this.reminderOptions = reminderOptions;
    }
    
    
}
