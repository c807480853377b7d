/*
 * Groups an ExecutionContext, the list of PrescriptionDetail records and a list of
 * VisualSecurityInstruction entries. This is the object PrescriptionResponse holds under the key
 * "Prescriptions".
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Prescriptions {

    @Expose
    public ExecutionContext executionContext;
    @SerializedName("PrescriptionDetails")
    public List<PrescriptionDetail> prescriptionDetails;
    @SerializedName("VisualSecurityInstructions")
    public List<VisualSecurityInstruction> visualSecurityInstructions;

    /**
     * @return
     *     The executionContext
     */
    public ExecutionContext getExecutionContext() {
        return executionContext;
    }

    /**
     * @param executionContext
     *     The executionContext
     */
    public void setExecutionContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    /**
     * @return
     *     The prescriptionDetails
     */
    public List<PrescriptionDetail> getPrescriptionDetails() {
        // Returns the list itself, not a copy, so edits made through it change this object. It is
        // null, not empty, when the key is missing.
        return prescriptionDetails;
    }

    /**
     * @param prescriptionDetails
     *     The prescriptionDetails
     */
    public void setPrescriptionDetails(List<PrescriptionDetail> prescriptionDetails) {
        this.prescriptionDetails = prescriptionDetails;
    }

    /**
     * @return
     *     The visualSecurityInstructions
     */
    public List<VisualSecurityInstruction> getVisualSecurityInstructions() {
        return visualSecurityInstructions;
    }

    /**
     * @param visualSecurityInstructions
     *     The visualSecurityInstructions
     */
    public void setVisualSecurityInstructions(List<VisualSecurityInstruction> visualSecurityInstructions) {
        this.visualSecurityInstructions = visualSecurityInstructions;
    }

}
