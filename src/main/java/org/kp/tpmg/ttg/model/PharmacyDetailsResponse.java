/*
 * Top-level reply holding an execution context, a Fault under the key "Fault" and PharmacyDetails
 * under "PharmacyDetails"; the getters and setters add no logic.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyDetailsResponse {
    @Expose
    @SerializedName("executionContext")
    public ExecutionContext executionContext;
    @SerializedName("Fault")
    public Fault fault;
    @SerializedName("PharmacyDetails")
    public PharmacyDetails pharmacyDetails;

    public ExecutionContext getExecutionContext() {
        return this.executionContext;
    }

    public Fault getFault() {
        return this.fault;
    }

    public PharmacyDetails getPharmacyDetails() {
        return this.pharmacyDetails;
    }

    public void setExecutionContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public void setFault(Fault fault) {
        this.fault = fault;
    }

    public void setPharmacyDetails(PharmacyDetails pharmacyDetails) {
        this.pharmacyDetails = pharmacyDetails;
    }
}
