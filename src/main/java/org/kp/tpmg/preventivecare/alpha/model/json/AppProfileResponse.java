package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The Class AppProfileResponse.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppProfileResponse implements Serializable {

	/** The serialVersionUID. */
	public static final long serialVersionUID = 1L;

	/**
	 * Instantiates a new app profile response.
	 */
	public AppProfileResponse() {
		// Jackson needs this no-arg constructor. No field gets a default, so every one is null
		// until its key is read.
		super();
	}

	/** The statusCode. */
	@JsonProperty("statusCode")
	public String statusCode;

	/** The message. */
	@JsonProperty("message")
	public String message;

	/** The application configuration list. */
	@JsonProperty("configList")
	public AppProfileConfigList[] configList;

	/** The List of InterruptJsonObj. */
	@JsonProperty("interrupts")
	public List<InterruptJsonObj> interrupts;

	/**
	 * Gets the statusCode.
	 * 
	 * @return the statusCode
	 */
	public String getStatusCode() {
		// The status code is kept as text and not parsed here.
		return statusCode;
	}

	/**
	 * Sets the statusCode.
	 * 
	 * @param statusCode
	 *            the new statusCode
	 */
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * Gets the message.
	 * 
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the message.
	 * 
	 * @param message
	 *            the new message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Gets the configList.
	 * 
	 * @return the configList
	 */
	public AppProfileConfigList[] getConfigList() {
		// Returns the array itself; writing into it changes this response. Null, not an empty
		// array, when configList is absent.
		return configList;
	}

	/**
	 * Sets the configList.
	 * 
	 * @param configList
	 *            the new configList
	 */
	public void setConfigList(AppProfileConfigList[] configList) {
		this.configList = configList;
	}

	/**
	 * Gets the interrupts.
	 * 
	 * @return the interrupts
	 */
	public List<InterruptJsonObj> getInterrupts() {
		// Same rule as configList: null, not empty, when interrupts is absent.
		return interrupts;
	}

	/**
	 * Sets the interrupts.
	 * 
	 * @param interrupts
	 *            the new interrupts
	 */
	public void setInterrupts(List<InterruptJsonObj> interrupts) {
		this.interrupts = interrupts;
	}

}
