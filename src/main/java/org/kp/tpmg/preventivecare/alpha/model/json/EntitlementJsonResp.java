/*
 * Entitlement lookup response: a list of per-member EntitlementJsonObj entries plus an SSO session
 * value, on top of the BaseJsonResp status fields. subStatusCode and subStatusMessage are declared
 * here as strings, so a numeric value such as the sample's 0 is held as text.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EntitlementJsonResp extends BaseJsonResp implements Serializable{
	
	/**
	 * 
	 * 	{
			  "responseStatus": "S",
			  "responseDesc": "I am the ok response", 	
			  "subStatusCode": 0,
			  "subStatusMessage": "No error occurred", 
			"entitlementList": [
		    {	
				"mrn": "856665",
				"relId": "1",
			    "AuthDecisions": [ 	
			    	]
			    }
		    ]
		 }
	 */
	public static final long serialVersionUID = 1L;
	
	/**
	 * Starts as an empty ArrayList, so a reply without entitlementList yields an empty list rather
	 * than null. An explicit JSON null or setEntitlementList(null) still leaves it null.
	 */
	@JsonProperty("entitlementList") public List<EntitlementJsonObj> entitlementList = new ArrayList<EntitlementJsonObj>();
	/**
	 * Not in the sample, so it stays null unless the server sends the key.
	 */
	@JsonProperty("ssoSession") public String ssoSession;
	@JsonProperty("subStatusCode") public String subStatusCode;
	@JsonProperty("subStatusMessage") public String subStatusMessage;
	/**
	 * @return the entitlementList
	 */
	public List<EntitlementJsonObj> getEntitlementList() {
		return entitlementList;
	}
	
	public String getSsoSession() {
		return ssoSession;
	}
	public String getSubStatusCode() {
		return subStatusCode;
	}
	public String getSubStatusMessage() {
		return subStatusMessage;
	}
	/**
	 * @param entitlementList the entitlementList to set
	 */
	public void setEntitlementList(List<EntitlementJsonObj> entitlementList) {
		this.entitlementList = entitlementList;
	}
	public void setSsoSession(String ssoSession) {
		this.ssoSession = ssoSession;
	}
	public void setSubStatusCode(String subStatusCode) {
		this.subStatusCode = subStatusCode;
	}
	public void setSubStatusMessage(String subStatusMessage) {
		this.subStatusMessage = subStatusMessage;
	}

}
