/*
 * Gson wrapper for a payload whose single top-level key is Entitlements; the field stays null when
 * that key is missing.
 */
package org.kp.tpmg.ttg.views.prescriptionlist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntitlementResponse {

    @Expose
    @SerializedName("Entitlements")
    public Entitlements entitlements;

    public Entitlements getEntitlements() {
        return entitlements;
    }

    public void setEntitlements(Entitlements entitlements) {
        this.entitlements = entitlements;
    }
}
