/*
 * Binds one group of inbox headers tied to an mrn and a relId. Its messageHeaderList holds
 * MessageInboxJsonObj entries, and lastEPICMessageId is carried at group level. Because the class
 * extends BaseJsonResp, inherited response fields bind here too. Unknown keys are ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageInboxListJsonObj extends BaseJsonResp implements Serializable{

	public static final long serialVersionUID = 1L;
	
	/**
	 * Starts as an empty ArrayList, so a group without this key iterates as empty instead of
	 * failing. An explicit JSON null still overwrites it.
	 */
	@JsonProperty ("messageHeaderList")
	public List<MessageInboxJsonObj > messageHeaderList  = new ArrayList<MessageInboxJsonObj>();
	
	@JsonProperty ("mrn")
	public String mrn ;
	

	@JsonProperty ("relId")
	public String relId ;
	
	@JsonProperty ("lastEPICMessageId")
	public String lastEPICMessageId ;

	public String getLastEPICMessageId() {
		return lastEPICMessageId;
	}

	public List<MessageInboxJsonObj> getMessageHeaderList() {
		return messageHeaderList;
	}

	public String getMrn() {
		return mrn;
	}

	public String getRelId() {
		return relId;
	}

	public void setLastEPICMessageId(String lastEPICMessageId) {
		this.lastEPICMessageId = lastEPICMessageId;
	}

	public void setMessageHeaderList(List<MessageInboxJsonObj> messageHeaderList) {
		this.messageHeaderList = messageHeaderList;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}
	
	
	
}
