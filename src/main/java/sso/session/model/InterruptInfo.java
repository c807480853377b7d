/*
 * Bundles a User, a CookieStore and an interrupt type string.
 * CertificateStore.performInterruptAPICallByPassCareKeepAlive passes one to the client, and
 * InterruptListener receives one.
 */
package sso.session.model;

import java.net.CookieStore;

public class InterruptInfo {
	
	
	public User userResponse;
	public CookieStore clientAndLtpaCookieStore;
	public String interruptType;
	public CookieStore getClientAndLtpaCookieStore() {
		return clientAndLtpaCookieStore;
	}
	public String getInterruptType() {
		return interruptType;
	}
	public User getUserResponse() {
		return userResponse;
	}
	/**
	 * Keeps the given store by reference, so cookies added to it later are visible through the
	 * getter.
	 */
	public void setClientAndLtpaCookieStore(CookieStore stringCookieStore) {
		this.clientAndLtpaCookieStore = stringCookieStore;
	}
	public void setInterruptType(String type) {
		this.interruptType = type;
	}
	public void setUserResponse(User response) {
		this.userResponse = response;
	}
	
	

}
