/*
 * Gson parses the phone-number list response into an untyped execution context plus a list of
 * PhoneNumber entries. Both fields stay null when their keys are missing.
 */
package org.kp.tpmg.ttg.model.pharmacyContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class to hold the listPhoneNumbersResponse.
 */
public class ListPhoneNumbersResponse {
    /**
     * Declared as Object, so Gson fills it with generic structures: a JSON object becomes a map,
     * an array a list, and a number a Double.
     */
    @SerializedName("executionContext")
    @Expose
    public Object executionContext;
    /**
     * Null, not empty, when "phoneNumbers" is absent, so callers must check before iterating.
     */
    @SerializedName("phoneNumbers")
    @Expose
    public List<PhoneNumber> phoneNumbers = null;

    /**
     * 
     * @return
     *     The executionContext
     */
    public Object getExecutionContext() {
        return executionContext;
    }

    /**
     * 
     * @param executionContext
     *     The executionContext
     */
    public void setExecutionContext(Object executionContext) {
        this.executionContext = executionContext;
    }

    /**
     * 
     * @return
     *     The phoneNumbers
     */
    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * 
     * @param phoneNumbers
     *     The phoneNumbers
     */
    public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

}
