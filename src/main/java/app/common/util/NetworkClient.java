/*
 * Sends HTTP and HTTPS requests through HttpURLConnection wrapped by Firebase Performance
 * instrumentation, and shares session cookies with android.webkit.CookieManager in both
 * directions. The execute methods are the entry points. Each rebuilds the socket factory through
 * initializeSSL, calls makeRequest or the email variant, and turns the returned stream into a
 * GenericHttpResponseDataObject holding either a status with the response text or "ERROR".
 * makeRequest returns a stream only for HTTP 200 and reports some failures to analytics through
 * logFailureEvent. Multipart email bodies are written with uploadJSONFeed and writeFilePart, while
 * log files go through MultipartRequest.
 */
package app.common.util;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import analytics.Analytics;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.HttpsURLConnection;

import app.appointment.state.AppState;
import sso.session.AppConfig;
import sso.session.util.AndroidCaSocketFactory;
import app.common.AppLogger;
import sso.session.util.ResponseUtils;

import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.json.BaseJsonRespRoot;

/**
 * The constructor and the instance field are both public, so instances other than the one from
 * getInstance can exist; the synchronized methods lock on whichever instance they are called on.
 */
public class NetworkClient {
	
	/**
	 * Created lazily by getInstance; because it is public and non-final, code elsewhere can also
	 * reassign it.
	 */
	public static NetworkClient instance;

	/**
	 * A java.net cookie manager shared by all instances. The request methods here read and write
	 * cookies through android.webkit.CookieManager instead, so the two stores hold separate
	 * cookies.
	 */
	public static final CookieManager cookieManager = new CookieManager();
			
	/**
	 * Passed to MultipartRequest for log uploads; the constructor sets it to "UTF-8".
	 */
	public String charset;
	
	/**
	 * Filled by createSocketFactory and cleared by releaseSocketFactoryResources; it stays null if
	 * building the factory throws.
	 */
	public AndroidCaSocketFactory socketFactory;

	/**
	 * Static initializers run in textual order, so cookieManager above is already constructed when
	 * this reads its store.
	 */
	public static final CookieStore cookieStore = cookieManager.getCookieStore();

	/**
	 * Holds the last parsed reply from executeVVuploadLogsRequest. It is reset to null just before
	 * each parse, so a null reply leaves it null rather than holding the previous result.
	 */
	public BaseJsonRespRoot jsonResponse;
	
	public NetworkClient() {
		charset = "UTF-8";
	}
	
	/**
	 * The null check and the assignment both run under the class lock, so concurrent first calls
	 * create only one instance.
	 */
	public static NetworkClient getInstance() {
		synchronized (NetworkClient.class) {
			if (instance == null) {
				instance = new NetworkClient();
			}
		}
		return instance;
	}

