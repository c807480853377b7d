/*
 * Lazily created singleton that forwards sign-on, sign-off, keep-alive and interrupt calls
 * unchanged to a shared SessionClient. The static httpClient is set only during the first
 * getInstance call, so the forwarding methods need an instance obtained that way. The static
 * storeCertificateInfo copies the trusted CN and O lists into ApiConstants. It must run before any
 * TLS handshake that KeyStoreTrustManager checks.
 */
package sso.session.callback;

import java.io.IOException;

import sso.session.ApiConstants;
import sso.session.model.CertificateInfo;
import sso.session.model.InterruptInfo;
import sso.session.model.InterruptResponse;
import sso.session.model.KeepAliveRequest;
import sso.session.model.SignOnRequest;
import app.network.http.SessionClient;

public class CertificateStore {

    /**
     * The single instance; null until the first getInstance call.
     */
    public static CertificateStore irectKeepAliveProcess;
	public static SessionClient httpClient;

	/**
	 * Synchronized so that concurrent first calls create only one instance and set httpClient only
	 * once.
	 */
	public static synchronized CertificateStore getInstance() {
		if (irectKeepAliveProcess == null) {
			irectKeepAliveProcess = new CertificateStore();
			httpClient = SessionClient.getInstance();
		}
		return irectKeepAliveProcess;
	}
	public static void storeCertificateInfo(CertificateInfo info) {
		// Assigns the lists themselves, not copies, so later changes to info's lists affect trust
		// checks; null lists leave ApiConstants null.
		ApiConstants.trustedCommonNames = info.getCnValues();
		ApiConstants.trustedOrganizations = info.getOrgValues();
	}


    /**
     * 
     * @param keepAliveRequest
     * @param keepAliveListener
     */
    public void performKeepAlive(KeepAliveRequest keepAliveRequest, final KeepAliveCallback keepAliveListener) throws IOException{
		// Any IOException from the client reaches the caller unchanged.
		httpClient.performHttpUrlConnectionKeepAlive(keepAliveRequest, keepAliveListener);
    }
	/**
	 * Sign off method
	 * @param ssoSession
	 * @param signOffListener
	 */

	public void performSignoff(String ssoSession,SignOffCallback signOffListener) {
		httpClient.performSignoff(ssoSession, signOffListener);
	}

	/**
	 * Sign on method
	 * @param signupRequest
	 * @param signonListener
	 * @param interruptListener
	 * @param caller
	 */
	public void performSignon(SignOnRequest signupRequest,
			SignOnCallback signonListener, InterruptListener interruptListener,Analytics caller) {
		httpClient.performSignon(signupRequest, signonListener,interruptListener,caller);
	}
	
	public void performInterruptAPICall(String url, InterruptResponse interruptObject, InterruptApiCallback callback, String email) {
		httpClient.performInterruptAPICallPUTMethod(url, interruptObject, callback, email);
	}
	
	public void performInterruptAPICallByPassCareKeepAlive(String url, InterruptInfo interruptObject, InterruptApiCallback callback, String email) {
		httpClient.performInterruptAPICallByPassCareKeepAlive(url, interruptObject, callback, email);
	}
	
	public InterruptResponse performInterruptAPICallResponse(String url, InterruptResponse interruptObject, InterruptApiCallback callback, String email) {
		// Returns whatever the client returns, unchanged.
		return httpClient.performInterruptAPICallPUTMethodResp(url, interruptObject, callback, email);
	}
	
	public InterruptResponse performSoftInterruptInterruptAPICallResponse(String url, InterruptResponse interruptObject, InterruptApiCallback callback, String email) {
		return httpClient.performSoftInterruptInterruptAPICallPUTMethodResp(url, interruptObject, callback, email);
	}
}
