/*
 * Binds the content of one message detail: a list of MessageDetailAttchements, the body text and a
 * MessageDetailHeader. Nothing is initialised, so any key the JSON omits stays null, including the
 * attachments list, and callers must check before iterating it.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageDetailObj implements Serializable{
	
	public static final long serialVersionUID = 1L;
	
	@JsonProperty ("attachments")
	public List<MessageDetailAttchements>attachments;
	@JsonProperty ("body")
	public String body;
	@JsonProperty ("header")
	public MessageDetailHeader header;
	public List<MessageDetailAttchements> getAttachments() {
		return attachments;
	}
	public String getBody() {
		return body;
	}
	public MessageDetailHeader getHeader() {
		return header;
	}
	public void setAttachments(List<MessageDetailAttchements> attachments) {
		this.attachments = attachments;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setHeader(MessageDetailHeader header) {
		this.header = header;
	}
	/**
	 * This static accessor returns the serialization constant and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
	
}
