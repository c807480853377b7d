/*
 * Gson model holding an executionContext string and the array parsed from the AuthDecisions key.
 */
package org.kp.tpmg.ttg.views.prescriptionlist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Entitlements {

    @Expose
    @SerializedName("executionContext")
    public String executionContext;
    /**
     * Gson leaves this null when the key is absent and gives an empty array for [], so a null
     * check is needed before iterating.
     */
    @Expose
    @SerializedName("AuthDecisions")
    public AuthDecisions[] authDecisions;

    public AuthDecisions[] getAuthDecisions() {
        return authDecisions;
    }

    public String getExecutionContext() {
        return executionContext;
    }

    public void setAuthDecisions(AuthDecisions[] authDecisions) {
        this.authDecisions = authDecisions;
    }

    public void setExecutionContext(String executionContext) {
        this.executionContext = executionContext;
    }
}
