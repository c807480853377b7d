package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;


/**
 * Inner body of a send-message reply, wrapped by SendMessageBaseRootResponse. Status and messageID
 * stay strings, and nothing here interprets the status value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SendMessageBaseNodeResponse implements Serializable {

	public static final long serialVersionUID = 1L;
	@JsonProperty("executionContext")
	public String executionContext;
	@JsonProperty("messageID")
	public String messageID;
	@JsonProperty("status")
	public String status;
	@JsonProperty("userInfo")
	public SendMessageUserInfo userInfo;

	/**
	 * @return the executionContext
	 */
	public String getExecutionContext() {
		return executionContext;
	}

	/**
	 * @return the messageID
	 */
	public String getMessageID() {
		return messageID;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return the userInfo
	 */
	public SendMessageUserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * @param execution
	 *            the executionContext to set
	 */
	public void setExecutionContext(final String execution) {
		// The parameter name differs from the field, so no this prefix is needed. Jackson maps by
		// the setter name, executionContext, not by the parameter name.
		executionContext = execution;
	}

	/**
	 * @param messageID
	 *            the messageID to set
	 */
	public void setMessageID(final String messageID) {
		this.messageID = messageID;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(final String status) {
		this.status = status;
	}

	/**
	 * @param userInfo
	 *            the userInfo to set
	 */
	public void setUserInfo(final SendMessageUserInfo userInfo) {
		this.userInfo = userInfo;
	}

}
