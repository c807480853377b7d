package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DecisionJsonObj implements Serializable{ 
	public static final long serialVersionUID = 1L;

	/**
	{		
				    "mrn": "856665",
				    "relId": "1",
				    "Id": "uiAuth",
				    "Decision": "DENY",
				    "Status": "Status: Active"
				},
				{		
				    "mrn": "856665",
				    "relId": "1",
				    "Id": "serviceStatus",
				    "Decision": "PERMIT",
				    "Status": "Status: Active"
				}
 */

	  @JsonProperty("Decision")						public String decision;
	  @JsonProperty("Id")							public String id;
				      public String mrn;
				      public String relId;
	  /**
	   * Status keeps the full text, prefix included, for example "Status: Active". Decision is
	   * seen as "PERMIT" or "DENY".
	   */
	  @JsonProperty("Status")						public String status;
	
	
	public DecisionJsonObj(){}
	/**
	 * @return the decision
	 */
	public String getDecision() {
		return decision;
	}
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}
	/**
	 * @return the relId
	 */
	public String getRelId() {
		return relId;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param decision the decision to set
	 */
	public void setDecision(String decision) {
		this.decision = decision;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param mrn the mrn to set
	 */
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	/**
	 * @param relId the relId to set
	 */
	public void setRelId(String relId) {
		this.relId = relId;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * How the parent entitlement names its member: "RelId" or "GUID".
	 */
	public String idType;

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}
}
