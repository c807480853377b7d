/*
 * Binds one group of recipients for an mrn and a relId. The list arrives under the JSON key
 * RecipientList and lands in messageRecipient. Because the class extends BaseJsonResp, inherited
 * fields bind too. Unknown keys are skipped.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageRecipientListJsonObj extends BaseJsonResp implements Serializable{

	
	public static final long serialVersionUID = 1L;
	
	/**
	 * The key is the capitalised RecipientList, not the field name. The list starts as an empty
	 * ArrayList, so a missing key reads as an empty list.
	 */
	@JsonProperty ("RecipientList")
	public List<MessageRecipientJsonObj > messageRecipient  = new ArrayList<MessageRecipientJsonObj>();

	@JsonProperty ("mrn")
	public String mrn ;

	@JsonProperty ("relId")
	public String relId ;

	public List<MessageRecipientJsonObj> getMessageRecipient() {
		return messageRecipient;
	}

	public String getMrn() {
		return mrn;
	}

	public String getRelId() {
		return relId;
	}

	public void setMessageRecipient(List<MessageRecipientJsonObj> messageRecipient) {
		this.messageRecipient = messageRecipient;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	
	public void setRelId(String relId) {
		this.relId = relId;
	}
	
	
}
