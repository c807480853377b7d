package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One reminder choice inside AvailableApptBookingDTO.reminderOptions. It is Serializable so the
 * enclosing list can be serialized with the booking. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailableApptRmndDTO implements Serializable {

    public static final long serialVersionUID = 1L;
    @JsonProperty("reminderCode")
    public String reminderCode;
    @JsonProperty("reminderText")
    public String reminderText;
    /**
     * This is a String, not a boolean. Nothing here enforces a single default within a list of
     * options.
     */
    @JsonProperty("defaultReminder")
    public String defaultReminder;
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
     * @return the reminderText
     */
    public String getReminderText() {
        return reminderText;
    }
    /**
     * @param reminderText the reminderText to set
     */
    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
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
    
    
      
}
