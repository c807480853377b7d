/*
 * Gson maps one phone entry of the list response onto this object. The entry has a label, a nested
 * PhoneNumbers with area, exchange, subscriber and other string parts, a primary flag, a source
 * system and a type. Two extra fields, priority and email, carry no annotations. A Gson set to
 * require @Expose skips those two, while a default Gson maps them by their field names. Every
 * field starts null, and getters return the stored references directly.
 */
package org.kp.tpmg.ttg.model.pharmacyContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold the PhoneNumber.
 */
public class PhoneNumber {
    @SerializedName("label")
    @Expose
    public String label;
    /**
     * Filled from the nested "phoneNumber" JSON object; null when that object is missing.
     */
    @SerializedName("phoneNumber")
    @Expose
    public PhoneNumbers phoneNumber;
    @SerializedName("primaryIndicator")
    @Expose
    public Boolean primaryIndicator;
    @SerializedName("sourceSystem")
    @Expose
    public String sourceSystem;
    @SerializedName("type")
    @Expose
    public String type;

    public String priority;

    public String email;
    /**
     * 
     * @return
     *     The label
     */
    public String getLabel() {
        return label;
    }

    /**
     * 
     * @param label
     *     The label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 
     * @return
     *     The phoneNumber
     */
    public PhoneNumbers getPhoneNumber() {
        // Returns the nested object itself, so changes to its parts show up in this entry.
        return phoneNumber;
    }

    /**
     * 
     * @param phoneNumber
     *     The phoneNumber
     */
    public void setPhoneNumber(PhoneNumbers phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * 
     * @return
     *     The primaryIndicator
     */
    public Boolean getPrimaryIndicator() {
        // May be null; compare with Boolean.TRUE.equals(...) to treat null as false.
        return primaryIndicator;
    }

    /**
     * 
     * @param primaryIndicator
     *     The primaryIndicator
     */
    public void setPrimaryIndicator(Boolean primaryIndicator) {
        this.primaryIndicator = primaryIndicator;
    }

    /**
     * 
     * @return
     *     The sourceSystem
     */
    public String getSourceSystem() {
        return sourceSystem;
    }

    /**
     * 
     * @param sourceSystem
     *     The sourceSystem
     */
    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Holds a string, not a number, and nothing here orders entries by it.
     */
    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * Like priority, this field lacks Gson annotations.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
