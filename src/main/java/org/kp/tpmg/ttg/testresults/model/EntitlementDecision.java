/*
 * Carries one entitlement decision record as five plain strings: decision, id, mrn, relId and
 * status. Each getter and setter only reads or assigns its field. The fields are also public, so
 * callers can skip the accessors. Nothing here checks or converts a value.
 */
package org.kp.tpmg.ttg.testresults.model;

import java.io.Serializable;

public class EntitlementDecision implements Serializable {

	public String decision;
	public String id;
	public String mrn;
	public String relId;
	public String status;
	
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