	/**
	 * Joins entries as key=value separated by "&" in map iteration order, with keys and values
	 * form-encoded in UTF-8 (a null value is sent as "null"). {a=1, b=x&y} gives "a=1&b=x%26y", an
	 * empty map gives "", and a null map throws NullPointerException.
	 */
	public final String buildQueryString(Map<String, String> params) throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (first) {
				first = false;
			} else {
				result.append("&");
			}
			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		// Logs the whole encoded body, including every form value.
		Logger.info("Params : "+result.toString());
		return result.toString();
	}

	/* This method is used for Email with Attachments */
	public synchronized GenericHttpResponseDataObject executeEmailwithAttachmentsReq(String url,
			String httpMethod,Map<String,String> paramsPram,Map<String, String> headersMap,ArrayList<String> attachment){
		// Every outcome of makeRequestForEmailWithAttachments is folded into the result. A stream
		// (HTTP 200) gives status true with the response text. A null stream, from a non-200
		// reply, a PUT with no postParams or any other method, gives status false with "ERROR",
		// and so does any exception.
		GenericHttpResponseDataObject retObj = new GenericHttpResponseDataObject();
		InputStream responseStream;
		String responseStr;
		initializeSSL();
		try {
			responseStream = makeRequestForEmailWithAttachments(url, httpMethod, paramsPram, headersMap,attachment);
			if (responseStream != null) {
				responseStr = ResponseUtils.convertResponseTOString(responseStream);
				Logger.info("Response : "+responseStr);
				retObj.setStatus(true);
				retObj.setData(responseStr);
			} else {
				responseStr = ResponseUtils.convertResponseTOString(responseStream);
				// Unlike the other execute methods, a null stream clears the precondition message
				// in AppState instead of storing the converted text.
				AppState.getInstance().setEydPreConditionMessage(null);
				retObj.setStatus(false);
				retObj.setData("ERROR");
			}
		} catch (UnsupportedEncodingException e) {
			retObj.setStatus(false);
			retObj.setData("ERROR");
		} catch (MalformedURLException e) {
			retObj.setStatus(false);
			retObj.setData("ERROR");

		} catch (IOException e) {
			retObj.setStatus(false);
			retObj.setData("ERROR");
		}  catch(Exception e) {
			Logger.exception(e.getMessage());
			retObj.setStatus(false);
			retObj.setData("ERROR");
		}
		return retObj;
	}

	/**
	 * Sends a form request through makeRequest(context, ...) and wraps the result. HTTP 200 gives
	 * status true and the response text. A non-200 reply, a null URL or any exception gives status
	 * false with "ERROR". For example, a 401 reply makes makeRequest return null, so the caller
	 * sees false and "ERROR".
	 */
	public synchronized GenericHttpResponseDataObject executeHttpUrlRequest(Context context,String url,
			String httpMethod,Map<String,String> paramsPram,Map<String, String> headersMap){
		GenericHttpResponseDataObject retObj = new GenericHttpResponseDataObject();
		InputStream responseStream = null;
		String responseStr;
		initializeSSL();
			// makeRequest catches most failures itself and returns a null stream; only URL parsing
			// and opening the connection throw through to the catches below.
			try {
				responseStream = makeRequest(context, url, httpMethod, paramsPram, headersMap);
				if (responseStream != null) {
					responseStr = ResponseUtils.convertResponseTOString(responseStream);
					Logger.info("Response : "+responseStr);
					retObj.setStatus(true);
					retObj.setData(responseStr);
				} else {
					responseStr = ResponseUtils.convertResponseTOString(responseStream);
					// On a null stream, the converted text is stored as the precondition message
					// in AppState.
					AppState.getInstance().setEydPreConditionMessage(responseStr);
					retObj.setStatus(false);
					retObj.setData("ERROR");
				}
			} catch (UnsupportedEncodingException e) {
				retObj.setStatus(false);
				retObj.setData("ERROR");
				Logger.exception(e.getMessage());
			} catch (MalformedURLException e) {
				retObj.setStatus(false);
				retObj.setData("ERROR");
				Logger.exception(e.getMessage());
			} catch (IOException e) {
				retObj.setStatus(false);
				retObj.setData("ERROR");
				Logger.exception(e.getMessage());
			}  catch(Exception e) {
				Logger.exception(e.getMessage());
				retObj.setStatus(false);
				retObj.setData("ERROR");
		}
		return retObj;
	}

	/**
	 * Returns the raw 200 response stream, or null on any other status or failure; the caller owns
	 * the stream and must close it. Because it passes a null context, logFailureEvent never runs
	 * for these requests.
	 */
	public synchronized InputStream executeHttpUrlRequestForImage(String url,
			String httpMethod,Map<String,String> paramsPram,Map<String, String> headersMap){
		InputStream responseStream = null;
		initializeSSL();
		try {
			responseStream = makeRequest(null,url, httpMethod, paramsPram, headersMap);
		}  catch(Exception e) {
			Logger.info(e.getMessage());
		}
		return responseStream;
	}
	
	
	/**
	 * Handled the same way as executeHttpUrlRequest, but through the makeRequest overload that
	 * takes the context last. It still chooses HTTPS or HTTP from the URL scheme, and sets the
	 * same socket factory on HTTPS.
	 */
	public synchronized GenericHttpResponseDataObject executeNonSecureUrlRequest(String url,
			String httpMethod,Map<String,String> paramsPram,Map<String, String> headersMap,Context context){
		GenericHttpResponseDataObject retObj = new GenericHttpResponseDataObject();
		InputStream responseStream = null;
		String responseStr;
		initializeSSL();
			try {
				responseStream = makeRequest(url, httpMethod, paramsPram, headersMap, context);
				if (responseStream != null) {
					responseStr = ResponseUtils.convertResponseTOString(responseStream);
					Logger.info("Response : "+responseStr);
					retObj.setStatus(true);
					retObj.setData(responseStr);
				} else {
					responseStr = ResponseUtils.convertResponseTOString(responseStream);
					AppState.getInstance().setEydPreConditionMessage(responseStr);
					retObj.setStatus(false);
					retObj.setData("ERROR");
				}
			} catch (UnsupportedEncodingException e) {
				retObj.setStatus(false);
				retObj.setData("ERROR");
				Logger.exception(e.getMessage());
			} catch (MalformedURLException e) {
				retObj.setStatus(false);
				retObj.setData("ERROR");
				Logger.exception(e.getMessage());
			} catch (IOException e) {
				retObj.setStatus(false);
				retObj.setData("ERROR");
				Logger.exception(e.getMessage());
			}  catch(Exception e) {
				Logger.exception(e.getMessage());
				retObj.setStatus(false);
				retObj.setData("ERROR");
		}
		return retObj;
	}

	/**
	 * executeVVuploadLogsRequest
	 * Uploads a video visit log file and deletes it from the local storage once the upload succeeds.
	 */
	public synchronized void executeVVuploadLogsRequest(String url, String httpMethod, Map<String, String> paramsPram,
			Map<String, String> headersMap, Context context, File file, String sessionId){
		
		// A null file returns before any setup, so nothing is sent and jsonResponse keeps its
		// previous value.
		if(file==null) {
			return;
		}
		
		initializeSSL();
		JsonParser jsonParser = JsonParser.getInstance();
		MultipartRequest multipart;
		try {
			multipart = new MultipartRequest(url, charset, sessionId);
			if(headersMap!=null && headersMap.size()>0) {
				Iterator<Entry<String, String>> entries = headersMap.entrySet().iterator();
				while (entries.hasNext()) {
					Map.Entry<String, String> thisEntry = (Map.Entry<String, String>) entries.next();					
					Logger.info(" And Headers : "+thisEntry.getKey()+" value: "+thisEntry.getValue());
					multipart.addHeaderField(thisEntry.getKey(), thisEntry.getValue());
				}			
			}
			multipart.addFilePart(file.getName(), file);
			// A null paramsPram throws NullPointerException here; the final catch logs it, finish
			// is never reached and the file is kept.
			for (Map.Entry<String, String> entry : paramsPram.entrySet()) {
				multipart.addFormField(entry.getKey(), entry.getValue());   
			}

			// Only the first element of the returned list is read. An empty list throws
			// IndexOutOfBoundsException, which is caught below, and the file stays in place.
			List<String> response= multipart.finish();
			Logger.info("Video Visit uploading Log File is  : "+file+" And the Response for this File upload is : "+response.get(0));
			
			jsonResponse = null;
			if(response.get(0)!=null) {
				jsonResponse =  (BaseJsonRespRoot) jsonParser.parseJson(response.get(0), BaseJsonRespRoot.class);
			}
			
			//delete the log files, only if success statuscode received.
			if(jsonResponse!=null && jsonResponse.getResponse()!=null && jsonResponse.getResponse().getStatusCode()==0) {
				// A status code of 0 in the parsed response is the only case that deletes the
				// file. Any other code, a missing response object or a null reply keeps it.
				Logger.info("Found Success Response and file got uploaded successfully");
				if(file.exists()) {
					file.delete(); 
				}
			}
			
		} catch (UnsupportedEncodingException e) {
			Logger.exception(e.getMessage());
		} catch (MalformedURLException e) {
			Logger.exception(e.getMessage());
		} catch (IOException e) {
			Logger.exception(e.getMessage());
		} catch(Exception e) {
			Logger.exception(e.getMessage());
		}
	}

	/**
	 * Returns the factory last built by createSocketFactory, or null if building failed or the
	 * factory was released.
	 */
	public AndroidCaSocketFactory getSocketFactory() {
		return socketFactory;
	}

	/**
	 * Every execute method calls this before its request, so each call loads the Android CA store
	 * again and replaces the socket factory field.
	 */
	public void initializeSSL() {
		createSocketFactory();		
	}
	
	/**
	 * Opens the connection, attaches stored cookies and caller headers, and writes postParams as a
	 * form body. It then saves any Set-Cookie values and returns the input stream only for HTTP
	 * 200. A null urlStr returns null. A malformed URL, or a failure while opening the connection,
	 * throws. Every later failure is logged and returns null. Any non-200 code, even 201 or 204,
	 * also returns null, and is passed to logFailureEvent when context is non-null.
	 */
	public InputStream makeRequest(Context context,String urlStr, String method,
			Map<String, String> postParams, Map<String, String> addParams) throws IOException {
		InputStream responseStream = null;
		android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
		if(urlStr==null) {
			return null;
		}
		URL url = null;
		url = new URL(urlStr);
		// Only an https URL takes this branch, which sets AppConfig's SSL socket factory; every
		// other URL goes to the else branch without it.
		if (android.webkit.URLUtil.isHttpsUrl(urlStr)) {
			/*START : Firebase Performance monitoring implementation*/
			Object connection = FirebasePerfUrlConnection.instrument(url.openConnection());
			/*END : Firebase Performance monitoring implementation*/
			HttpsURLConnection urlConnection = null;
			try {
				urlConnection = (HttpsURLConnection) connection;
				
				Logger.info("Triggering url : "+urlStr);
				String cookieValue = cookieManager.getCookie(urlConnection.getURL().toString());
				
				String cookieDomain = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
				// The Cookie header is sent only when the webkit store has a cookie for this URL
				// and the app profile has a keepAliveCookieDomain entry. The domain text that is
				// appended comes from AppConfig's config list, not from the profile lookup just
				// checked.
				if(cookieValue!=null && cookieDomain!=null) {
					urlConnection.setRequestProperty("Cookie",cookieValue+ "; domain="+ AppConfig.getInstance().getConfigListParams().get("keepAliveCookieDomain"));
					AppLogger.info("-- cookie : <redacted>; domain="+ AppConfig.getInstance().getConfigListParams().get("keepAliveCookieDomain"));
				}
				// 45000 ms gives 45 seconds to connect and 45 seconds to wait on each read.
				urlConnection.setConnectTimeout(45000);
				urlConnection.setReadTimeout(45000);
				urlConnection.setDoInput(true);	
				// Let's not set output for GET requests!
				if (!"GET".equalsIgnoreCase(method)) {
					// For GET, doOutput stays false. If postParams is non-null, getOutputStream
					// below then throws ProtocolException; the inner catch logs it and the request
					// goes out without a body.
					urlConnection.setDoOutput(true);
				}				
				urlConnection.setRequestMethod(method);
				urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
				urlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=UTF-8");
				urlConnection.setSSLSocketFactory(AppConfig.getInstance().getSslSocketFactory());
				
					// addRequestProperty appends rather than replaces. A caller header whose name
					// was already set above, such as Content-Type, is sent alongside the default
					// value.
					if(addParams!=null && addParams.size()>0) {
						Iterator<Entry<String, String>> entries = addParams.entrySet().iterator();
						while (entries.hasNext()) {
							Map.Entry<String, String> thisEntry = (Map.Entry<String, String>) entries.next();							
							Logger.info(" And Headers : "+thisEntry.getKey()+" value: "+thisEntry.getValue());
							urlConnection.addRequestProperty(thisEntry.getKey(), thisEntry.getValue());

						}			
					}
					// A failure while writing the body is only logged, and the code still goes on
					// to read the response code.
					if (postParams != null) {
						try {
							OutputStream os = urlConnection.getOutputStream();
							BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
							writer.write(buildQueryString(postParams));
							writer.flush();
							writer.close();
							os.close();
						} catch(Exception e) {
							Logger.info(e.getMessage());

						}
					}
				
				// getResponseCode sends the request if it has not been sent yet, and blocks for up
				// to the read timeout.
				int response = urlConnection.getResponseCode();

				Map<String, List<String>> map = urlConnection.getHeaderFields();
				// Cookies from this reply are saved under the connection's URL, so later calls
				// pick them up when building the Cookie header above.
				List<String> setCookieValues = map.get("Set-Cookie");
				if(setCookieValues != null) {
				    for (String setCookieValue : setCookieValues) {
				    	cookieManager.setCookie(urlConnection.getURL().toString(), setCookieValue);
				    }
				}
				if (response != HttpURLConnection.HTTP_OK) {
					if(context!=null) {
						logFailureEvent(context, urlStr, response, urlConnection.getResponseMessage(), urlConnection.getHeaderFields());
					}
					} else {
					responseStream = urlConnection.getInputStream();
				}

			} catch(Exception e) {
				// Any failure after the connection opens, such as a timeout, is logged and leaves
				// responseStream null.
				Logger.exception(e.getMessage());
			}
		} else {
			/*START : Firebase Performance monitoring implementation*/
			Object connection = FirebasePerfUrlConnection.instrument(url.openConnection());
			/*END : Firebase Performance monitoring implementation*/
			HttpURLConnection urlConnection = null;
			// Plain HTTP path: the same steps as the HTTPS branch, except that no SSL socket
			// factory is set.
			try {
				urlConnection = (HttpURLConnection) connection;
				Logger.info("Triggering url : "+urlStr);
				String cookieValue = cookieManager.getCookie(urlConnection.getURL().toString());
				
				String cookieDomain = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
				if(cookieValue!=null && cookieDomain!=null) {
					urlConnection.setRequestProperty("Cookie",cookieValue+ "; domain="+ AppConfig.getInstance().getConfigListParams().get("keepAliveCookieDomain"));
					AppLogger.info("-- cookie : <redacted>; domain="+ AppConfig.getInstance().getConfigListParams().get("keepAliveCookieDomain"));
				}
				urlConnection.setConnectTimeout(45000);
				urlConnection.setReadTimeout(45000);
				urlConnection.setDoInput(true);		
				// Let's not set output for GET requests!
				if (!"GET".equalsIgnoreCase(method)) {
					urlConnection.setDoOutput(true);
				}
				urlConnection.setRequestMethod(method);
				urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
				urlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=UTF-8");
				
				if(addParams!=null && addParams.size()>0) {
					Iterator<Entry<String, String>> entries = addParams.entrySet().iterator();
					while (entries.hasNext()) {
						Map.Entry<String, String> thisEntry = (Map.Entry<String, String>) entries.next();
						Logger.info(" And Headers : "+thisEntry.getKey()+" value: "+thisEntry.getValue());
						urlConnection.addRequestProperty(thisEntry.getKey(), thisEntry.getValue());

					}			
				}
				if (postParams != null) {
					try {
						OutputStream os = urlConnection.getOutputStream();
						BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
						writer.write(buildQueryString(postParams));
						writer.flush();
						writer.close();
						os.close();
					} catch(Exception e) {
						Logger.info(e.getMessage());
					}
				}
				int response = urlConnection.getResponseCode();
				Map<String, List<String>> map = urlConnection.getHeaderFields();
				List<String> setCookieValues = map.get("Set-Cookie");
				if(setCookieValues != null) {
				    for (String setCookieValue : setCookieValues) {
				    	cookieManager.setCookie(urlConnection.getURL().toString(), setCookieValue);
				    }
				}
				if (response == HttpURLConnection.HTTP_OK) {
					responseStream = urlConnection.getInputStream();
				} else {
					if(context!=null) {
						logFailureEvent(context, urlStr, response, urlConnection.getResponseMessage(), urlConnection.getHeaderFields());
					}
				}
			} catch(Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return responseStream;		
	}
	
	/* method for Email with Attachments */
	public synchronized InputStream makeRequestForEmailWithAttachments(String urlStr, String method,
			Map<String, String> postParams, Map<String, String> addParams, ArrayList<String> attachment) throws IOException {

		// PUT sends a JSON body: as multipart when attachment paths are given, otherwise as plain
		// JSON. POST sends a form body. Any other method, or a PUT whose postParams is null or
		// empty, returns null. Unlike makeRequest, exceptions propagate to the caller. The stream
		// is returned only for HTTP 200.
		InputStream responseStream = null;
		HttpURLConnection urlConnection = null;
		android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
		URL url = null;
		// A null urlStr throws MalformedURLException here. An https URL gets the app's socket
		// factory below; a plain http one (as makeRequest allows) is sent as it is.
		url = new URL(urlStr);
		/*START : Firebase Performance monitoring implementation*/
		urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
		/*END : Firebase Performance monitoring implementation*/
		String cookieValue = cookieManager.getCookie(urlConnection.getURL().toString());
		
		String cookieDomain = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
		if(cookieValue!=null && cookieDomain!=null) {
			AppLogger.info("-- cookie : <redacted>; domain="+ AppConfig.getInstance().getConfigListParams().get("keepAliveCookieDomain"));
			urlConnection.setRequestProperty("Cookie",cookieValue+ "; domain="+ AppConfig.getInstance().getConfigListParams().get("keepAliveCookieDomain"));
		}
		urlConnection.setConnectTimeout(45000);
		urlConnection.setReadTimeout(45000);
		// Output is enabled for every method here, because both branches below write a body.
		urlConnection.setDoOutput(true);
		urlConnection.setDoInput(true);
		
		urlConnection.setRequestMethod(method);
		if (urlConnection instanceof HttpsURLConnection) {
			((HttpsURLConnection) urlConnection).setSSLSocketFactory(AppConfig.getInstance().getSslSocketFactory());
		}

		// A chunk size of 1024 bytes lets the body stream without a Content-Length. It must be set
		// before connect, which happens later in both branches.
		urlConnection.setChunkedStreamingMode(1024);

		if(addParams!=null && addParams.size()>0) {
			Iterator<Entry<String, String>> entries = addParams.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<String, String> thisEntry = (Map.Entry<String, String>) entries.next();				
				Logger.info(" And Headers : "+thisEntry.getKey()+" value: "+thisEntry.getValue());
				// Header values are URL-encoded here, unlike in makeRequest, so "a b" is sent as
				// "a+b" and "x/y" as "x%2Fy". A null value makes URLEncoder throw
				// NullPointerException.
				urlConnection.addRequestProperty(thisEntry.getKey(), URLEncoder.encode(thisEntry.getValue(),"utf-8"));
			}			
		}
		
		if("PUT".equalsIgnoreCase(method)) {
				String kcId = null;
				JSONObject emailMessage = null;
				// A null attachment list throws NullPointerException at this check.
				if(!attachment.isEmpty()) {
					// The boundary in this header and the boundary lines written below use the
					// same literal. connect comes after the headers because request properties
					// cannot be changed once the connection is made.
					urlConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=TiJ_0YT5h0i9htXbkqcvyKNNuKHIHuuCUJY");
					urlConnection.connect();
				}
				
			if(postParams!=null && postParams.size()>0) {
				// Each entry overwrites kcId and emailMessage, so only the last entry's key is
				// sent. A value that is not valid JSON leaves emailMessage as an earlier entry set
				// it, or null. For example, k1 with {"a":1} and then k2 with "oops" gives kcId
				// "k2" and emailMessage {"a":1}.
				for (Map.Entry<String, String> entry : postParams.entrySet()) {
					String emailMsgBody = entry.getValue();
					kcId = entry.getKey();
					if(emailMsgBody!=null) {
						try {
							emailMessage = new JSONObject(emailMsgBody);
						} catch (JSONException e) {
							Logger.info("Problem in converting string to json");
						}
					}
				}
				
				// wrap the message body under its key
				JSONObject bodyObj = new JSONObject();
					try {
						// The body holds one member named kcId. For example, key "message" with
						// value {"subjectLine":"Hi"} gives {"message":{"subjectLine":"Hi"}}.
						bodyObj.put(kcId, emailMessage);
					} catch (JSONException e) {
						Logger.info("Problem in creating the json format");
					}	
				if(!attachment.isEmpty()){
					// Multipart layout: a boundary line, the JSON part from uploadJSONFeed, then a
					// boundary line and a part for each existing file, and finally the boundary
					// followed by "--" to close the body.
					DataOutputStream dos = new DataOutputStream(urlConnection.getOutputStream());
					dos.writeBytes("--TiJ_0YT5h0i9htXbkqcvyKNNuKHIHuuCUJY\r\n");
					uploadJSONFeed(urlConnection, dos, "\r\n", bodyObj);
					
						for(int i =0;i<attachment.size();i++) {
							// Part names follow list position, not the number of files sent. If
							// the second of three files is missing, the parts are attachment1 and
							// attachment3.
							String pm = "attachment"+(i+1);
							File fileToUpload = new File(attachment.get(i));
							if(fileToUpload.exists()) {
								dos.writeBytes("--TiJ_0YT5h0i9htXbkqcvyKNNuKHIHuuCUJY\r\n");
								writeFilePart(urlConnection, dos, pm, attachment.get(i), "\r\n");
							} else {
								Logger.info("Attachment not found");
							}
						}
                     
					dos.writeBytes("--TiJ_0YT5h0i9htXbkqcvyKNNuKHIHuuCUJY--\r\n");
					dos.flush();
					dos.close();
				} else {
					// Without attachments, the body is the JSON text in UTF-8 with a JSON content
					// type.
					urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
					urlConnection.connect();
					OutputStream os =  urlConnection.getOutputStream();
					os.write(bodyObj.toString().getBytes("UTF-8"));
					os.close();
				}
				// Reading the code sends the body and waits for the reply. Set-Cookie values are
				// then saved into the webkit store, as in makeRequest.
				int response = urlConnection.getResponseCode();
				Map<String, List<String>> map = urlConnection.getHeaderFields();
				List<String> setCookieValues = map.get("Set-Cookie");
				if(setCookieValues != null) {
				    for (String setCookieValue : setCookieValues) {
				    	cookieManager.setCookie(urlConnection.getURL().toString(), setCookieValue);
				    }
				}
				if (response == HttpURLConnection.HTTP_OK) {
					responseStream = urlConnection.getInputStream();}
				/* get the correlation id from the response headers */ 
				try {
					// The X-CorrelationID header, matched without regard to case, is stored in
					// AppState for every status, including 200. It is stored together with the
					// subject line, status code, attachment flag and response message. If bodyObj
					// has no "message" object holding "subjectLine", getJSONObject throws, the
					// catch logs it and nothing is stored.
					Map<String, List<String>> headerRsp = urlConnection.getHeaderFields();
					if(headerRsp!=null){
						Iterator<Entry<String, List<String>>> iterator = headerRsp.entrySet().iterator();
						while (iterator.hasNext()) {
							Entry<String, List<String>> header = iterator.next();
						    if("X-CorrelationID".equalsIgnoreCase(header.getKey())){
						    	HashMap<String, String> headerRspMap = new HashMap<>();
						    	headerRspMap.put("correlationId", header.getValue().get(0));
						    	headerRspMap.put("messageType", bodyObj.getJSONObject("message").getString("subjectLine"));
						    	headerRspMap.put("statusCode", String.valueOf(response));
                                  if(attachment.isEmpty()) {
                                      headerRspMap.put("attachments",String.valueOf(false));
                                  } else{
                                      headerRspMap.put("attachments",String.valueOf(true));
                                  }
						    	headerRspMap.put("responseMsg", urlConnection.getResponseMessage());
						    	AppState.getInstance().setCorrelationIdForEYDComposeFailure(headerRspMap);
						    	break;
						  }
						}
					}
				} catch(Exception e) {
					Logger.info(e.getMessage());
				}
				return responseStream;
		}
		}else if("POST".equalsIgnoreCase(method)) {
			// A null postParams throws NullPointerException to the caller. This path saves no
			// cookies and logs no failure event.
			String query = buildQueryString(postParams);
			PrintWriter writer = new PrintWriter(urlConnection.getOutputStream());
			writer.print(query);
			writer.close();
			int response = urlConnection.getResponseCode();
			if (response == HttpURLConnection.HTTP_OK) {
				responseStream = urlConnection.getInputStream();
			}
			return responseStream;
		}
		return null;
	}
	/**
	 * Only drops the field's reference; the next initializeSSL builds a new factory.
	 */
	public void releaseSocketFactoryResources()
	{
		if(socketFactory!=null) {
			socketFactory = null;
		}
	}

	/*code used to upload JSONFeed on the request*/
	public void uploadJSONFeed(HttpURLConnection conn, DataOutputStream request, String crlf, JSONObject jsonObject) { 
		// Writes one multipart part named "body": two header lines, a blank line, the JSON in
		// UTF-8, then a CRLF. The caller writes the boundary line before it. An IOException is
		// logged and not rethrown, so the caller goes on writing.
		String jsonStr = jsonObject.toString();
		try {
		    // Send JSON as part of Multipart.
		    request.writeBytes("Content-Disposition: form-data; name=\"body\"" + crlf);
		    request.writeBytes("Content-Type: application/json; charset=UTF-8" + crlf);
		    request.writeBytes(crlf);
		    request.write(jsonStr.getBytes("UTF-8"));
		    request.writeBytes(crlf);
		} catch(IOException ioe) {
			Logger.exception(ioe.getMessage());;
		}
	}

	/* Builds a fresh socket factory backed by the Android CA store */
	public final SocketFactory createSocketFactory() {
		// Clearing the field first means a failure below leaves it null rather than holding the
		// previous factory. The keystore is loaded with null arguments from the device's trusted
		// CA certificates. The strict verifier checks the server's host name against its
		// certificate.
		socketFactory = null;
		try {
			KeyStore tKeyStore = KeyStore.getInstance("AndroidCAStore");
			tKeyStore.load(null, null);
			socketFactory = new AndroidCaSocketFactory(tKeyStore);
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
	 * Writes one multipart file part: a Content-Disposition header with paramName and the file
	 * name after the last "/", a fixed image/jpeg type, a blank line, the file bytes, then a CRLF.
	 * For example, "/data/files/a.jpg" gives the name "a.jpg", and a path with no "/" gives
	 * lastIndexOf -1 and so keeps the whole path. IOExceptions reach the caller, but the file is
	 * still closed in finally.
	 */
	public void writeFilePart(HttpURLConnection conn, DataOutputStream request, String paramName,
			String filePath, String crlf) throws IOException {
		FileInputStream inputStream = null;
				try {
					inputStream = new FileInputStream(filePath);
					int pLoc = filePath.lastIndexOf("/");
					request.writeBytes("Content-Disposition: form-data; name=\"" + paramName + "\";filename=\"" + filePath.substring(pLoc+1)+ "\"" + crlf);
					request.writeBytes("Content-Type: image/jpeg; charset=UTF-8" + crlf);
					request.writeBytes(crlf);
					// Write the binary here.
					int fileSize = inputStream.available();
					// Each pass reads at most what available() reports, capped at 1048576 bytes (1
					// MiB). The loop ends when a read returns 0 or -1; a read asked for 0 bytes
					// returns 0, so it also stops once available() reports 0. A 2.5 MiB file takes
					// passes of 1, 1 and 0.5 MiB if available() reports the full remainder each
					// time.
					if (fileSize > 1048576) {
						fileSize = 1048576;
					}
					byte buffer[] = new byte[fileSize];
					int read = inputStream.read(buffer, 0, fileSize);
					while (read > 0) {
						request.write(buffer, 0, fileSize); // Uploads the image
						// If there are more bytes to read, go around again. 
						// Maximum of 1 MB per pass.
						fileSize = inputStream.available();
						if (fileSize > 1048576) {
							fileSize = 1048576;
						}
						read = inputStream.read(buffer, 0, fileSize);
					}
					request.writeBytes(crlf);
				} finally {
					// Whatever happens, make sure we close the file.
					if (inputStream != null) {
						inputStream.close();
					}
				}
	}
	
	/**
	 * Reports only when headers, context, message and the resolved endpoint name are all non-null.
	 * Endpoint names other than the four below produce no event. The first X-CorrelationID value
	 * is passed only to the secretquestions event. The status-line entry in the header map has a
	 * null key, which equalsIgnoreCase treats as no match.
	 */
	public final void logFailureEvent(Context context, String urlStr, int responseCode, String respMsg, Map<String, List<String>> headerFields) {
	    if(headerFields != null && context != null && respMsg != null && AppUtils.getEndPointApiUrl(urlStr) != null){
		         String value = null;
		         Iterator<Entry<String, List<String>>> iterator = headerFields.entrySet().iterator();
		         while (iterator.hasNext()) {
		             Entry<String, List<String>> header = iterator.next();
		             if("X-CorrelationID".equalsIgnoreCase(header.getKey())){
		                 value = header.getValue().get(0);
		                 break;
		             }
		         }
		         // Endpoint names are compared without regard to case, so "SecretQuestions" also
		         // takes this branch.
		         if("secretquestions".equalsIgnoreCase(AppUtils.getEndPointApiUrl(urlStr))) {
		             AppUtils.logFailureFirebaseEvent(value, responseCode, context, "SSO_INTRP_Secret_Questions_List_Faliure", "SSO -Interrupts Secret Question List", respMsg);
		         }else if("auditLeaveVideoVisit".equalsIgnoreCase(AppUtils.getEndPointApiUrl(urlStr))) {
					Analytics.getInstance().logEvent(context, "AuditLeave_VideoVisit_Failure","Failure","respcode:"+responseCode+" error : "+respMsg);
		         }else if("auditJoinVideoVisit".equalsIgnoreCase(AppUtils.getEndPointApiUrl(urlStr))) {
					Analytics.getInstance().logEvent(context, "AuditJoin_VideoVisit_Failure","Failure","respcode:"+responseCode+" error : "+respMsg);
		         }else if("videovisitapptdetails".equalsIgnoreCase(AppUtils.getEndPointApiUrl(urlStr))) {
					Analytics.getInstance().logEvent(context, "Appt_videovisit_apptdetails_Failure","Failure","respcode:"+responseCode+" error : "+respMsg);
		         }
	     }
	}

	/**
	 * Takes the same steps and gives the same results as makeRequest(Context, ...) above, with
	 * context moved to the last parameter; executeNonSecureUrlRequest calls this overload.
	 */
	public InputStream makeRequest(String urlStr, String method,
			Map<String, String> postParams, Map<String, String> addParams, Context context) throws IOException {
		InputStream responseStream = null;
		android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
		if(urlStr==null) {
			return null;
		}
		URL url = null;
		url = new URL(urlStr);
		if (android.webkit.URLUtil.isHttpsUrl(urlStr)) {
			/*START : Firebase Performance monitoring implementation*/
			Object connection = FirebasePerfUrlConnection.instrument(url.openConnection());
			/*END : Firebase Performance monitoring implementation*/
			HttpsURLConnection urlConnection = null;
			try {
				urlConnection = (HttpsURLConnection) connection;
				Logger.info("Triggering url : "+urlStr);

				String cookieValue = cookieManager.getCookie(urlConnection.getURL().toString());
				
				String cookieDomain = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
				if(cookieValue!=null && cookieDomain!=null) {
					urlConnection.setRequestProperty("Cookie",cookieValue+ "; domain="+ AppConfig.getInstance().getConfigListParams().get("keepAliveCookieDomain"));
					AppLogger.info("-- cookie : <redacted>; domain="+ AppConfig.getInstance().getConfigListParams().get("keepAliveCookieDomain"));
				}
				urlConnection.setConnectTimeout(45000);
				urlConnection.setReadTimeout(45000);
				urlConnection.setDoInput(true);		
				// Let's not set output for GET requests!
				if (!"GET".equalsIgnoreCase(method)) {
					urlConnection.setDoOutput(true);
				}
				urlConnection.setRequestMethod(method);
				urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
				urlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=UTF-8");
				urlConnection.setSSLSocketFactory(AppConfig.getInstance().getSslSocketFactory());
					if(addParams!=null && addParams.size()>0) {
						Iterator<Entry<String, String>> entries = addParams.entrySet().iterator();
						while (entries.hasNext()) {
							Map.Entry<String, String> thisEntry = (Map.Entry<String, String>) entries.next();
							Logger.info(" And Headers : "+thisEntry.getKey()+" value: "+thisEntry.getValue());
							urlConnection.addRequestProperty(thisEntry.getKey(), thisEntry.getValue());

						}			
					}
					if (postParams != null) {
						try {
							OutputStream os = urlConnection.getOutputStream();
							BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
							writer.write(buildQueryString(postParams));
							writer.flush();
							writer.close();
							os.close();
						} catch(Exception e) {
							Logger.info(e.getMessage());
						}
					}
				int response = urlConnection.getResponseCode();
				Map<String, List<String>> map = urlConnection.getHeaderFields();
				List<String> setCookieValues = map.get("Set-Cookie");
				if(setCookieValues != null) {
				    for (String setCookieValue : setCookieValues) {
				    	cookieManager.setCookie(urlConnection.getURL().toString(), setCookieValue);
				    }
				}
				// Here too, only 200 yields a stream. Other codes return null and are reported
				// only when context is non-null.
				if (response != HttpURLConnection.HTTP_OK) {
					if(context!=null) {
						logFailureEvent(context, urlStr, response, urlConnection.getResponseMessage(), urlConnection.getHeaderFields());
					}
					} 
					else {
					responseStream = urlConnection.getInputStream();
				}
			} catch(Exception e) {
				Logger.exception(e.getMessage());
			}
		} else {
			/*START : Firebase Performance monitoring implementation*/
			Object connection = FirebasePerfUrlConnection.instrument(url.openConnection());
			/*END : Firebase Performance monitoring implementation*/
			HttpURLConnection urlConnection = null;
			// Plain HTTP path: identical to the HTTPS branch above, except that no SSL socket
			// factory is set.
			try {
				urlConnection = (HttpURLConnection) connection;
				
				Logger.info("Triggering url : "+urlStr);
				String cookieValue = cookieManager.getCookie(urlConnection.getURL().toString());
				
				String cookieDomain = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
				if(cookieValue!=null && cookieDomain!=null) {
					urlConnection.setRequestProperty("Cookie",cookieValue+ "; domain="+ AppConfig.getInstance().getConfigListParams().get("keepAliveCookieDomain"));
					AppLogger.info("-- cookie : <redacted>; domain="+ AppConfig.getInstance().getConfigListParams().get("keepAliveCookieDomain"));
				}
				urlConnection.setConnectTimeout(45000);
				urlConnection.setReadTimeout(45000);
				urlConnection.setDoInput(true);		
				// Let's not set output for GET requests!
				if (!"GET".equalsIgnoreCase(method)) {
					urlConnection.setDoOutput(true);
				}
				urlConnection.setRequestMethod(method);
				urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
				urlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=UTF-8");
				
				if(addParams!=null && addParams.size()>0) {
					Iterator<Entry<String, String>> entries = addParams.entrySet().iterator();
					while (entries.hasNext()) {
						Map.Entry<String, String> thisEntry = (Map.Entry<String, String>) entries.next();
						Logger.info(" And Headers : "+thisEntry.getKey()+" value: "+thisEntry.getValue());
						urlConnection.addRequestProperty(thisEntry.getKey(), thisEntry.getValue());

					}			
				}
				if (postParams != null) {
					try {
						OutputStream os = urlConnection.getOutputStream();
						BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
						writer.write(buildQueryString(postParams));
						writer.flush();
						writer.close();
						os.close();
					} catch(Exception e) {
						Logger.info(e.getMessage());
					}
				}
				int response = urlConnection.getResponseCode();
				Map<String, List<String>> map = urlConnection.getHeaderFields();
				List<String> setCookieValues = map.get("Set-Cookie");
				if(setCookieValues != null) {
				    for (String setCookieValue : setCookieValues) {
				    	cookieManager.setCookie(urlConnection.getURL().toString(), setCookieValue);
				    }
				}
				// A stream comes only from a 200 reply; any other code returns null to
				// executeNonSecureUrlRequest, which reports "ERROR".
				if (response == HttpURLConnection.HTTP_OK) {
					responseStream = urlConnection.getInputStream();
				} else {
					if(context!=null) {
						logFailureEvent(context, urlStr, response, urlConnection.getResponseMessage(), urlConnection.getHeaderFields());
					}
				}
			} catch(Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return responseStream;
	}
	
}
