/*
 * Represents one outgoing message both as JSON and as a working object for sending. Jackson binds
 * the annotated header fields, and unannotated public fields such as primaryMrn, recipient,
 * message and attachments are visible to it by name. One constructor copies a
 * SendMessageObjectForEmail into the fields. getSendMessageObject builds a SendMessageObject from
 * the current field values once and caches it. Setters called after that first build do not change
 * the cached object unless setSendMessageObject replaces or clears it.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Map;

import app.common.util.AppUtils;
import app.common.util.DateUtils;

import org.kp.tpmg.preventivecare.alpha.model.SendMessageObject;
import org.kp.tpmg.preventivecare.alpha.model.SendMessageObjectForEmail;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageSentJsonObj implements Serializable {

	
	public static final long serialVersionUID = 1L;
	public String mrn ;
	public String relId ;
	@JsonProperty ("transactionType")
	public String transactionType ;
	@JsonProperty ("toAddress")
	public String toAddress ;
	@JsonProperty ("subject")
	public String subject ;
	@JsonProperty ("body")
	public String body ;
	@JsonProperty ("messageType")
	public String messageType ;
	@JsonProperty ("created")
	public String created ;
	@JsonProperty ("messageID")
	public String messageID ;
	@JsonProperty ("fromAddress")
	public String fromAddress ;
	@JsonProperty ("systemID")
	public String systemID ;
	/**
	 * sentFlag and needToSendFlag are strings. The email constructor copies sentFlag but leaves
	 * needToSendFlag null.
	 */
	@JsonProperty ("sentFlag")
	public String sentFlag ;
	@JsonProperty ("needToSendFlag")
	public String needToSendFlag ;
	@JsonProperty ("lastSentMessageId")
	public String lastSentMessageId;
	/**
	 * deviceID is one of the values passed into the SendMessageObject that getSendMessageObject
	 * builds.
	 */
	@JsonProperty ("deviceID")
	public String deviceID;
	/**
	 * Unannotated. getNumberOfAttachments stores "0" here the first time it reads a null value.
	 */
	public String numberOfAttachments; 
	public String primaryMrn;
	public String messageNumber;
	public String recipient;
	public String message;
	/**
	 * Null means the object has not been built yet.
	 */
	public SendMessageObject sendMessageObject 		= null;
	
	/**
	 * Attachment texts keyed by Integer. The email constructor assigns whatever map
	 * email.getAttachments() returns, without copying it here.
	 */
	public Map<Integer, String> attachments;
	
	/**
	 * Read through isSendingInProgress and written through setSendingInProgress, and starts as
	 * false.
	 */
	public boolean isSendingInProgress;
	public Map<Integer, String> getAttachments() {
		return attachments;
	}

	public String getBody() {
		return body;
	}

	public String getCreated() {
		return created;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public String getLastSentMessageId() {
		return lastSentMessageId;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageID() {
		return messageID;
	}

	public String getMessageNumber() {
		return messageNumber;
	}

	public String getMessageType() {
		return messageType;
	}

	public String getMrn() {
		return mrn;
	}

	public String getNeedToSendFlag() {
		return needToSendFlag;
	}
	
	/**
	 * Writes the default back into the field, so later reads and toString also see "0". For
	 * example, on an object from the no-arg constructor, toString prints numberOfAttachments=null
	 * until this getter runs, and numberOfAttachments=0 afterwards.
	 */
	public String getNumberOfAttachments() {
		if(this.numberOfAttachments ==null)this.numberOfAttachments ="0";
		return numberOfAttachments;
	}
	
	public String getPrimaryMrn() {
		return primaryMrn;
	}

	public String getRecipient() {
		return recipient;
	}

	public String getRelId() {
		return relId;
	}

	/**
	 * Gets the SendMessageObject, building it from this object's fields on first use
	 */
	public SendMessageObject getSendMessageObject(){
		// Builds only while the cache is null, so later edits to subject, body or created have no
		// effect until setSendMessageObject(null) clears the cache.
		if(null==this.sendMessageObject) {
			// created must hold decimal digits, because Long.parseLong throws
			// NumberFormatException on null, empty or non-numeric text: "123" parses, but "abc"
			// throws. Subject and body pass through AppUtils.replaceSpecialSymbolsWithKPCode for
			// the new object only, so the stored fields keep their original text.
			sendMessageObject = new SendMessageObject(mrn, relId, DateUtils.setEmailComposeDateFormat(Long.parseLong(created)), deviceID, toAddress, fromAddress, AppUtils.replaceSpecialSymbolsWithKPCode(subject), AppUtils.replaceSpecialSymbolsWithKPCode(body), messageID, messageType, transactionType);			
		}		
		return sendMessageObject;
	}
	
	public String getSentFlag() {
		return sentFlag;
	}

	public String getSubject() {
		return subject;
	}

	public String getSystemID() {
		return systemID;
	}

	public String getToAddress() {
		return toAddress;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public boolean isSendingInProgress() {
		return isSendingInProgress;
	}

	public void setAttachments(Map<Integer, String> attachments) {
		this.attachments = attachments;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public void setLastSentMessageId(String lastSentMessageId) {
		this.lastSentMessageId = lastSentMessageId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}
	
	public void setMessageNumber(String messageNumber) {
		this.messageNumber = messageNumber;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public void setNeedToSendFlag(String needToSendFlag) {
		this.needToSendFlag = needToSendFlag;
	}
	
	public void setNumberOfAttachments(String numberOfAttachments) {
		this.numberOfAttachments = numberOfAttachments;
	}
	public void setPrimaryMrn(String primaryMrn) {
		this.primaryMrn = primaryMrn;
	}
	
	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}

	/**
	 * Sets the SendMessageObject
	 */
	public void setSendMessageObject(SendMessageObject sendMessageObject){
		// Replaces the cached object. Passing null makes the next getSendMessageObject call build
		// a new one from the current fields.
		this.sendMessageObject = sendMessageObject;
	}

	public void setSendingInProgress(boolean isSendingInProgress) {
		this.isSendingInProgress = isSendingInProgress;
	}

	public void setSentFlag(String sentFlag) {
		this.sentFlag = sentFlag;
	}
	
	public void setSubject(String subject) {
		this.subject = subject;
	}
	
	public void setSystemID(String systemID) {
		this.systemID = systemID;
	}

	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}
	
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	
	/**
	 * Labels subject as subjectLine and body as messageBody. It reads numberOfAttachments
	 * directly, so no default is applied here.
	 */
	@Override
	public String toString() {
		return "MessageSentJsonObj [mrn=" + mrn + ", relId=" + relId
				+ ", messageID=" + messageID + ", subjectLine=" + subject
				+ ", systemID=" + systemID + ", toAddress=" + toAddress
				+ ", messageBody=" + body + ", transactionType="
				+ transactionType + ", numberOfAttachments="
				+ numberOfAttachments + "]";
	}
	
	/**
	 * Takes subject from getSubjectLine and body from getMessageBody. Fields such as created,
	 * deviceID, fromAddress and messageType stay null, so getSendMessageObject throws on
	 * Long.parseLong unless setCreated is called first.
	 */
	public MessageSentJsonObj(SendMessageObjectForEmail email) {
		this.mrn = email.getMrn();
		this.relId = email.getRelId();
		this.toAddress = email.getToAddress();
		this.subject = email.getSubjectLine();
		this.body = email.getMessageBody();
		this.messageID = email.getMessageID();
		this.systemID = email.getSystemID();
		this.transactionType = email.getTransactionType();
		this.numberOfAttachments = email.getNumberOfAttachments();
		this.sentFlag = email.getSentFlag();
		this.attachments = email.getAttachments();
	}
	
	/**
	 * Jackson needs this constructor, because the other one is not marked for binding.
	 */
	public MessageSentJsonObj() {}
	

	/**
	 * The part of a reply that the member could not edit (the quoted earlier message), stored as
	 * the text shown when sending failed.
	 */
	public String nonEditableBody;

	public String getNonEditableBody() {
		return nonEditableBody;
	}

	public void setNonEditableBody(String nonEditableBody) {
		this.nonEditableBody = nonEditableBody;
	}
}
