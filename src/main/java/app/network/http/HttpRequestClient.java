/*
 * Sends HTTP and HTTPS requests through HttpURLConnection, with each connection wrapped by
 * Firebase Performance, and turns the replies into HttpResponse, KeepAliveResponse or
 * InterruptResponse objects. Every request method first calls initializeSSL, then sets a 45-second
 * connect timeout, adds the caller's headers and cookies, writes any body, and calls
 * getResponseCode, which sends the request. Cookies are shared through a static CookieManager:
 * makeRequest sends cookies from it, and the keep-alive and interrupt calls store Set-Cookie
 * values in it. Results are also saved into the AppConfig singleton: response headers, status
 * codes, request method and correlation id. The wrapper methods at the end build fixed header maps
 * and look up target URLs in AppConfig's config params before delegating to callInterruptAPICall
 * or callKeepAlive.
 */
package app.network.http;

import android.webkit.URLUtil;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import sso.session.ApiConstants;
import sso.session.AppConfig;
import sso.session.callback.InterruptApiCallback;
import sso.session.callback.KeepAliveCallback;
import sso.session.model.HttpResponse;
import sso.session.model.InterruptInfo;
import sso.session.model.InterruptResponse;
import sso.session.model.KeepAliveResponse;
import sso.session.model.HttpConnectionInfo;
import sso.session.util.AndroidCaSocketFactory;
import app.common.AppLogger;
import sso.session.util.ResponseUtils;

