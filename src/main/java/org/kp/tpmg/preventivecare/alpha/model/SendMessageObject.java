package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * serialVersionUID is fixed at 1, so copies serialized earlier still load after compatible field
 * changes. A field added later reads null in those older copies.
 */
public class SendMessageObject implements Serializable {

	public static final long serialVersionUID = 1L;
	public String mrn;
	public String created;
	public String transactionType;
	public String deviceId;
	public String toAddress;
	public String fromAddress;
	public String subject;
	public String messageType;
	public String body;
	public String messageID;
	public String relId;

	/**
	 * Leaves every field null, so each field must be set before the object is used.
	 */
	public SendMessageObject(){}
	
	/**
	 * Getter Body
	 * @return body
	 */
	public String getBody() {
		return body;
	}
	/**
	 * Getter Created
	 * @return created
	 */
	public String getCreated() {
		return created;
	}
	/**
	 * Getter DeviceId
	 * @return deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}
	/**
	 * Getter FromAddress
	 * @return String fromAddress
	 */
	public String getFromAddress() {
		return fromAddress;
	}
	/**
	 * Getter MessageID
	 * @return messageID
	 */
	public String getMessageID() {
		return messageID;
	}
	/**
	 * Getter MessageType
	 * @return messageType
	 */
	public String getMessageType() {
		return messageType;
	}
	/**
	 * Getter Mrn
	 * @return mrn
	 */
	public String getMrn() {
		return mrn;
	}
	/**
	 * Getter RelId
	 * @return relId
	 */
	public String getRelId() {
		return relId;
	}
	/**
	 * Getter Subject
	 * @return subject
	 */
	public String getSubject() {
		return subject;
	}
	/**
	 * Getter ToAddress
	 * @return toAddress
	 */
	public String getToAddress() {
		return toAddress;
	}
	/**
	 * Getter TransactionType
	 * @return transactionType
	 */
	public String getTransactionType() {
		return transactionType;
	}
	/**
	 * Setter Body
	 * @param body
	 */
	public void setBody(String body) {
		this.body = body;
	}
	/**
	 * Setter Created
	 * @param created
	 */
	public void setCreated(String created) {
		this.created = created;
	}
	/**
	 * Setter DeviceId
	 * @param deviceId
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	/**
	 * Setter FromAddress
	 * @param fromAddress
	 */
	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}
	/**
	 * Setter MessageID
	 * @param messageID
	 */
	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}
	/**
	 * Setter MessageType
	 * @param messageType
	 */
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	/**
	 * Setter Mrn
	 * @param mrn
	 */
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	/**
	 * Setter RelId
	 * @param relId
	 */
	public void setRelID(String relId) {
		this.relId = relId;
	}
	/**
	 * Setter Subject
	 * @param subject
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}
	/**
	 * Setter ToAddress
	 * @param toAddress
	 */
	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}
	/**
	 * Setter TransactionType
	 * @param transactionType
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	/**
	 * The argument order differs from the field declaration order: relId comes second, and
	 * messageType comes before transactionType. All eleven arguments are Strings, so a misplaced
	 * argument compiles and lands in the wrong field.
	 */
	public SendMessageObject(String mrn, String relId, String created,
			String deviceId, String toAddress, String fromAddress,
			String subject, String body, String messageID, String messageType,
			String transactionType) {
		super();
		this.mrn = mrn;
		this.relId = relId;
		this.created = created;
		this.deviceId = deviceId;
		this.toAddress = toAddress;
		this.fromAddress = fromAddress;
		this.subject = subject;
		this.body = body;
		this.messageID = messageID;
		this.messageType = messageType;
		this.transactionType = transactionType;
	}

}
