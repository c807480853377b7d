/*
 * Runs the client side of the SSO session calls: keep-alive, sign-on, sign-off, system status and
 * the interrupt API calls. Each method builds cookies, headers or parameters and hands the request
 * to the shared HttpRequestClient. Most then pass the result to the shared SessionResponseHandler,
 * which reports to the caller's callback. Sign-on first runs a system status check and sends the
 * sign-on request only when that result allows it. Endpoint URLs and the session cookie's
 * attributes come from the config parameter map of AppConfig. The methods ending in "Resp" return
 * the raw InterruptResponse to the caller instead of routing it.
 */
package app.network.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sso.session.ApiConstants;
import sso.session.AppConfig;
import sso.session.callback.Analytics;
import sso.session.callback.InterruptApiCallback;
import sso.session.callback.InterruptListener;
import sso.session.callback.KeepAliveCallback;
import sso.session.callback.SignOffCallback;
import sso.session.callback.SignOnCallback;
import sso.session.callback.SystemStatusCallback;
import sso.session.model.BaseResponse;
import sso.session.model.ErrorDetails;
import sso.session.model.HttpResponse;
import sso.session.model.InterruptInfo;
import sso.session.model.InterruptResponse;
import sso.session.model.KeepAliveRequest;
import sso.session.model.KeepAliveResponse;
import sso.session.model.SignOnRequest;
import app.common.AppLogger;
import sso.session.util.ErrorCatalog;

public class SessionClient {

  /**
   * Holds the shared client, created on first use by getInstance; the class keeps no other state,
   * so every caller shares the same stateless object.
   */
  public static SessionClient instance;

  // synchronized method to control simultaneous access
  public static synchronized SessionClient getInstance() {
    // Only the first call creates the client; later calls return that same object.
    if (instance == null) {
      instance = new SessionClient();
    }
    return instance;
  }

  /**
   * Builds the session cookie from config: its name, path, domain and secure flag are all read
   * from the parameter map. The token is URL-encoded as UTF-8, so a value "a b" is stored as
   * "a+b". It is added to the store with a null URI, so it is not tied to any URI.
   */
  public final void addSessionCookie(String ssoSession, CookieStore cookieStore) throws UnsupportedEncodingException {
    HttpCookie sessionCookie = new HttpCookie(
        AppConfig.getInstance().getConfigListParams().get(ApiConstants.keepAliveCookieNameKey),
        URLEncoder.encode(ssoSession, "utf-8"));
    sessionCookie.setPath(AppConfig.getInstance().getConfigListParams().get(ApiConstants.keepAliveCookiePathKey));
    sessionCookie.setDomain(AppConfig.getInstance().getConfigListParams().get(ApiConstants.keepAliveCookieDomainKey));
    // Boolean.valueOf gives true only for the text "true" in any case; a missing or other value
    // leaves the cookie non-secure.
    sessionCookie.setSecure(Boolean.valueOf(AppConfig.getInstance().getConfigListParams().get(ApiConstants.keepAliveCookieIsSecureKey)));
    cookieStore.add(null, sessionCookie);
  }

  public void performHttpUrlConnectionKeepAlive(KeepAliveRequest keepAliveRequest, KeepAliveCallback keepAliveCallback)
      throws IOException {
    // A new CookieManager's store starts empty, so for this call it holds only the session cookie
    // added below.
    CookieStore cookieStore = new CookieManager().getCookieStore();
    try {
      addSessionCookie(keepAliveRequest.getSsoSession(), cookieStore);
    } catch (UnsupportedEncodingException e) {
      AppLogger.exception(e.getMessage());
    }
    KeepAliveResponse keepAliveResponse = HttpRequestClient.getInstance().executeKeepAliveRequest(cookieStore,keepAliveCallback);
    // A null response is reported to the callback as error code 503; any other response is left to
    // the handler to judge.
    if (keepAliveResponse != null){
      keepAliveResponse.getStatusCode();
      SessionResponseHandler.getInstance().handleKeepAliveResponse(keepAliveResponse,keepAliveCallback);
    }else {
      keepAliveCallback.onKeepAliveError(503);
    }
  }

