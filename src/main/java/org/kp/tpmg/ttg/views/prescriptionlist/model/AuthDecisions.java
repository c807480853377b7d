/*
 * Gson model of one authorization decision entry, holding four string values bound from the JSON
 * keys Id, Decision, Status and shortId; SerializedName matches those keys case-sensitively.
 */
package org.kp.tpmg.ttg.views.prescriptionlist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthDecisions {

    /**
     * Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; without that setting all four fields are bound anyway.
     */
    @Expose
    @SerializedName("Id")
    public String id;
    @Expose
    @SerializedName("Decision")
    public String decision;
    @Expose
    @SerializedName("Status")
    public String status;
    @Expose
    @SerializedName("shortId")
    public String shortId;

    public String getDecision() {
        return decision;
    }

    public String getId() {
        return id;
    }

    public String getShortId() {
        return shortId;
    }

    public String getStatus() {
        return status;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
