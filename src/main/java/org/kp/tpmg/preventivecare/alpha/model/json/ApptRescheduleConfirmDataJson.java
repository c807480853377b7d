package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Request body for confirming a reschedule. Unknown JSON keys are skipped instead of failing the
 * read, so extra keys are dropped silently. Any field missing from the input stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApptRescheduleConfirmDataJson implements Serializable {

    public static final long serialVersionUID = 1L;
    public String isNew;
    public String bookingGuideLineId;
    /**
     * The nested object must itself be Serializable, or Java serialization of this class fails
     * with NotSerializableException.
     */
    public ApptRescheduleConfirmSubDataJson appt;
    public String contextId;
    public String bookingCode;
    public String preferredLanguage1SpokenCode;
    public String interpreterRequiredCode;
    public String serviceGroupId;

    
    /**
     * Jackson needs this no-argument constructor to create the object before it fills in the
     * fields.
     */
    public ApptRescheduleConfirmDataJson(){
        
    }
    /**
     * @return the isNew
     */
    public String getIsNew() {
        return isNew;
    }
    /**
     * @param newConfirmCode the isNew value to set
     */
    public void setIsNew(String newConfirmCode) {
        // The parameter has a different name, but the JSON property is still isNew, taken from the
        // field and accessor names.
        this.isNew = newConfirmCode;
    }
    /**
     * @return the bookingGuideLineId
     */
    public String getBookingGuideLineId() {
        return bookingGuideLineId;
    }
    /**
     * @param bookingGuideLineId the bookingGuideLineId to set
     */
    public void setBookingGuideLineId(String bookingGuideLineId) {
        this.bookingGuideLineId = bookingGuideLineId;
    }
    /**
     * @return the appt
     */
    public ApptRescheduleConfirmSubDataJson getAppt() {
        return appt;
    }
    /**
     * @param appt the appt to set
     */
    public void setAppt(ApptRescheduleConfirmSubDataJson appt) {
        this.appt = appt;
    }
    /**
     * @return the contextId
     */
    public String getContextId() {
        return contextId;
    }
    /**
     * @param contextId the contextId to set
     */
    public void setContextId(String contextId) {
        this.contextId = contextId;
    }
    /**
     * @return the bookingCode
     */
    public String getBookingCode() {
        return bookingCode;
    }
    /**
     * @param bookingCode the bookingCode to set
     */
    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }
    /**
     * @return the preferredLanguage1SpokenCode
     */
    public String getPreferredLanguage1SpokenCode() {
        return preferredLanguage1SpokenCode;
    }
    /**
     * @param preferredLanguage1SpokenCode the preferredLanguage1SpokenCode to set
     */
    public void setPreferredLanguage1SpokenCode(String preferredLanguage1SpokenCode) {
        this.preferredLanguage1SpokenCode = preferredLanguage1SpokenCode;
    }
    /**
     * @return the interpreterRequiredCode
     */
    public String getInterpreterRequiredCode() {
        return interpreterRequiredCode;
    }
    /**
     * @param interpreterRequiredCode the interpreterRequiredCode to set
     */
    public void setInterpreterRequiredCode(String interpreterRequiredCode) {
        this.interpreterRequiredCode = interpreterRequiredCode;
    }
    /**
     * @return the serviceGroupId
     */
    public String getServiceGroupId() {
        return serviceGroupId;
    }
    /**
     * @param serviceGroupId the serviceGroupId to set
     */
    public void setServiceGroupId(String serviceGroupId) {
        this.serviceGroupId = serviceGroupId;
    }
    
    
    
}
