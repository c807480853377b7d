/*
 * Shared static values for the session code, set when the class is first loaded. They include the
 * trusted certificate name lists that KeyStoreTrustManager checks during TLS and that
 * CertificateStore.storeCertificateInfo fills, device details read from android.os.Build, and
 * fixed action and key strings. No field is final, so any code can reassign them at run time.
 */
package sso.session;

import java.util.ArrayList;

public class ApiConstants {

	/**
	 * Common names and organizations that a service API host certificate must match.
	 */
	public static ArrayList<String> trustedCommonNames;
	/**
	 * Null until CertificateStore.storeCertificateInfo assigns it together with
	 * trustedCommonNames; KeyStoreTrustManager reads it only after a common name has matched.
	 */
	public static ArrayList<String> trustedOrganizations;

	public static String PLATFORM = "android";
	/**
	 * Read once, when the class is initialized, so both device values stay the same for the life
	 * of the process.
	 */
	public static String osVersion = android.os.Build.VERSION.RELEASE;
	public static String deviceModel = android.os.Build.MODEL;

	public static String appIdentifier = "APP_ID_PLACEHOLDER";
	public static String API_KEY = "YOUR_API_KEY";
	/**
	 * The data of an HttpResponse whose request failed before the server answered.
	 */
	public static String NETWORK_ERROR_MESSAGE = "Network error";
	public static String SIGN_ON_ACTION = "signon";
	public static String SIGN_OFF_ACTION = "signoff";
	public static String KEEP_ALIVE_ACTION = "keepalive";
	public static String SYSTEM_STATUS_ACTION = "systemstatus";
	public static String LOGIN_SSO_ENVIRONMENT = "ssoEnvironment";
	public static String keepAliveCookieNameKey = "keepAliveCookieName";
	public static String keepAliveCookiePathKey = "keepAliveCookiePath";
	public static String keepAliveCookieDomainKey = "keepAliveCookieDomain";
	public static String keepAliveCookieIsSecureKey = "keepAliveCookieIsSecure";
	public static String softInterruptUrl = "kpSoftInterruptUrl";
	public static String hardInterruptUrl = "kpHardInterruptUrl";
	public static String ssoCookieName = "ObSSOCookie";
	public static String ERROR_STATUS = "ERROR";

}
