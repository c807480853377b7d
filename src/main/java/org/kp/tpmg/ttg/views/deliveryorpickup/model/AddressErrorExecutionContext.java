package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply context of an address call, which carries its errors.
 */
public class AddressErrorExecutionContext {
    @SerializedName("errors")
    @Expose
    public Errors errors;

    public Errors getErrors() {
        return errors;
    }
}