import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpRequestClient {
	public static  CookieManager defaultCookieManager = new CookieManager();
	/**
	 * Taken from defaultCookieManager once, when the class loads, so it is that manager's own
	 * store and every instance shares it.
	 */
	public static CookieStore defaultCookieStore = defaultCookieManager.getCookieStore();
	/**
	 * Overwritten by makeRequest, callKeepAlive and callInterruptAPICall with the status each one
	 * reads. Because one shared instance is normally used, it holds the code from the most recent
	 * read.
	 */
	public int statusCode;
	/**
	 * Created lazily by getInstance and never reset in this class.
	 */
	public static HttpRequestClient instance = null;
	/**
	 * Rebuilt by createSocketFactory at the start of every request. It is null before the first
	 * request, after releaseSocketFactoryResources, or when building the factory failed.
	 */
	public AndroidCaSocketFactory socketFactory;
	public InputStream responseStream = null;
	/**
	 * Static, so every instance shares it. Its store feeds Cookie headers in makeRequest, collects
	 * Set-Cookie values in the keep-alive and interrupt calls, and is handed back inside their
	 * response objects.
	 */
	public static CookieManager sessionCookieManager = new CookieManager();

	/**
	 * The null check and the creation run under the class lock, so threads racing on the first
	 * call still get one shared object.
	 */
	public static HttpRequestClient getInstance() {
		synchronized(HttpRequestClient.class) {
			if (instance == null) {
				instance = new HttpRequestClient();
			}
		}
		return instance;
	}

	/**
	 * Synchronized on the instance, so calls made through the shared object run one at a time and
	 * do not overwrite each other's statusCode and responseStream. Outcomes: 200 gives status 0
	 * with the body. 401 gives status 401 with the error body. Any other code gives status 20,
	 * data "Error", and the real code as text, so a 500 gives httpStatusCode "500". An exception
	 * gives status 20 with no HTTP code set.
	 */
	public synchronized HttpResponse executeHttpUrlRequest(final String url,
					 final String method, final Map<String, String> reqParams,
					 final Map<String, String> headerMap,boolean httpRedirect,
					 boolean ignoreCookies) {
			// Rebuilds the socketFactory field before each request. The connection itself takes
			// its SSL factory from AppConfig inside makeRequest.
			initializeSSL();
			HttpResponse httpResponse = new HttpResponse();
			HttpURLConnection httpsCOnnection = null;
			try {
				// makeRequest throws IOException for an unopenable URL, for network failures, and
				// for any other failure it wraps. These land in the catch blocks below.
				HttpConnectionInfo responseRequestconnection = makeRequest(url,
														   method,reqParams,
														   headerMap, httpRedirect,
														   ignoreCookies);
				//Getting HttpCode and URLConnection objects 
				int responseStatusCode = responseRequestconnection.getStatusCode();
				// makeRequest stores the connection under the setter that matches the scheme, so
				// the same isHttpsUrl test picks the matching getter here.
				if (URLUtil.isHttpsUrl(url)) {
					httpsCOnnection = responseRequestconnection.getHttpsCOnnection();
				} else {
					httpsCOnnection = responseRequestconnection.getHttpCOnnection();
				}
					//Getting data response from httpConnection object.if responseStatusCode is 401.
				if (responseStatusCode == 401) {
					Map<String, List<String>> headers = null;
					responseStream = httpsCOnnection.getErrorStream();
					String data = ResponseUtils
							.convertResponseTOString(responseStream);
					AppLogger.info("Triggering Url is " + url + " \n Response is "
							+ data);
					httpResponse.setStatusCode(401);
					httpResponse.setData(data);
					httpResponse.setHttpStatusCode(String.valueOf(401));
					// Headers are copied into AppConfig for 401, 200 and every other code, but
					// only when the map is non-empty. An empty map leaves the previously stored
					// headers in place.
					headers = httpsCOnnection.getHeaderFields();
					if (headers != null && !headers.isEmpty()) {
						AppConfig.getInstance().setHeadersMap(headers);
						}
					}else if(responseStatusCode == 200){
					Map<String, List<String>> headers = null;
					headers = httpsCOnnection.getHeaderFields();
					if (headers != null && !headers.isEmpty()) {
						AppConfig.getInstance().setHeadersMap(headers);
					}
					responseStream = httpsCOnnection.getInputStream();//Getting data response from httpConnection object.
					if (responseStream != null) {
						String data = ResponseUtils.convertResponseTOString(responseStream);
						AppLogger.info("Triggering Url is " + url + " \n Response is " + data);
						httpResponse.setStatusCode(0);
						httpResponse.setData(data);
						httpResponse.setHttpStatusCode(String.valueOf(200));
					} else {
						AppLogger.info(ResponseUtils.convertResponseTOString(httpsCOnnection.getErrorStream()));
						httpResponse.setStatusCode(20);
						httpResponse.setData("Error");
						httpResponse.setHttpStatusCode(String.valueOf(10));
					}
				} else {
					// Reached for every code other than 200 and 401, including a 302 when
					// redirects are not followed. The body is not read here.
					Map<String, List<String>> headers = httpsCOnnection.getHeaderFields();
					if (headers != null && !headers.isEmpty()) {
						AppConfig.getInstance().setHeadersMap(headers);
					}
					httpResponse.setStatusCode(20);
					httpResponse.setData("Error");
					httpResponse.setHttpStatusCode(String.valueOf(responseStatusCode));
				}
			} catch (UnsupportedEncodingException | MalformedURLException e) {
				httpResponse.setStatusCode(20);
				httpResponse.setData(ApiConstants.NETWORK_ERROR_MESSAGE);
			} catch (IOException e) {
				httpResponse.setStatusCode(20);
				httpResponse.setData(ApiConstants.NETWORK_ERROR_MESSAGE);
			} catch (Exception e) {
				httpResponse.setStatusCode(20);
				httpResponse.setData("ERROR");
			}
			return httpResponse;
		}


	  
	/**
	 * Opens and configures the connection, writes an optional form body, and reads the status. The
	 * connection is returned still open so the caller can read its streams. Only the HTTPS branch
	 * honours the redirect and ignoreCookies flags.
	 */
	public HttpConnectionInfo makeRequest(final String url, final String method,
						 final Map<String, String> paramsMap,
						 final Map<String, String> headerMap,
						 boolean redirect, boolean ignoreCookies) throws IOException{
		
		
		HttpConnectionInfo requestConnection = null;

		// Runs outside the try below, so a malformed URL or a failure to open reaches the caller
		// as an exception. Later failures are logged and also reach the caller as an IOException.
		URLConnection urlCon = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
		requestConnection = new HttpConnectionInfo();
		try {
			if (URLUtil.isHttpsUrl(url)) {//calling Https Url
				HttpsURLConnection httpsCOnnection = (HttpsURLConnection) urlCon;
				// Only the connect timeout is set here. Reads use the connection's default read
				// timeout.
				httpsCOnnection.setConnectTimeout(45000); // connect timeout of 45 seconds
				httpsCOnnection.setDoInput(true);
				// Output is enabled for every method except GET, compared without case. So "post"
				// enables it and "get" does not.
				httpsCOnnection.setDoOutput(!"GET".equalsIgnoreCase(method));
				if (redirect) {
					httpsCOnnection.setInstanceFollowRedirects(true);	
				}else{
					httpsCOnnection.setInstanceFollowRedirects(false);
				}
				httpsCOnnection.setRequestMethod(method);
				// The factory comes from AppConfig, not from the socketFactory field that
				// initializeSSL just built.
				httpsCOnnection.setSSLSocketFactory(AppConfig.getInstance().getSslSocketFactory());
				// addRequestProperty appends, so a header name already present on the connection
				// gets a second value instead of being replaced.
				if (headerMap != null && headerMap.size() > 0) {
					for (Map.Entry<String, String> map : headerMap.entrySet()) {
						httpsCOnnection.addRequestProperty(map.getKey(),
								map.getValue());
					}
				}
				
				// getCookies returns every cookie in the shared store without matching domain or
				// path against this URL. Each cookie becomes its own Cookie header value, so
				// cookies a=1 and b=2 produce two values, "a=1" and "b=2".
				List<HttpCookie> cookieList = sessionCookieManager.getCookieStore().getCookies();
				if (cookieList != null) {
					for(HttpCookie cookieObj:cookieList){
						//Setting Dynamic Cookies to existed url
						AppLogger.info("c======" + cookieObj.getName()+"; domain="+cookieObj.getDomain());
						// For a cookie named a with value 1 this gives "a=1".
						String cookieStr = cookieObj.getName()+"="+cookieObj.getValue();
						// When ignoreCookies is true, nothing is sent or re-added, but each cookie
						// is still logged.
						if (!ignoreCookies) {
							httpsCOnnection.addRequestProperty("Cookie", cookieStr);
							// Adds each sent cookie back to the same shared store under a null
							// URI.
							sessionCookieManager.getCookieStore().add(null, cookieObj);
						}
					}
				}
				// The body is written only for a non-null map. An empty map still opens the output
				// stream and writes "". Keys and values are percent-encoded as UTF-8.
				if (paramsMap != null) {
					// The body must be written before getResponseCode, because the output stream
					// cannot be opened once the response has been read.
					OutputStream os = httpsCOnnection.getOutputStream();
					BufferedWriter writer = new BufferedWriter(
							new OutputStreamWriter(os, "UTF-8"));
					writer.write(buildQuery(paramsMap));
					writer.flush();
					writer.close();
					os.close();
				}
				
				// A failed first read of the status is retried once. If the second read also
				// throws, its IOException goes to the outer catch, which logs and rethrows it.
				try {
					statusCode = httpsCOnnection.getResponseCode(); // returns HTTP status code:
				} catch (IOException e) {
					statusCode = httpsCOnnection.getResponseCode(); // returns HTTP status code:
				}
				requestConnection.setStatusCode(statusCode);
				requestConnection.setHttpsCOnnection(httpsCOnnection);

			} else {
				// Plain HTTP branch: redirects are always off whatever the redirect flag says,
				// cookies are always sent whatever ignoreCookies says, and no socket factory is
				// set.
				HttpURLConnection httpCOnnection = (HttpURLConnection)urlCon;
				httpCOnnection.setConnectTimeout(45000); // connect timeout of 45 seconds
				httpCOnnection.setDoInput(true);
				httpCOnnection.setDoOutput(!"GET".equalsIgnoreCase(method));
				httpCOnnection.setInstanceFollowRedirects(false);
				httpCOnnection.setRequestMethod(method);
				if (headerMap != null && headerMap.size() > 0) {
					for (Map.Entry<String, String> map : headerMap.entrySet()) {
						httpCOnnection.addRequestProperty(map.getKey(),
								map.getValue());
					}
				}
				List<HttpCookie> cookieList = sessionCookieManager.getCookieStore().getCookies();
				if (cookieList != null) {
					for(HttpCookie cookieObj:cookieList){
						//Setting Dynamic Cookies to existed url
						AppLogger.info("c======" + cookieObj.getName()+"; domain="+cookieObj.getDomain());
						String cookieStr = cookieObj.getName()+"="+cookieObj.getValue();
						httpCOnnection.addRequestProperty("Cookie", cookieStr);
						sessionCookieManager.getCookieStore().add(null, cookieObj);
					}
				}
				if (paramsMap != null) {
					OutputStream os = httpCOnnection.getOutputStream();
					BufferedWriter writer = new BufferedWriter(
							new OutputStreamWriter(os, "UTF-8"));
					writer.write(buildQuery(paramsMap));
					writer.flush();
					writer.close();
					os.close();
				}
				try {
					statusCode = httpCOnnection.getResponseCode(); // returns HTTP status code:
				} catch (IOException e) {
					statusCode = httpCOnnection.getResponseCode(); // returns HTTP status code:
				}
				requestConnection.setStatusCode(statusCode);
				requestConnection.setHttpCOnnection(httpCOnnection);
			}
			
		}catch (IOException e) {
			// IOExceptions are logged and rethrown unchanged, so executeHttpUrlRequest can tell
			// them apart from other failures.
			AppLogger.exception(e.getMessage());
			throw e;
		}catch (Exception e) {
			AppLogger.exception(e.getMessage());
			// Any other failure, such as a cast failure or an invalid method name, is wrapped so
			// the caller only ever sees an IOException.
			throw new IOException(e);
		}
		// The connection is not disconnected here, because the caller still reads its header
		// fields and streams.
		return requestConnection;
	}
	
	/**
	 * Returns the factory built by the most recent initializeSSL, or null as described on the
	 * field.
	 */
	public AndroidCaSocketFactory getSocketFactory() {
		return socketFactory;
	}
	
	/**
	 * Only drops the reference. The next request method rebuilds the factory through
	 * initializeSSL.
	 */
	public void releaseSocketFactoryResources() {
		if (socketFactory != null) {
			socketFactory = null;
		}
	}
	
	  /**
	   * Called first by executeHttpUrlRequest, callKeepAlive and callInterruptAPICall, so the CA
	   * key store is loaded again for every request.
	   */
	  public void initializeSSL() {
		   createSocketFactory(); 
		  }

	/**
	 * Wraps the Android system CA key store in an AndroidCaSocketFactory that uses strict hostname
	 * checking, stores it in the field and returns it. Each checked failure is logged, not thrown.
	 */
	public final SocketFactory createSocketFactory() {
		KeyStore keyStore = null;
		// Cleared first so that a failed build leaves null, not the previous request's factory.
		socketFactory = null;
		try {
			keyStore = KeyStore.getInstance("AndroidCAStore");
			// The Android CA store is initialised with a null stream and a null password, because
			// it reads the system certificates itself.
			keyStore.load(null, null);
			socketFactory = new AndroidCaSocketFactory(keyStore);
			socketFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
		} catch (KeyManagementException e) {
			AppLogger.exception(e.getMessage());
		} catch (UnrecoverableKeyException e) {
			AppLogger.exception(e.getMessage());
		} catch (KeyStoreException e) {
			AppLogger.exception(e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			AppLogger.exception(e.getMessage());
		} catch (CertificateException e) {
			AppLogger.exception(e.getMessage());
		} catch (IOException e) {
			AppLogger.exception(e.getMessage());
		}
		return socketFactory;
	}
	  

	/**
	 * Joins the entries as key=value pairs separated by '&'.
	 */
	public final String buildQuery(final Map<String, String> params)
			throws UnsupportedEncodingException {
		// Build a query string that looks like
		// "param1=val1&param2=val2"
		StringBuilder result = new StringBuilder();
		// The flag puts "&" only between pairs, so an empty map gives "" and one entry gives no
		// "&" at all. Pairs follow the map's iteration order.
		boolean first = true;
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (first)
				first = false;
			else
				result.append("&");
			// URLEncoder writes a space as "+" and "&" as "%26", so the entry "a b" to "x&y"
			// becomes "a+b=x%26y". A null key or value makes encode throw a NullPointerException.
			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return result.toString();
	}

	/**
	 * An https URL gets the app's socket factory; a plain http one is sent as it is. A malformed URL
	 * (url stays null) or a null cookieStore ends in the catch and returns null.
	 */
	public KeepAliveResponse callKeepAlive(String requestUrl, final String requestMethod,
				final Map<String, String> responseHeaders, Map<String, String> headers, CookieStore cookieStore) {
		URL url = null;
		HttpURLConnection httpsURLConnection = null;
		try {
			try {
				// Only URL creation is guarded here. A failure is logged, and the request then
				// fails at openConnection below.
				url = new URL(requestUrl);
			} catch (MalformedURLException e) {
				AppLogger.exception(e.getMessage());
			} catch(Exception e){
				AppLogger.exception(e.getMessage());
			}
			initializeSSL();

			URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			httpsURLConnection = (HttpURLConnection)connection;
			httpsURLConnection.setConnectTimeout(45000); // connect timeout of 45 seconds
			httpsURLConnection.setRequestMethod(requestMethod);
			httpsURLConnection.setDoInput(true);
			httpsURLConnection.setDoOutput(!"GET".equalsIgnoreCase(requestMethod));
			// setFollowRedirects is static and changes the default for HttpURLConnections created
			// afterwards. This connection then turns following off, so a 302 reaches the status
			// check below.
			HttpsURLConnection.setFollowRedirects(true);
			httpsURLConnection.setInstanceFollowRedirects(false);
			httpsURLConnection.setRequestMethod(requestMethod);
			// Only an HTTPS connection gets the AppConfig socket factory. A plain HTTP URL is sent
			// without it.
			if (httpsURLConnection instanceof HttpsURLConnection) {
				((HttpsURLConnection) httpsURLConnection).setSSLSocketFactory(AppConfig.getInstance().getSslSocketFactory());
			}
			
			AppLogger.info(" Triggering url : " +requestUrl);
			if (headers != null && headers.size() > 0) {
				for (Map.Entry<String, String> map : headers.entrySet()) {
					httpsURLConnection.addRequestProperty(map.getKey(), map.getValue());
				}
			}

			// Cookies come from the caller's store, not the shared one, and are not copied into
			// the shared store here. A null store throws here and the method returns null.
			List<HttpCookie> cookieList = cookieStore.getCookies();
			if (cookieList != null) {
				for (HttpCookie cookieObj : cookieList) {
					//Setting Dynamic Cookies to existed url
					AppLogger.info("c======" + cookieObj.getName() + "; domain=" + cookieObj.getDomain());
					String cookieStr = cookieObj.getName() + "=" + cookieObj.getValue();
					httpsURLConnection.addRequestProperty("Cookie", cookieStr);
				}
			}
			//Getting the httpStatus code.
			statusCode = httpsURLConnection.getResponseCode();
			AppLogger.info(" keepALive statusCode : " +statusCode);

			KeepAliveResponse response = new KeepAliveResponse();
			
			// For 200 or 302, Set-Cookie values from this response go into the shared store. Only
			// when there are none, and a Location header exists, is that location fetched once to
			// collect its cookies. HttpCookie.parse(...).get(0) keeps only the first cookie of
			// each header value.
			if (statusCode == HttpsURLConnection.HTTP_MOVED_TEMP || statusCode == HttpsURLConnection.HTTP_OK) {
				Map<String, List<String>> oldheaders = httpsURLConnection.getHeaderFields();
				String newUrl = httpsURLConnection.getHeaderField("Location");
				List<String> cookiesHeader = oldheaders.get("Set-Cookie");
				AppLogger.info("-- old headers : " + (cookiesHeader != null ? cookiesHeader.size() : 0));

				if (cookiesHeader != null) {
					for (String cookieStr : cookiesHeader) {
						sessionCookieManager.getCookieStore().add(null, HttpCookie.parse(cookieStr).get(0));
					}
				} else {
					// get redirect url from "location" header field
					if(newUrl != null) {
						URL newURL = new URL(newUrl);
						// This second request gets none of the caller's headers or cookies and no
						// app socket factory. It uses the connection defaults.
						URLConnection secUrlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(newURL.openConnection());
						HttpURLConnection conn = ((HttpURLConnection)secUrlConnection);
						conn.connect();
						Map<String, List<String>> newheaders = conn.getHeaderFields(); // Getting Headers from URL
						// Only the headers are needed, so the connection is closed as soon as they
						// are read.
						conn.disconnect();
						AppLogger.info("-- new headers : " +newheaders.keySet());
						cookiesHeader = newheaders.get("Set-Cookie");// Getting Cookies from URL
						if (cookiesHeader != null) {
							for (String cookieStr : cookiesHeader) {

								sessionCookieManager.getCookieStore().add(null, HttpCookie.parse(cookieStr).get(0));
							}
						}
					}
				}
			}

			// Every status reaches this point, including 401 and 500. The response always carries
			// the shared store, not the caller's, and is also saved into AppConfig.
			response.setStatusCode(statusCode);
			response.setCookieStore(sessionCookieManager.getCookieStore());
			AppConfig.getInstance().setKeepAliveResObj(response);
			return response;
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (httpsURLConnection != null) {
				httpsURLConnection.disconnect();
			}
		}
		return null;
	}

	// Sends the interrupt API request and collects the session cookies and tokens from the response
	public InterruptResponse callInterruptAPICall(String requestUrl, final String requestMethod,
				 final String body, final Map<String, String> headers, CookieStore cookieStore) {
		URL url = null;
		HttpURLConnection httpsURLConnection = null;
		try {
			try {
				url = new URL(requestUrl);
			} catch (MalformedURLException e1) {
				AppLogger.exception(e1.getMessage());
			}catch(Exception e){
				AppLogger.exception(e.getMessage());

			}

		    initializeSSL();
			URLConnection songUrlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			httpsURLConnection = (HttpURLConnection)songUrlConnection;
			httpsURLConnection.setConnectTimeout(45000); // connect timeout of 45 seconds
			httpsURLConnection.setRequestMethod(requestMethod);
			httpsURLConnection.setDoInput(true);
			// Output is turned on only for non-GET methods, so a GET that is given a body fails at
			// getOutputStream and the method returns null.
			if (!("GET".equalsIgnoreCase(requestMethod))){
				httpsURLConnection.setDoOutput(true); // non-GET requests may write a body
			}

			HttpsURLConnection.setFollowRedirects(true);
			httpsURLConnection.setInstanceFollowRedirects(false);
			if (httpsURLConnection instanceof HttpsURLConnection) {
				((HttpsURLConnection) httpsURLConnection).setSSLSocketFactory(AppConfig.getInstance().getSslSocketFactory());
			}
			AppLogger.info(" Triggering url : " +requestUrl);
			if (headers != null && headers.size() > 0) {
				for (Map.Entry<String, String> map : headers.entrySet()) {
					httpsURLConnection.addRequestProperty(map.getKey(), map.getValue());
				}
			}

			List<HttpCookie> cookieList = cookieStore.getCookies();
			if (cookieList != null) {
				for (HttpCookie cookieObj : cookieList) {
					//Setting Dynamic Cookies to existed url
					AppLogger.info("c======" + cookieObj.getName()
							+ "; domain=" + cookieObj.getDomain());
					String cookieStr = cookieObj.getName() + "="
							+ cookieObj.getValue();
					httpsURLConnection.addRequestProperty("Cookie", cookieStr);
				}
			}

			// The body is written raw as UTF-8 text, not form-encoded. The wrappers below send it
			// with a JSON Content-Type header.
			if (body != null) {
				OutputStream out = httpsURLConnection.getOutputStream();
				BufferedWriter writer = new BufferedWriter(
						new OutputStreamWriter(out, "UTF-8"));
				writer.write(body);
				writer.flush();
				writer.close();
				out.close();
			}

			statusCode = httpsURLConnection.getResponseCode();
			AppLogger.info(" Interrupt API statusCode : " +statusCode);

			InterruptResponse response = new InterruptResponse();
			// For a 302, cookies are harvested exactly as in callKeepAlive. The returned response
			// has none of its fields set by this method, not even a cookie store.
			if (statusCode == HttpsURLConnection.HTTP_MOVED_TEMP) {
				Map<String, List<String>> oldheaders = httpsURLConnection.getHeaderFields();
				String newUrl = httpsURLConnection.getHeaderField("Location");
				List<String> cookiesHeader = oldheaders.get("Set-Cookie");
				AppLogger.info("-- old headers : " + (cookiesHeader != null ? cookiesHeader.size() : 0));

				if (cookiesHeader != null) {
					for (String cookieStr : cookiesHeader) {
						sessionCookieManager.getCookieStore().add(null, HttpCookie.parse(cookieStr).get(0));
					}
				} else {
					// get redirect url from "location" header field
					if(newUrl != null) {
						URL newURL = new URL(newUrl);
						URLConnection secUrlconnection  = (URLConnection) FirebasePerfUrlConnection.instrument(newURL.openConnection());
						HttpURLConnection conn = ((HttpURLConnection)secUrlconnection);
						conn.connect();
						Map<String, List<String>> newheaders = conn.getHeaderFields(); // Getting Headers from URL
						AppLogger.info("-- new headers : " +newheaders.keySet());
						cookiesHeader = newheaders.get("Set-Cookie");// Getting Cookies from URL
						if (cookiesHeader != null) {
							for (String cookieStr : cookiesHeader) {

								sessionCookieManager.getCookieStore().add(null, HttpCookie.parse(cookieStr).get(0));
							}
						}
					}
				}
			}else if (statusCode == HttpsURLConnection.HTTP_OK) {
				Map<String, List<String>> responseHeaders = httpsURLConnection.getHeaderFields();
				// An empty header map skips all of this, and the response is returned with nothing
				// set.
				if (!responseHeaders.isEmpty()) {
					List<String> cookiesHeader = null;
					if (responseHeaders.containsKey("Cookie")) {
						cookiesHeader = responseHeaders.get("Cookie");
					} else if (responseHeaders.containsKey("Set-Cookie")) {
						cookiesHeader = responseHeaders.get("Set-Cookie");
					}

					if (cookiesHeader != null) {

						for (String cookieStr : cookiesHeader) {
							sessionCookieManager.getCookieStore().add(null,
									HttpCookie.parse(cookieStr).get(0));
						}
					}
					response.setCookieStore(sessionCookieManager.getCookieStore());
		
					response.setSessionToken(httpsURLConnection.getHeaderField("SessionToken"));
					response.setSsosession(httpsURLConnection.getHeaderField("ssosession"));
					response.setGuid(httpsURLConnection.getHeaderField("guid"));
					// The body is read only here, after the cookies and tokens, and success is
					// marked as status 0.
					responseStream = httpsURLConnection.getInputStream();
					if (responseStream != null) {
						String data = ResponseUtils.convertResponseTOString(responseStream);
						AppLogger.info("Triggering Url is " +requestUrl +" \n Response is " +data);
						response.setStatusCode(0);
						response.setData(data);
					} else {
						AppLogger.info(ResponseUtils.convertResponseTOString(httpsURLConnection.getErrorStream()));
						response.setStatusCode(20);
						response.setData("Error");

					}
				}
			}else if (statusCode == HttpsURLConnection.HTTP_UNAVAILABLE) {
				Map<String, List<String>> responseHeaders = httpsURLConnection.getHeaderFields();
				if (!responseHeaders.isEmpty()) {
					List<String> cookiesHeader = null;
					if (responseHeaders.containsKey("Cookie")) {
						cookiesHeader = responseHeaders.get("Cookie");
					} else if (responseHeaders.containsKey("Set-Cookie")) {
						cookiesHeader = responseHeaders.get("Set-Cookie");
					}

					if (cookiesHeader != null) {

						for (String cookieStr : cookiesHeader) {
							sessionCookieManager.getCookieStore().add(null,
									HttpCookie.parse(cookieStr).get(0));
						}
					}
					response.setCookieStore(sessionCookieManager.getCookieStore());
					
					response.setSessionToken(httpsURLConnection.getHeaderField("SessionToken"));
					response.setSsosession(httpsURLConnection.getHeaderField("ssosession"));
					response.setGuid(httpsURLConnection.getHeaderField("guid"));
					responseStream = httpsURLConnection.getErrorStream();
					response.setStatusCode(statusCode);
					if (responseStream != null) {
						response.setData(ResponseUtils.convertResponseTOString(responseStream));
					}
					AppConfig.getInstance().setHttpStatusCode(statusCode);
					AppConfig.getInstance().setRequestMethod(requestMethod);
					for (Map.Entry<String, List<String>> entry : responseHeaders
							.entrySet()) {
						// The header name is compared without case, and only the first value of
						// the first matching header is kept. Without a match, the correlation id
						// stored in AppConfig is left as it was.
						if ("X-CorrelationID".equalsIgnoreCase(entry.getKey())) {
							AppConfig.getInstance().setCorrelationId(
									entry.getValue().get(0));
							break;
						}
					}
					return response;

				}

			} else {
				// Any other status records the code, the method and the correlation id in
				// AppConfig, then returns null. The caller gets the same null it would get after
				// an exception.
				Map<String, List<String>> responseHeaders = httpsURLConnection.getHeaderFields();
				AppConfig.getInstance().setHttpStatusCode(statusCode);
				AppConfig.getInstance().setRequestMethod(requestMethod);
				if (responseHeaders != null) {
					for (Map.Entry<String, List<String>> entry : responseHeaders
							.entrySet()) {
						if ("X-CorrelationID".equalsIgnoreCase(entry.getKey())) {
							AppConfig.getInstance().setCorrelationId(
									entry.getValue().get(0));
							break;
						}
					}
				}
				return null;
			}

			return response;
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		}
		return null;
	}

	
	/**
	 * Builds a fixed JSON header set with the session token from inteObj and sends it to the URL
	 * stored under hardInterruptUrl in the config params, using inteObj's cookie store. A null
	 * inteObj or a missing config map throws, which is logged and gives null.
	 */
	public InterruptResponse executeInteruptAPICallPUTMethod(InterruptResponse inteObj, InterruptApiCallback interruptApiListener, String requestMethod, String body) {
		try {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("X-sessionToken", "true");
			headers.put("Content-Type", "application/json");
			headers.put("X-appName", "MyMed");
			headers.put("X-apiKey", ApiConstants.API_KEY);
			headers.put("X-osversion", ApiConstants.osVersion);
			headers.put("X-useragentcategory", "A");
			headers.put("X-useragenttype", ApiConstants.deviceModel);
			headers.put("SessionToken", inteObj.getSessionToken());
			setmInterruptAPIInterface(interruptApiListener);
			// Method and body pass through unchanged, and a missing URL entry ends in
			// callInterruptAPICall's catch, which returns null.
			return callInterruptAPICall(AppConfig.getInstance().getConfigListParams().get(ApiConstants.hardInterruptUrl), requestMethod , body , headers, inteObj.getCookieStore());
		} catch (IllegalStateException e) {
			AppLogger.exception(e.getMessage());
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		}
		return null;
	}

	/**
	 * Same headers and flow as the hard interrupt call, but it targets the URL stored under
	 * softInterruptUrl.
	 */
	public InterruptResponse executeSoftInterruptInteruptAPICallPUTMethod(InterruptResponse inteObj, InterruptApiCallback interruptApiListener, String requestMethod, String body) {
		try {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("X-sessionToken", "true");
			headers.put("Content-Type", "application/json");
			headers.put("X-appName", "MyMed");
			headers.put("X-apiKey", ApiConstants.API_KEY);
			headers.put("X-osversion", ApiConstants.osVersion);
			headers.put("X-useragentcategory", "A");
			headers.put("X-useragenttype", ApiConstants.deviceModel);
			headers.put("SessionToken", inteObj.getSessionToken());
			setmInterruptAPIInterface(interruptApiListener);
			return callInterruptAPICall(AppConfig.getInstance().getConfigListParams().get(ApiConstants.softInterruptUrl), requestMethod , body , headers, inteObj.getCookieStore());
		} catch (IllegalStateException e) {
			AppLogger.exception(e.getMessage());
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		}
		return null;
	}

	/**
	 * Unlike the two calls above, no SessionToken header is added, and cookies come from the
	 * InterruptInfo's getClientAndLtpaCookieStore. It targets the hardInterruptUrl entry.
	 */
	public InterruptResponse performInterruptAPICallByPassCareKeepAlive(InterruptInfo
				clientAndLtpaCookiesObject, InterruptApiCallback interruptApiListener, String requestMethod, String body) {
		try {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("X-sessionToken", "true");
			headers.put("Content-Type", "application/json");
			headers.put("X-appName", "MyMed");
			headers.put("X-apiKey", ApiConstants.API_KEY);
			headers.put("X-osversion", ApiConstants.osVersion);
			headers.put("X-useragentcategory", "A");
			headers.put("X-useragenttype", ApiConstants.deviceModel);
			setmInterruptAPIInterface(interruptApiListener);
			return callInterruptAPICall(AppConfig.getInstance().getConfigListParams().get(ApiConstants.hardInterruptUrl), requestMethod , body , headers, clientAndLtpaCookiesObject.getClientAndLtpaCookieStore());
		} catch (IllegalStateException e) {
			AppLogger.exception(e.getMessage());
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		}
		return null;
	}


	/**
	 * Appends the current time in milliseconds to the configured keep-alive value, so each request
	 * uses a different URL. For example, a value ending in "t=" called at 1234 ms gives "t=1234".
	 * The request is always a GET with no extra headers, and although IOException is declared,
	 * every exception is caught and gives null.
	 */
	public KeepAliveResponse executeKeepAliveRequest(CookieStore headeresObj, KeepAliveCallback keepAliveListener) throws IOException {
		try {
			setmKeepAliveInterface(keepAliveListener);
			String url = AppConfig.getInstance().getConfigListParams().get(ApiConstants.KEEP_ALIVE_ACTION) + System.currentTimeMillis();
			return callKeepAlive(url , "GET", null, null, headeresObj);
		} catch (IllegalStateException e) {
			AppLogger.exception(e.getMessage());
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		}
		return null;
	} 




	public void setmKeepAliveInterface(KeepAliveCallback mKeepAliveInterface) {
	
	
	}


	public void setmInterruptAPIInterface(InterruptApiCallback mInterruptAPIInterface) {
	}


}
