/*
 * Pairs a list of message objects with an integer status code; the list is null and the code is 0
 * until their setters run.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.util.List;

import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

/**
 * 
 * Model class holding the list of inbox/sent messages
 * and the status code
 *
 */

public class MessageSentListWrapperObject {

	public List<MessageInboxJsonObj> messageArrayList;
	public int statusCode;

	public List<MessageInboxJsonObj> getMessageArrayList() {
		return messageArrayList;
	}

	public void setMessageArrayList(
			List<MessageInboxJsonObj> messageArrayList) {
		// Keeps the caller's list reference, so later changes to that list show through
		// getMessageArrayList.
		this.messageArrayList = messageArrayList;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

}
