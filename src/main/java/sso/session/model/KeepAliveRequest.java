/*
 * Holds the SSO session string for a keep-alive call; getSsoSession returns it unchanged.
 */
package sso.session.model;

public class KeepAliveRequest {

	public String ssoSession;
	
	public KeepAliveRequest(String guid, String epicEmail, String ssoSession, String interruptType) {
		this.ssoSession = ssoSession;
		
	}

	public String getSsoSession() {
		return ssoSession;
	}
	
}
