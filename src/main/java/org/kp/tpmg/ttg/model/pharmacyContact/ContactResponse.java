/*
 * Outer envelope for the phone-number lookup response: Gson reads the "ListPhoneNumbersResponse"
 * JSON object into the single nested field.
 */
package org.kp.tpmg.ttg.model.pharmacyContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class to hold the Contact response.
 */

public class ContactResponse {
    /**
     * The key starts with a capital L, unlike the field name; Gson key matching is case-sensitive,
     * so a lower-case key in the JSON would leave this null.
     */
    @SerializedName("ListPhoneNumbersResponse")
    @Expose
    public ListPhoneNumbersResponse listPhoneNumbersResponse;

    /**
     * 
     * @return
     *     The listPhoneNumbersResponse
     */
    public ListPhoneNumbersResponse getListPhoneNumbersResponse() {
        return listPhoneNumbersResponse;
    }

    /**
     * 
     * @param listPhoneNumbersResponse
     *     The ListPhoneNumbersResponse
     */
    public void setListPhoneNumbersResponse(ListPhoneNumbersResponse listPhoneNumbersResponse) {
        this.listPhoneNumbersResponse = listPhoneNumbersResponse;
    }

}
