/*
 * Carries a success flag and an AddressErrorExecutionContext under the JSON keys "success" and
 * "executionContext".
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.AddressErrorExecutionContext;

public class PersonResponse {

    /**
     * success is a boxed Boolean, so it is null when the key is absent, and unboxing getSuccess()
     * in an if test then throws NullPointerException.
     */
    @SerializedName("success")
    public Boolean success;

    @SerializedName("executionContext")
    public AddressErrorExecutionContext executionContext;

    public AddressErrorExecutionContext getExecutionContext() {
        return executionContext;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setExecutionContext(AddressErrorExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
