/*
 * Gson maps the "pharmacyConfigurations" JSON payload onto this object: a list of state entries, a
 * cart count limit, and a nested FieldCountValidations. A nested JSON object is built into a
 * FieldCountValidations by Gson. Any key missing from the JSON leaves its field null.
 */
package org.kp.tpmg.ttg.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Pharmacy configuration model Data..
 */

public class PharmacyConfigurations {
    /**
     * The explicit null matches the default, so the list stays null, not empty, when
     * "allowedStates" is absent. Each entry is a flat string-to-string map taken from one JSON
     * object.
     */
    @SerializedName("allowedStates")
    @Expose
    public List<Map<String, String>> allowedStates = null;
    /**
     * Boxed, so null when absent.
     */
    @SerializedName("cartRegCountLimit")
    @Expose
    public Integer cartRegCountLimit;
    @SerializedName("fieldCountValidations")
    @Expose
    public FieldCountValidations fieldCountValidations;

    /**
     * 
     * @return
     *     The allowedStates
     */
    public List<Map<String, String>> getAllowedStates() {
        // Hands back the same list reference, so edits made through it change this object's state.
        return allowedStates;
    }

    /**
     * 
     * @param allowedStates
     *     The allowedStates
     */
    public void setAllowedStates(List<Map<String, String>> allowedStates) {
        this.allowedStates = allowedStates;
    }

    /**
     * 
     * @return
     *     The cartRegCountLimit
     */
    public Integer getCartRegCountLimit() {
        return cartRegCountLimit;
    }

    /**
     * 
     * @param cartRegCountLimit
     *     The cartRegCountLimit
     */
    public void setCartRegCountLimit(Integer cartRegCountLimit) {
        this.cartRegCountLimit = cartRegCountLimit;
    }

    /**
     * 
     * @return
     *     The fieldCountValidations
     */
    public FieldCountValidations getFieldCountValidations() {
        // Null when the JSON had no "fieldCountValidations" object.
        return fieldCountValidations;
    }

    /**
     * 
     * @param fieldCountValidations
     *     The fieldCountValidations
     */
    public void setFieldCountValidations(FieldCountValidations fieldCountValidations) {
        this.fieldCountValidations = fieldCountValidations;
    }

}
