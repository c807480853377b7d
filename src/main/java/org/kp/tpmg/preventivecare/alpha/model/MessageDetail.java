/*
 * Bundles a session string, a message object and an integer status code into one Serializable
 * holder with plain accessors.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailObj;

/**
 * Model class to store the message details
 * 
 *
 */

public class MessageDetail implements Serializable {

	public static final long serialVersionUID = 1L;
	
	public String ssoSession;
	public MessageDetailObj messageDetailObj;
	/**
	 * Starts at 125 instead of 0, so getStatusCode returns 125 until setStatusCode is called.
	 */
	public int statusCode = 125;

	
	public String getSsoSession() {
		return ssoSession;
	}

	public MessageDetailObj getMessageDetailObj() {
		return messageDetailObj;
	}

	public void setSsoSession(String ssoSession) {
		this.ssoSession = ssoSession;
	}

	public void setMessageDetailObj(MessageDetailObj messageDetailObj) {
		this.messageDetailObj = messageDetailObj;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
