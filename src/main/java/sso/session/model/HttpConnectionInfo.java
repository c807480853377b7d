/*
 * Holds a plain HTTP connection, an HTTPS connection and a status code side by side. Each getter
 * returns its field as last set, or null or 0 if it was never set. HttpsURLConnection extends
 * HttpURLConnection, so either field can hold an HTTPS connection.
 */
package sso.session.model;

import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public class HttpConnectionInfo {
	
	public HttpURLConnection httpConnection;
	public HttpsURLConnection httpsConnection;
	public int statusCode;
	public HttpURLConnection getHttpCOnnection() {
		return httpConnection;
	}
	public HttpsURLConnection getHttpsCOnnection() {
		return httpsConnection;
	}
	public int getStatusCode() {
		return statusCode;
	}
	public void setHttpCOnnection(HttpURLConnection httpConnection) {
		this.httpConnection = httpConnection;
	}
	public void setHttpsCOnnection(HttpsURLConnection httpsConnection) {
		this.httpsConnection = httpsConnection;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	
	

}
