/*
 * Holds the sign-on reply that Jackson reads from JSON: cookie name, domain and path for both a
 * checkin and an email cookie, a deployment id, a member list, and mrn, proxyUpdate, sessionStatus
 * and token strings. Each value sits in a public field tagged with its JSON key and also has a
 * getter and setter over that same field, so code can use either route. These values add to
 * whatever BaseJsonResp carries.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Keys in the JSON with no matching property are skipped instead of failing the read, so extra
 * server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignOnJsonObj extends BaseJsonResp implements Serializable {
	/**
	 * No-argument constructor that Jackson calls before filling the fields; every field starts
	 * null.
	 */
	public SignOnJsonObj() {

	}

	public static final long serialVersionUID = 1L;

	@JsonProperty("checkinCookieDomain")
	public String checkinCookieDomain;

	@JsonProperty("checkinCookieName")
	public String checkinCookieName;

	@JsonProperty("checkinCookiePath")
	public String checkinCookiePath;

	@JsonProperty("deploymentId")
	public String deploymentId;

	@JsonProperty("emailCookieDomain")
	public String emailCookieDomain;

	@JsonProperty("emailCookieName")
	public String emailCookieName;

	@JsonProperty("emailCookiePath")
	public String emailCookiePath;

	/**
	 * Null rather than empty when the reply has no members key, so check it before iterating.
	 */
	@JsonProperty("members")
	public List<MbrInfoJsonObj> members;

	public String getCheckinCookieDomain() {
		return checkinCookieDomain;
	}

	public String getCheckinCookieName() {
		return checkinCookieName;
	}

	public String getCheckinCookiePath() {
		return checkinCookiePath;
	}

	public String getDeploymentId() {
		return deploymentId;
	}

	public String getEmailCookieDomain() {
		return emailCookieDomain;
	}

	public String getEmailCookieName() {
		return emailCookieName;
	}

	public String getEmailCookiePath() {
		return emailCookiePath;
	}

	/**
	 * Returns the held list itself, so changes made through it alter this object.
	 */
	public List<MbrInfoJsonObj> getMembers() {
		return members;
	}

	public String getMrn() {
		return mrn;
	}

	public String getProxyUpdate() {
		return proxyUpdate;
	}

	public String getSessionStatus() {
		return sessionStatus;
	}

	public String getToken() {
		return token;
	}

	public void setCheckinCookieDomain(String checkinCookieDomain) {
		this.checkinCookieDomain = checkinCookieDomain;
	}

	public void setCheckinCookieName(String checkinCookieName) {
		this.checkinCookieName = checkinCookieName;
	}

	public void setCheckinCookiePath(String checkinCookiePath) {
		this.checkinCookiePath = checkinCookiePath;
	}

	public void setDeploymentId(String deploymentId) {
		this.deploymentId = deploymentId;
	}

	public void setEmailCookieDomain(String emailCookieDomain) {
		this.emailCookieDomain = emailCookieDomain;
	}

	public void setEmailCookieName(String emailCookieName) {
		this.emailCookieName = emailCookieName;
	}

	public void setEmailCookiePath(String emailCookiePath) {
		this.emailCookiePath = emailCookiePath;
	}

	public void setMembers(List<MbrInfoJsonObj> members) {
		this.members = members;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public void setProxyUpdate(String proxyUpdate) {
		this.proxyUpdate = proxyUpdate;
	}

	public void setSessionStatus(String sessionStatus) {
		this.sessionStatus = sessionStatus;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * These four fields are declared after the accessors, but Java field order has no effect on
	 * how Jackson maps their keys.
	 */
	@JsonProperty("mrn")
	public String mrn;

	@JsonProperty("proxyUpdate")
	public String proxyUpdate;

	@JsonProperty("sessionStatus")
	public String sessionStatus;

	@JsonProperty("token")
	public String token;

}
