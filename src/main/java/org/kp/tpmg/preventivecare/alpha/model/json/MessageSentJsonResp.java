/*
 * Binds the sent-messages response. The JSON key userSentMessageList fills userMessageSentList, a
 * list of MessageSentListJsonObj groups, next to whatever BaseJsonResp maps. Unknown keys are
 * ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageSentJsonResp extends BaseJsonResp implements Serializable{
		
	public static final long serialVersionUID = 1L;
	

	
	/**
	 * The JSON key and the field name differ in word order. The list starts empty, so a missing
	 * key reads as an empty list.
	 */
	@JsonProperty ("userSentMessageList")
	public List<MessageSentListJsonObj > userMessageSentList = new ArrayList<MessageSentListJsonObj>();

	public List<MessageSentListJsonObj> getUserMessageSentList() {
		return userMessageSentList;
	}

	public void setUserMessageSentList(List<MessageSentListJsonObj> userMessageSentList) {
		this.userMessageSentList = userMessageSentList;
	}

	

}
