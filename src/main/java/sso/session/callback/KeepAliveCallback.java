/*
 * Keep-alive results: a session string on success, an integer status code on error.
 */
package sso.session.callback;

public interface KeepAliveCallback {
	
	public void onKeepAliveSuccess(String ssoSession);
	public void onKeepAliveError(int errorStatusCode);

}
