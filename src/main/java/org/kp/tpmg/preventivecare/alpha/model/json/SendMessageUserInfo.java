package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;


/**
 * User identifiers from a send-message reply. All three are kept as strings, so leading zeros and
 * non-numeric forms survive unchanged. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SendMessageUserInfo implements Serializable {

	/**
	 * Changing this fixed value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	public static final long serialVersionUID = 1L;
	@JsonProperty("mailboxID")
	public String mailboxID;
	@JsonProperty("systemID")
	public String systemID;
	@JsonProperty("userID")
	public String userID;

	/**
	 * @return the mailboxID
	 */
	public String getMailboxID() {
		return mailboxID;
	}

	/**
	 * @return the systemID
	 */
	public String getSystemID() {
		return systemID;
	}

	/**
	 * @return the userID
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * @param mailboxID
	 *            the mailboxID to set
	 */
	public void setMailboxID(final String mailboxID) {
		this.mailboxID = mailboxID;
	}

	/**
	 * @param systemID
	 *            the systemID to set
	 */
	public void setSystemID(final String systemID) {
		this.systemID = systemID;
	}

	/**
	 * @param userID
	 *            the userID to set
	 */
	public void setUserID(final String userID) {
		this.userID = userID;
	}

}
