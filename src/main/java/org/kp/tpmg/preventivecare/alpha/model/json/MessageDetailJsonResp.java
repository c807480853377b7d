/*
 * Binds a message-detail response. It adds an ssoSession string and one nested MessageDetailObj to
 * whatever BaseJsonResp maps. Unknown keys are ignored. If the messageDetail key is missing, the
 * field stays null, so callers must check it before reading it.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageDetailJsonResp extends BaseJsonResp implements Serializable{
	
	public static final long serialVersionUID = 1L;
	@JsonProperty ("ssoSession")
	public String ssoSession;
	@JsonProperty ("messageDetail")
	public MessageDetailObj messageDetail;
	public MessageDetailObj getMessageDetail() {
		return messageDetail;
	}
	public String getSsoSession() {
		return ssoSession;
	}
	public void setMessageDetail(MessageDetailObj messageDetail) {
		this.messageDetail = messageDetail;
	}
	public void setSsoSession(String ssoSession) {
		this.ssoSession = ssoSession;
	}
	
	
}
