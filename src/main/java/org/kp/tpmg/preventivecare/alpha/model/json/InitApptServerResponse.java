/*
 * Jackson response model adding a context id, a service group id, a spoken-language code and an
 * interpreter-required code to the BaseJsonResp fields. Each value is a raw String as sent by the
 * server, with no parsing or validation here. InitBookApptParamsJson also carries a contextId, so
 * the same string can be passed on.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class InitApptServerResponse  extends BaseJsonResp implements Serializable{
	public static final long serialVersionUID = 1L;
	@JsonProperty("contextId")
	public String contextId;

	@JsonProperty("serviceGroupId")
	public String serviceGroupId;
	
	/**
	 * Held as a code string, not resolved to a language here.
	 */
	@JsonProperty("preferredLanguage1SpokenCode")
	public String preferredLanguage1SpokenCode;
	
	/**
	 * A String code rather than a boolean, so callers compare its text.
	 */
	@JsonProperty("interpreterRequiredCode")
	public String interpreterRequiredCode;
	
	
	public String getContextId() {
		return contextId;
	}
	public String getInterpreterRequiredCode() {
		return interpreterRequiredCode;
	}
	public String getPreferredLanguage1SpokenCode() {
		return preferredLanguage1SpokenCode;
	}
	public String getServiceGroupId() {
		return serviceGroupId;
	}
	
	
	public void setContextId(String contextId) {
		this.contextId = contextId;
	}
	public void setInterpreterRequiredCode(String interpreterRequiredCode) {
		this.interpreterRequiredCode = interpreterRequiredCode;
	}
	public void setPreferredLanguage1SpokenCode(String preferredLanguage1SpokenCode) {
		this.preferredLanguage1SpokenCode = preferredLanguage1SpokenCode;
	}
	public void setServiceGroupId(String serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
	}
}
