package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

import e.e.d.x.Exposed;
import e.e.d.x.JsonName;

/**
 * Holds a fault and a payload side by side; nothing here stops both, or neither, from being set.
 */
public class PharmacyDetailsResponse {
    @Exposed
    @JsonName(value = "executionContext")
    public ExecutionContext executionContext;
    @JsonName(value = "Fault")
    @SerializedName("Fault")
    public Fault fault;
    @JsonName(value = "PharmacyDetails")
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
