package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;
import java.util.List;

/**
 * A web screen for a signed-in page: the page of TTGWebviewModel plus the session cookies to set
 * before it loads.
 */
public class TTGSecureWebViewModel extends TTGWebviewModel implements Serializable {
	public static final long serialVersionUID = 1L;

	public List<TTGCookie> cookies;

	public List<TTGCookie> getCookies() {
		return cookies;
	}

	public void setCookies(List<TTGCookie> cookies) {
		this.cookies = cookies;
	}
}
