package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class MessageSentListJsonObj is a simple Java object holding the list
 * of messages sent to a member.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class MessageSentListJsonObj extends BaseJsonResp implements Serializable {
	
	/** The Constant serialVersionUID. */
	public static final long serialVersionUID = 1L;
	
	/** The sent message list contains the MessageSentJsonObj objects. */
	@JsonProperty("sentMessageList")
	public List<MessageSentJsonObj> sentMessageList = new ArrayList<MessageSentJsonObj>();
	
	/** The mrn of the member. */
	@JsonProperty("mrn")
	public String mrn;
	
	/** The relationship id. */
	@JsonProperty("relId")
	public String relId;
	
	/**
	 * Gets the message sent list.
	 *
	 * @return the message sent list
	 */
	public List<MessageSentJsonObj> getMessageSentList() {
		// Returns the stored list itself, not a copy, so changes made through it change this
		// object. The field starts as an empty ArrayList, so this is non-null unless the setter
		// was given null.
		return sentMessageList;
	}
	
	/**
	 * Gets the mrn.
	 *
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}
	
	/**
	 * Gets the relationship id.
	 *
	 * @return the relationship id
	 */
	public String getRelId() {
		return relId;
	}
	
	/**
	 * Sets the message sent list.
	 *
	 * @param messageSentList the new message sent list
	 */
	public void setMessageSentList(List<MessageSentJsonObj> messageSentList) {
		// Keeps the caller's list reference as is. Passing null replaces the empty default with
		// null.
		sentMessageList = messageSentList;
	}
	
	/**
	 * Sets the mrn.
	 *
	 * @param mrn the new mrn
	 */
	public void setMrn(String mrn) {
		// Stored without trimming or validation.
		this.mrn = mrn;
	}
	
	/**
	 * Sets the relationship id.
	 *
	 * @param relId the new relationship id
	 */
	public void setRelId(String relId) {
		this.relId = relId;
	}
	
}
