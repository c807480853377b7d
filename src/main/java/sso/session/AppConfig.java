/*
 * Process-wide holder of request settings and the last keep-alive result. Every caller that uses
 * INSTANCE or getInstance sees the same public fields, so a value set by one component is read by
 * the others. getKeepAliveHeaderMap turns the cookies of the stored KeepAliveResponse into
 * "Set-Cookie" header strings.
 */
package sso.session;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import sso.session.model.KeepAliveResponse;

public class AppConfig {
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and never builds a
	 * second instance.
	 */
	public static final AppConfig INSTANCE = new AppConfig();
	/**
	 * Starts as an empty map; setConfigListParams replaces the reference with the caller's own
	 * map, so later changes the caller makes to that map show through here.
	 */
	public Map<String, String> configListParams = new HashMap<String,String>();
	public String environment;
	/** The app's name and version the requests carry. */
	public String appName;
	
	public String tempDomain;
	public SSLSocketFactory sslSocketFactory;
	public String correlationId;
	/**
	 * Stays 0 until setHttpStatusCode is called.
	 */
	public int httpStatusCode;
	public String requestMethod;
	public Map<String, List<String>> headersMap;
	/**
	 * Null until setKeepAliveResObj is called; getKeepAliveHeaderMap depends on it.
	 */
	public KeepAliveResponse keepAliveResObj;
	
	public Map<String, String> getConfigListParams() {
		return configListParams;
	}
	public String getCorrelationId() {
		return correlationId;
	}
	public String getEnvironment() {
		return environment;
	}
	public Map<String, List<String>> getHeadersMap() {
		return headersMap;
	}
	public int getHttpStatusCode() {
		return httpStatusCode;
	}
	public static AppConfig getInstance() {
		return INSTANCE;
	}
	public String getRequestMethod() {
		return requestMethod;
	}
	public SSLSocketFactory getSslSocketFactory() {
		return sslSocketFactory;
	}
	public String getTempDomain() {
		return tempDomain;
	}

	public void setConfigListParams(Map<String, String> configListParams) {
		this.configListParams = configListParams;
	}	
	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setEnvironment(String environment) {
		this.environment = environment;
	}	
	public void setHeadersMap(Map<String, List<String>> headersMap) {
		this.headersMap = headersMap;
	}
	public void setHttpStatusCode(int httpStatusCode) {
		this.httpStatusCode = httpStatusCode;
	}
	public void setKeepAliveResObj(KeepAliveResponse keepAliveResObj) {
		this.keepAliveResObj = keepAliveResObj;
	}
	/**
	 * The cookies of the last keep-alive as "Set-Cookie" headers (with their domain, path and
	 * secure flag), or null before the first keep-alive.
	 */
	public Map<String, List<String>> getKeepAliveHeaderMap() {
		// A response that has no cookie store also gives null, not an empty map.
		if (keepAliveResObj == null || keepAliveResObj.getCookieStore() == null) {
			return null;
		}
		// One string per cookie, in the order the cookie store returns them.
		List<String> setCookies = new ArrayList<String>();
		for (HttpCookie cookie : keepAliveResObj.getCookieStore().getCookies()) {
			// Cookie "a" with value "1", domain "d", path "/" and the secure flag becomes "a=1;
			// Domain=d; Path=/; Secure".
			StringBuilder header = new StringBuilder(cookie.getName()).append('=').append(cookie.getValue());
			// Each attribute is added only when present, so a cookie with no domain or path that
			// is not secure yields just "name=value".
			if (cookie.getDomain() != null) {
				header.append("; Domain=").append(cookie.getDomain());
			}
			if (cookie.getPath() != null) {
				header.append("; Path=").append(cookie.getPath());
			}
			if (cookie.getSecure()) {
				header.append("; Secure");
			}
			setCookies.add(header.toString());
		}
		// A new map is built on each call, with every cookie under the single key "Set-Cookie"; a
		// store with no cookies gives an empty list under that key.
		Map<String, List<String>> headers = new HashMap<String, List<String>>();
		headers.put("Set-Cookie", setCookies);
		return headers;
	}
	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}	
	public void setRunTimeCookieValue(String runTimeCookieValue) {
	}
	public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
		this.sslSocketFactory = sslSocketFactory;
	}
	public void setTempDomain(String tempDomain) {
		this.tempDomain = tempDomain;
	}
}
