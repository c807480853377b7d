/*
 * Wraps the executionContext object of an address error response. Its field has @SerializedName
 * but no @Expose, so only a Gson that does not require @Expose fills it.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.SerializedName;

public class AddressErrorObject {

    @SerializedName("executionContext")
    public AddressErrorExecutionContext executionContext;

    public AddressErrorExecutionContext getExecutionContext() {
        return executionContext;
    }

    public void setExecutionContext(AddressErrorExecutionContext executionContext) {
        this.executionContext = executionContext;
    }
}