  public void performInterruptAPICallByPassCareKeepAlive(String apiCall, InterruptInfo interruptInfo,
      InterruptApiCallback interruptApiCallback, String apiPath) {

    // A null response triggers onInterruptAPIFailure; otherwise the handler gets the response
    // together with apiCall.
    InterruptResponse interruptResponse = HttpRequestClient.getInstance().performInterruptAPICallByPassCareKeepAlive(interruptInfo, interruptApiCallback, apiCall,apiPath);
    if (interruptResponse != null){
      SessionResponseHandler.getInstance().handleInterruptAPIResponse(interruptResponse, interruptApiCallback, apiCall);
    }else{
      interruptApiCallback.onInterruptAPIFailure();
    }
  }

  public void performInterruptAPICallPUTMethod(String apiCall, InterruptResponse interruptInfo,
      InterruptApiCallback interruptApiCallback, String apiPath) {
    // Takes a prior InterruptResponse rather than InterruptInfo; null and non-null results are
    // handled as in the method above.
    InterruptResponse interruptResponse = HttpRequestClient.getInstance().executeInteruptAPICallPUTMethod(interruptInfo, interruptApiCallback,apiCall,apiPath);
    if (interruptResponse != null){
      SessionResponseHandler.getInstance().handleInterruptAPIResponse(interruptResponse, interruptApiCallback, apiCall);
    }else{
      interruptApiCallback.onInterruptAPIFailure();
    }
  }

  /**
   * Makes the same PUT call but returns the response, possibly null, without invoking the handler
   * or the failure callback.
   */
  public InterruptResponse performInterruptAPICallPUTMethodResp(String apiCall, InterruptResponse interruptInfo,
      InterruptApiCallback interruptApiCallback, String apiPath) {
    InterruptResponse interruptResponse = HttpRequestClient.getInstance().executeInteruptAPICallPUTMethod(interruptInfo, interruptApiCallback,apiCall,apiPath);
    return interruptResponse;
  }

  /**
   * Sends a DELETE to the configured sign-off URL with fixed JSON headers; the response goes
   * straight to the handler even when it is null.
   */
  public void performSignoff(String ssoSession, SignOffCallback signOffCallback) {
    Map<String, String> headers = new HashMap<>();
    Map<String, String> params = new HashMap<>();
    headers.put("Content-Type", "application/json");
    headers.put("X-appName", "MyMed");
    headers.put("X-apiKey", ApiConstants.API_KEY);
    headers.put("X-osversion", ApiConstants.osVersion);
    headers.put("X-useragentcategory", "A");
    headers.put("X-useragenttype", ApiConstants.deviceModel);
    // The session token travels as a request header here, not as a cookie as in keep-alive.
    headers.put("ssosession", ssoSession);
    AppLogger.info("TTGMobileLibConstants.sKPMobileSignOffUrl "
        + AppConfig.getInstance().getConfigListParams().get(ApiConstants.SIGN_OFF_ACTION));
    HttpResponse httpResponse = HttpRequestClient.getInstance()
        .executeHttpUrlRequest(AppConfig.getInstance().getConfigListParams().get(ApiConstants.SIGN_OFF_ACTION),
            "DELETE", null,
            headers, true, false);
    SessionResponseHandler.getInstance().handleSignoffResponse(httpResponse, signOffCallback);
  }

