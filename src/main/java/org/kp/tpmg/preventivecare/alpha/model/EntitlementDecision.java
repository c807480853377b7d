/*
 * Carries one entitlement decision as five plain string fields with no Gson annotations, so any
 * JSON mapping uses the field names as they are. Being Serializable lets the whole object be
 * written by Java serialization, for example into an Android Bundle or Intent extra.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

public class EntitlementDecision implements Serializable {

    private String relId;
    private String mrn;
    private String decision;
    private String id;
    private String status;

    public String getDecision() {
        return decision;
    }

    public String getId() {
        return id;
    }

    public String getMrn() {
        return mrn;
    }

    public String getRelId() {
        return relId;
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

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
