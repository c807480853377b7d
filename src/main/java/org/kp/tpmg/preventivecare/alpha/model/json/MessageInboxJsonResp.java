/*
 * Binds the inbox response payload: an ssoSession string and userMessageHeaderList, a list of
 * MessageInboxListJsonObj groups, next to whatever BaseJsonResp maps. Unknown keys are ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageInboxJsonResp extends BaseJsonResp implements Serializable{

	
	public static final long serialVersionUID = 1L;
	
	@JsonProperty ("ssoSession")
	public String ssoSession;
	
	/**
	 * Starts as an empty ArrayList, so a response without this key reads as an empty list. An
	 * explicit JSON null or a call to setUserMessageHeaderList(null) replaces it with null.
	 */
	@JsonProperty ("userMessageHeaderList")
	public List<MessageInboxListJsonObj > userMessageHeaderList = new ArrayList<MessageInboxListJsonObj>();

	public String getSsoSession() {
		return ssoSession;
	}

	public List<MessageInboxListJsonObj> getUserMessageHeaderList() {
		return userMessageHeaderList;
	}

	public void setSsoSession(String ssoSession) {
		this.ssoSession = ssoSession;
	}

	public void setUserMessageHeaderList(
			List<MessageInboxListJsonObj> userMessageHeaderList) {
		this.userMessageHeaderList = userMessageHeaderList;
	}
	
	
	
}
