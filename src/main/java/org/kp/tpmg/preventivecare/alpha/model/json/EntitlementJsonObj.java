package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EntitlementJsonObj  extends BaseJsonResp implements Serializable{
	public static final long serialVersionUID = 1L;

	/**
	 * 
	{	
		"mrn": "856665",
		"relId": "1",
	    "AuthDecisions": [
		]
	}
	 */
	@JsonProperty("mrn")	public String mrn;
	/**
	 * In the sample, mrn and relId carry the same values that appear on each DecisionJsonObj.
	 */
	@JsonProperty("relId") 	public String relId;
	/**
	 * The JSON key is AuthDecisions with a capital A. A missing key gives null; [] gives an empty
	 * list.
	 */
	@JsonProperty("AuthDecisions") 	public List<DecisionJsonObj> decisions;
	
			
	public EntitlementJsonObj(){
		
	}
	/**
	 * @return the decisions
	 */
	public List<DecisionJsonObj> getDecisions() {
		return decisions;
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
	 * @param decisions the decisions to set
	 */
	public void setDecisions(List<DecisionJsonObj> decisions) {
		this.decisions = decisions;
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
	 * The member's id, read as idType says: "RelId" (a relationship id) or "GUID".
	 */
	@JsonProperty("idType")	public String idType;
	@JsonProperty("id")	public String id;
}
