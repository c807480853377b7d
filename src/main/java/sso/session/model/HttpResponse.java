/*
 * Serializable response record with an integer status code, a status string and the body text in
 * data.
 */
package sso.session.model;

import java.io.Serializable;

public class HttpResponse implements Serializable {
	
	public static final long serialVersionUID = 1L;
	public int statusCode;
	/**
	 * A string, not a number: setHttpStatusCode stores the status message passed to it here.
	 */
	public String httpStatusCode;
	public String data;

	public String getData() {
		return data;
	}
	public String getHttpStatusCode() {
		return httpStatusCode;
	}
	
	public int getStatusCode() {
		return statusCode;
	}
	
	public void setData(String data) {
		this.data = data;
	}
	public void setHttpStatusCode(String statusMessage) {
		httpStatusCode = statusMessage;
	}
	public void setStatusCode(int responseCode) {
		statusCode = responseCode;
	}

}