  public void performSignon(SignOnRequest signOnRequest, SignOnCallback signOnCallback,
      InterruptListener interruptListener, Analytics analytics) {
    // Runs the status check synchronously with no callback; its raw response is turned into a map
    // by the handler before anything else happens.
    HttpResponse systemStatusRespones = performSystemStatusCheck(signOnRequest.getAppVersion(), signOnRequest.getAppId(),
        null);
    Map<String, String> resultMap =
        SessionResponseHandler.getInstance().handleHttpUrlConnectionSystemStatusResponse(systemStatusRespones);

    // A null or empty status result fails the sign-on with catalog error 20.
    if (resultMap != null && !resultMap.isEmpty()) {
      // A non-empty result that lacks "statusCode" fails with catalog error 20, and the return
      // stops the sign-on from being sent.
      if (resultMap.get("statusCode") == null) {
        ErrorDetails errorDetails = ErrorCatalog.getErrorDetails(20);
        signOnCallback.onSignOnError(
            new BaseResponse(errorDetails.getCode(), errorDetails.getMessage(), errorDetails.getTitle()));
        return;
      }
      // only system status codes 0 and 75 let the sign-on go ahead
      if (String.valueOf(0).equalsIgnoreCase(resultMap.get("statusCode")) ||
          String.valueOf(75).equalsIgnoreCase(resultMap.get("statusCode"))) {
        AppLogger.info("Continuing to sign on");
        // Unlike sign-off, most identity headers here come from the caller's request: app name,
        // API key, agent category, user id and authorization.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-osversion", ApiConstants.osVersion);
        headers.put("X-appName", signOnRequest.getAppName());
        headers.put("X-apiKey", signOnRequest.getApiKey());
        headers.put("X-useragentcategory", signOnRequest.getUserAgentCategory());
        headers.put("X-useragenttype", ApiConstants.deviceModel);
        headers.put("X-userId", signOnRequest.getUsername());
        headers.put("Authorization", signOnRequest.getAuthorization());
        headers.put("X-includesoftlaunch", String.valueOf(true));
        AppLogger.info("SIGNON_INCLUDE_SOFT_LAUNCH included: X-includesoftlaunch");
        AppLogger.info("TTGMobileLibConstants.sKPMobileSignOnUrl "
            + AppConfig.getInstance().getConfigListParams().get(ApiConstants.SIGN_ON_ACTION));

        // Sends a GET to the configured sign-on URL; the handler also receives the member region,
        // app id, interrupt listener and analytics, so it can drive interrupts and tracking.
        HttpResponse httpResponse = HttpRequestClient.getInstance()
            .executeHttpUrlRequest(AppConfig.getInstance().getConfigListParams().get(ApiConstants.SIGN_ON_ACTION),
                "GET", null,
                headers, false, true);
        SessionResponseHandler.getInstance()
            .handleSignonResponseForHttpUrlConnection(signOnRequest.getMemberRegion(), httpResponse, signOnCallback,
                signOnRequest.getAppId(), interruptListener, analytics);
      } else {
        // Reports the status code and the "message" entry with the fixed title "Error", then logs
        // an analytics failure event. A status code that is not numeric makes Integer.parseInt
        // throw NumberFormatException out of this method.
        signOnCallback.onSignOnError(new BaseResponse(Integer.parseInt(resultMap.get("statusCode")),
            resultMap.get("message"), "Error"));

        analytics.sendTTGGoogleAnalyticsEvent("Failure_Tracking", "System_status", "systemstatus");
      }
    } else {
      ErrorDetails errorDetails = ErrorCatalog.getErrorDetails(20);
      signOnCallback.onSignOnError(
          new BaseResponse(errorDetails.getCode(), errorDetails.getMessage(), errorDetails.getTitle()));
    }
  }

  /**
   * Uses the soft-interrupt PUT call and returns its response, possibly null, without calling the
   * handler or the callback.
   */
  public InterruptResponse performSoftInterruptInterruptAPICallPUTMethodResp(String apiCall,
      InterruptResponse interruptInfo,
      InterruptApiCallback interruptApiCallback, String apiCallPath) {
    InterruptResponse interruptResponse = HttpRequestClient.getInstance()
        .executeSoftInterruptInteruptAPICallPUTMethod(interruptInfo, interruptApiCallback, apiCall, apiCallPath);

    return interruptResponse;
  }

  /**
   * POSTs appId, appVersion, os and osVersion as parameters, with no headers, to the configured
   * system status URL, and returns the raw response for the caller to interpret.
   */
  public HttpResponse performSystemStatusCheck(String appVersion, String appId, SystemStatusCallback systemStatusCallback) {
    Map<String, String> params = new HashMap<>();
    params.put("appId", appId);
    params.put("appVersion", appVersion);
    params.put("os", ApiConstants.PLATFORM);
    params.put("osVersion", ApiConstants.osVersion);
    AppLogger.info("TTGMobileLibConstants.sKPMobileSystemStatusUrl "
        + AppConfig.getInstance().getConfigListParams().get(ApiConstants.SYSTEM_STATUS_ACTION));
    return HttpRequestClient.getInstance()
        .executeHttpUrlRequest(AppConfig.getInstance().getConfigListParams().get(ApiConstants.SYSTEM_STATUS_ACTION),
            "POST", params,
            null, false, false);
  }


  /**
   * Turns each raw cookie string into an HttpCookie and adds it to the store with a null URI; an
   * empty list adds nothing.
   */
  public void setInterruptCookie(CookieStore cookieStore, List<String> singleCookieList) {
    Iterator<String> iterator = singleCookieList.iterator();
    while (iterator.hasNext()) {
      String singleCookie = iterator.next();
      // HttpCookie.parse may return several cookies for one string, and only the first is kept. A
      // string it cannot parse throws IllegalArgumentException and stops the loop.
      HttpCookie httpCookie = (HttpCookie) HttpCookie.parse(singleCookie).get(0);
      cookieStore.add(null, httpCookie);
    }
  }
}
