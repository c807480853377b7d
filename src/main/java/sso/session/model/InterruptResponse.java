/*
 * Mutable record of an interrupt call's status code, body data, type, session strings and
 * CookieStore. CertificateStore passes one to the client and returns one from it; unset fields
 * stay null, and statusCode stays 0.
 */
package sso.session.model;

import java.net.CookieStore;

public class InterruptResponse {



	public int statusCode;
	public String data;
	public String interruptType;
	public String ssosession;
	/**
	 * Held by reference, so cookies added to the store after setCookieStore are visible through
	 * getCookieStore.
	 */
	public CookieStore cookieStore;
	public String sessionToken;

	
	public CookieStore getCookieStore() {
		return cookieStore;
	}
	public String getData() {
		return data;
	}
	public String getInterruptType() {
		return interruptType;
	}
	public String getSessionToken() {
		return sessionToken;
	}
	public String getSsosession() {
		return ssosession;
	}
	public int getStatusCode() {
		return statusCode;
	}
	public void setCookieStore(CookieStore cookieStore) {
		this.cookieStore = cookieStore;
	}
	public void setData(String data) {
		this.data = data;
	}
	public void setInterruptType(String interruptType) {
		this.interruptType = interruptType;
	}
	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}
	public void setSsosession(String ssosession) {
		this.ssosession = ssosession;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	public void setGuid(String guid) {
	}
	
}
