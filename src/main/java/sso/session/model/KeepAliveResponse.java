/*
 * Serializable keep-alive result with a status code and a CookieStore.
 * AppConfig.getKeepAliveHeaderMap turns the stored cookies into Set-Cookie header strings.
 */
package sso.session.model;

import java.io.Serializable;
import java.net.CookieStore;

public class KeepAliveResponse implements Serializable {

	public static final long serialVersionUID = 1L;


	public int statusCode;
	public CookieStore cookieStore;
	
	
	
	public CookieStore getCookieStore() {
		return cookieStore;
	}
	public int getStatusCode() {
		return statusCode;
	}

	
	
	public void setCookieStore(CookieStore cookieStore) {
		this.cookieStore = cookieStore;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	
	
}
