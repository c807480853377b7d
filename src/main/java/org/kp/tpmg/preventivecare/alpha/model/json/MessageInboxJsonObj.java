/*
 * Binds one inbox message header from JSON, keeping every value as a String, including flags,
 * times and counts. Most fields map by their @JsonProperty name. The fields mrn, relId and
 * attachments have no annotation, so Jackson binds them by their public field names. Only getBody
 * and getAttachments turn null into an empty string. Every other getter returns its field as is,
 * so callers must handle null there.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageInboxJsonObj implements Serializable{

	
	public static final long serialVersionUID = 1L;
	/**
	 * Not annotated, so this is filled from a JSON key named exactly mrn, or later through setMrn.
	 */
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
	/**
	 * The creation time is kept as text, and this class never converts it, so its format is
	 * whatever the service sends.
	 */
	@JsonProperty ("created")
	public String created ;
	@JsonProperty ("folder")
	public String folder ;
	/**
	 * firstRead is raw text and is not turned into a boolean or a date here.
	 */
	@JsonProperty ("firstRead")
	public String firstRead ;
	@JsonProperty ("parentMessageId")
	public String parentMessageId ;
	@JsonProperty ("tasks")
	public String tasks ;
	@JsonProperty ("system")
	public String system ;
	/**
	 * A field with this same JSON key also exists at group level in MessageInboxListJsonObj.
	 */
	@JsonProperty ("lastEPICMessageId")
	public String lastEPICMessageId ;
	@JsonProperty ("messageID")
	public String messageID ;
	/**
	 * canBeReplied and detailsLoaded are flags held as strings, so any test must compare text, for
	 * example with equals, rather than read a boolean.
	 */
	@JsonProperty ("canBeReplied")
	public String canBeReplied ;
	@JsonProperty ("fromAddress")
	public String fromAddress ;
	@JsonProperty ("detailsLoaded")
	public String detailsLoaded ;
	@JsonProperty ("doctorName")
	public String doctorName ;
	@JsonProperty ("recipientName")
	public String recipientName ;
	/**
	 * The count arrives as text, and this class applies no default when it is absent, so the
	 * getter can return null.
	 */
	@JsonProperty ("numberOfAttachments")
	public String numberOfAttachments;  
	/**
	 * Unannotated. getAttachments maps a null here to an empty string on read.
	 */
	public String attachments ; 
	
	/**
	 * Returns "" in place of null, so callers can concatenate or check length without a null test.
	 * An explicitly empty value and a missing one therefore look the same.
	 */
	public String getAttachments() {
		return this.attachments == null ? "" : attachments;
	}
	/**
	 * Follows the same rule as getAttachments: if the JSON has no body, this returns "", while the
	 * field itself still holds null.
	 */
	public String getBody() {
		return this.body == null ? "" : body;
	}
	public String getCanBeReplied() {
		return canBeReplied;
	}
	public String getCreated() {
		return created;
	}
	
	public String getDetailsLoaded() {
		return detailsLoaded;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public String getFirstRead() {
		return firstRead;
	}
	public String getFolder() {
		return folder;
	}
	public String getFromAddress() {
		return fromAddress;
	}
	public String getLastEPICMessageId() {
		return lastEPICMessageId;
	}
	
	public String getMessageID() {
		return messageID;
	}
	public String getMessageType() {
		return messageType;
	}
	
	public String getMrn() {
		return mrn;
	}
	
	public String getNumberOfAttachments() {
		return numberOfAttachments;
	}
	public String getParentMessageId() {
		return parentMessageId;
	}
	public String getRecipientName() {
		return recipientName;
	}
	public String getRelId() {
		return relId;
	}
	
	public String getSubject() {
		return subject;
	}
	public String getSystem() {
		return system;
	}
	public String getTasks() {
		return tasks;
	}
	public String getToAddress() {
		return toAddress;
	}

	public String getTransactionType() {
		return transactionType;
	}
	/**
	 * Stores the value as given, including null. The null-to-empty mapping happens only when
	 * getAttachments reads it.
	 */
	public void setAttachments(String attachments) {
		this.attachments = attachments;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setCanBeReplied(String canBeReplied) {
		this.canBeReplied = canBeReplied;
	}
	public void setCreated(String created) {
		this.created = created;
	}
	public void setDetailsLoaded(String detailsLoaded) {
		this.detailsLoaded = detailsLoaded;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public void setFirstRead(String firstRead) {
		this.firstRead = firstRead;
	}
	public void setFolder(String folder) {
		this.folder = folder;
	}
	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}
	public void setLastEPICMessageId(String lastEPICMessageId) {
		this.lastEPICMessageId = lastEPICMessageId;
	}
	
	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	
	public void setNumberOfAttachments(String numberOfAttachments) {
		this.numberOfAttachments = numberOfAttachments;
	}
	public void setParentMessageId(String parentMessageId) {
		this.parentMessageId = parentMessageId;
	}
	
	public void setRecipientName(String recipientName) {
		this.recipientName = recipientName;
	}
	public void setRelId(String relId) {
		this.relId = relId;
	}
	
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setSystem(String system) {
		this.system = system;
	}
	public void setTasks(String tasks) {
		this.tasks = tasks;
	}
	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}


	
	
	
	
	
	
}
