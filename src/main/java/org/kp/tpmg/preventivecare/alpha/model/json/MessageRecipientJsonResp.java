/*
 * Binds the recipient response payload: an ssoSession string and userRecipientList, a list of
 * MessageRecipientListJsonObj groups, next to whatever BaseJsonResp maps.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageRecipientJsonResp extends BaseJsonResp implements Serializable {
	public static final long serialVersionUID = 1L;
	@JsonProperty ("ssoSession")
	public String ssoSession;
	/**
	 * Unlike the inbox and sent lists, this list has no starting value. A response missing the key
	 * leaves it null, so callers must check before iterating.
	 */
	@JsonProperty ("userRecipientList")
	public List<MessageRecipientListJsonObj> userRecipientList;
	public String getSsoSession() {
		return ssoSession;
	}
	public List<MessageRecipientListJsonObj> getUserRecipientList() {
		return userRecipientList;
	}
	public void setSsoSession(String ssoSession) {
		this.ssoSession = ssoSession;
	}
	public void setUserRecipientList(
			List<MessageRecipientListJsonObj> userRecipientList) {
		this.userRecipientList = userRecipientList;
	}
	
	
	

}
