package org.kp.tpmg.preventivecare.alpha.model;

import java.util.Map;

/**
 * There is no constructor besides the default one, so every field, including attachments, is null
 * until set.
 */
public class SendMessageObjectForEmail {
	public String mrn;
	public String relId;
	public String systemID;
	public String subjectLine;
	public String messageBody;
	public String messageID;
	public String transactionType;
	/**
	 * Kept as text and not tied to attachments. A map with 2 entries can sit beside "0" here, so
	 * whoever fills one must set the other.
	 */
	public String numberOfAttachments;
	public String toAddress;
	/**
	 * The sent flag is held as text, not as a boolean.
	 */
	public String sentFlag;
	/**
	 * Keyed by Integer. The field is null until set, and setAttachments stores the caller's map
	 * itself, so later changes to that map show here.
	 */
	public Map<Integer, String> attachments;
	
	
	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}
	/**
	 * @param mrn the mrn to set
	 */
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	/**
	 * @return the relId
	 */
	public String getRelId() {
		return relId;
	}
	/**
	 * @param relId the relId to set
	 */
	public void setRelId(String relId) {
		this.relId = relId;
	}
	/**
	 * @return the messageID
	 */
	public String getMessageID() {
		return messageID;
	}
	/**
	 * @param messageID the messageID to set
	 */
	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}
	/**
	 * @return the toAddress
	 */
	public String getToAddress() {
		return toAddress;
	}
	/**
	 * @param toAddress the toAddress to set
	 */
	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}
	
	/**
	 * @return the attachments
	 */
	public Map<Integer, String> getAttachments() {
		return attachments;
	}
	/**
	 * @param attachments the attachments to set
	 */
	public void setAttachments(Map<Integer, String> attachments) {
		this.attachments = attachments;
	}
	
	
	/**
	 * @return the messageBody
	 */
	public String getMessageBody() {
		return messageBody;
	}
	/**
	 * @param messageBody the messageBody to set
	 */
	public void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}
	/**
	 * @return the transactionType
	 */
	public String getTransactionType() {
		return transactionType;
	}
	/**
	 * @param transactionType the transactionType to set
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	/**
	 * @return the numberOfAttachments
	 */
	public String getNumberOfAttachments() {
		return numberOfAttachments;
	}
	/**
	 * @param numberOfAttachments the numberOfAttachments to set
	 */
	public void setNumberOfAttachments(String numberOfAttachments) {
		this.numberOfAttachments = numberOfAttachments;
	}
	/**
	 * @return the systemID
	 */
	public String getSystemID() {
		return systemID;
	}
	/**
	 * @param systemID the systemID to set
	 */
	public void setSystemID(String systemID) {
		this.systemID = systemID;
	}
	/**
	 * @return the subjectLine
	 */
	public String getSubjectLine() {
		return subjectLine;
	}
	/**
	 * @param subjectLine the subjectLine to set
	 */
	public void setSubjectLine(String subjectLine) {
		this.subjectLine = subjectLine;
	}
	/**
	 * @return the sentFlag
	 */
	public String getSentFlag() {
		return sentFlag;
	}
	/**
	 * @param sentFlag the sentFlag to set
	 */
	public void setSentFlag(String sentFlag) {
		this.sentFlag = sentFlag;
	}
}
