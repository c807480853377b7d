package org.kp.tpmg.preventivecare.alpha.model;

/**
 * The stored body (HTML) and attachments (JSON text) of one inbox message.
 */
public class InboxMessageWrapper {

	public String body;
	public String attachments;

	public String getBody() {
		return body;
	}

	public String getAttachments() {
		return attachments;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setAttachments(String attachments) {
		this.attachments = attachments;
	}
}
