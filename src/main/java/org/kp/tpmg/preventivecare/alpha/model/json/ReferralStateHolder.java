package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;


/**
 * State bound from JSON. Every value, including lockValidUntil, is kept as a string and is not
 * parsed or checked here. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReferralStateHolder implements Serializable {

	@JsonProperty("client")
	public String client;
	@JsonProperty("contextId")
	public String contextId;
	/**
	 * Carried as an opaque string; nothing in this class encrypts or decrypts it.
	 */
	@JsonProperty("cypherText")
	public String cypherText;
	@JsonProperty("lockValidUntil")
	public String lockValidUntil;
	/**
	 * Unannotated public field, bound under its Java name "mrn".
	 */
	public String mrn;
	/**
	 * The JSON key is the snake-case "server_id" fixed by this annotation, while the accessors are
	 * named getServerId and setServerId.
	 */
	@JsonProperty("server_id")
	public String server_id;
	@JsonProperty("sessionId")
	public String sessionId;

	/**
	 * @return the client
	 */
	public String getClient() {
		return client;
	}

	/**
	 * @return the contextId
	 */
	public String getContextId() {
		return contextId;
	}

	/**
	 * @return the cypherText
	 */
	public String getCypherText() {
		return cypherText;
	}

	/**
	 * @return the lockValidUntil
	 */
	public String getLockValidUntil() {
		return lockValidUntil;
	}

	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}

	/**
	 * @return the server_id
	 */
	public String getServerId() {
		return server_id;
	}

	/**
	 * @return the sessionId
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * @param client
	 *            the client to set
	 */
	public void setClient(final String client) {
		this.client = client;
	}

	/**
	 * @param contextId
	 *            the contextId to set
	 */
	public void setContextId(final String contextId) {
		this.contextId = contextId;
	}

	/**
	 * @param cypherText
	 *            the cypherText to set
	 */
	public void setCypherText(final String cypherText) {
		this.cypherText = cypherText;
	}

	/**
	 * @param lockValidUntil
	 *            the lockValidUntil to set
	 */
	public void setLockValidUntil(final String lockValidUntil) {
		this.lockValidUntil = lockValidUntil;
	}

	/**
	 * @param mrn
	 *            the mrn to set
	 */
	public void setMrn(final String mrn) {
		this.mrn = mrn;
	}

	/**
	 * @param server_id
	 *            the server_id to set
	 */
	public void setServerId(final String server_id) {
		this.server_id = server_id;
	}

	/**
	 * @param sessionId
	 *            the sessionId to set
	 */
	public void setSessionId(final String sessionId) {
		this.sessionId = sessionId;
	}

}
