/*
 * Wraps the single nested send-message result under its capitalized JSON key, for Jackson to
 * unwrap.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;


@JsonIgnoreProperties(ignoreUnknown = true)
public class SendMessageBaseRootResponse implements Serializable {

	public static final long serialVersionUID = 1L;
	/**
	 * The key must match "SendMessageResponse" exactly, capital S included.
	 */
	@JsonProperty("SendMessageResponse")
	public SendMessageBaseNodeResponse SendMessageResponse;

	/**
	 * @return the sendMessageResponse
	 */
	public SendMessageBaseNodeResponse getSendMessageResponse() {
		return SendMessageResponse;
	}

	/**
	 * @param sendMessageResponse
	 *            the sendMessageResponse to set
	 */
	public void setSendMessageResponse(final SendMessageBaseNodeResponse sendMessageResponse) {
		// Needs no "this." because the capitalized field name differs from the lower-case
		// parameter.
		SendMessageResponse = sendMessageResponse;
	}

}
