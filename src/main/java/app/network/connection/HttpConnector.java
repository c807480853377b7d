/*
 * Opens HTTP or HTTPS connections through one shared instance. makeRequest first builds a socket
 * factory from the Android CA store, then opens a connection wrapped for Firebase Performance
 * monitoring. For https URLs it sets the SSL socket factory from AppConfig, adds the caller's
 * headers, a keep-alive cookie from the WebView cookie store and a JSON content type, then
 * connects and returns the connection.
 */
package app.network.connection;

import android.webkit.CookieManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import app.resources.PharmacySession;
import app.common.AppLogger;
import app.common.PharmacyUtils;
import sso.session.AppConfig;
import sso.session.util.AndroidCaSocketFactory;

import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpConnector {
	public static HttpConnector instance;

	public static HttpConnector getInstance() {
		if (instance == null) {
			instance = new HttpConnector();
		}
		return instance;
	}

	public AndroidCaSocketFactory sslSocketFactory;

	/**
	 * Loads the device CA key store and wraps it in a socket factory with strict hostname
	 * checking, storing it in the field. Any listed exception is logged and swallowed, so the
	 * return value is whatever the field already held, which is null if no earlier call succeeded.
	 */
	public final SocketFactory createSocketFactory() {

		try {
			KeyStore trustStore = KeyStore.getInstance("AndroidCAStore");
			// The AndroidCAStore key store takes no stream or password; load(null, null) fills it
			// from the system and user CA certificates.
			trustStore.load(null, null);

			sslSocketFactory = new AndroidCaSocketFactory(trustStore);

			sslSocketFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);

		} catch (KeyManagementException e) {
			AppLogger.exception("KeyManagementException", e);
		} catch (UnrecoverableKeyException e) {
			AppLogger.exception("UnrecoverableKeyException", e);
		} catch (KeyStoreException e) {
			AppLogger.exception("KeyStoreException", e);
		} catch (NoSuchAlgorithmException e) {
			AppLogger.exception("NoSuchAlgorithmException", e);
		} catch (CertificateException e) {
			AppLogger.exception("CertificateException", e);
		} catch (IOException e) {
			AppLogger.exception("IOException", e);
		}
		return sslSocketFactory;
	}

	public final String getKeepAliveCookie(){
		String keepAliveCookie = null;
		// Without a configured domain there is no lookup, and null is returned.
		if (!PharmacyUtils.isEmptyString(PharmacySession.getInstance().getKeepAliveCookieDomain())) {
			try {
				// CookieManager looks cookies up by URL, so the domain is turned into an https
				// URL. The result joins all matching cookies into one header string, or is null if
				// there are none.
				String url = "https://" + PharmacySession.getInstance().getKeepAliveCookieDomain();
				CookieManager m = CookieManager.getInstance();

				keepAliveCookie = m.getCookie(url);
			} catch (Exception e) {
				AppLogger.exception(e.getMessage());
			}
		}
		return keepAliveCookie;
	}

	public final void ensureSocketFactory() {
		createSocketFactory();
	}

	/**
	 * Returns an already connected connection, or null on any failure, so callers must check for
	 * null. An https connection gets the app's socket factory; a plain http one is sent as it is.
	 */
	public HttpURLConnection makeRequest(String url, String method, Map<String, String> reqHeaders, Map<String, String> urlParams){
		try {
			ensureSocketFactory();
			HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
			// Both connecting and reading time out after 45 seconds.
			connection.setConnectTimeout(45 * 1000);
			connection.setReadTimeout(45 * 1000);

			// Prepare to read from the connection
			connection.setDoInput(true);
			connection.setRequestMethod(method);
			if (connection instanceof HttpsURLConnection) {
				((HttpsURLConnection) connection).setSSLSocketFactory(AppConfig.getInstance().getSslSocketFactory());
			}

			// A null or empty map adds nothing. addRequestProperty appends, so a repeated key
			// keeps every value.
			if (reqHeaders != null && reqHeaders.size() > 0) {
				// Set request properties
				Set<Entry<String, String>> headers = reqHeaders.entrySet();
				Iterator<Entry<String, String>> it = headers.iterator();
				while (it.hasNext()) {
					Entry<String, String> header = it.next();
					connection.addRequestProperty(header.getKey(), header.getValue());
				}
			}

			// Need to pass in this special header for Keep alive token.
			connection.addRequestProperty("Cookie", getKeepAliveCookie());
			// setRequestProperty replaces any Content-Type the caller passed, so every request is
			// labelled JSON.
			connection.setRequestProperty("Content-Type", "application/json");

			// Nothing is written here; the caller reads the response from the returned connection.
			connection.connect();
			return connection;

		} catch (IOException e) {
			// Failures are logged and fall through to the null return.
			AppLogger.exception("I/O exception: %s", e);
		} catch (Exception e) {
			AppLogger.exception("Exception: %s", e);
		}

		return null;
	}

}
