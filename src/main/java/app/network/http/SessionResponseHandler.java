package app.network.http;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import auth.session.json.SessionResponseParser;
import sso.session.ApiConstants;
import sso.session.AppConfig;
import sso.session.callback.Analytics;
import sso.session.callback.InterruptApiCallback;
import sso.session.callback.InterruptListener;
import sso.session.callback.KeepAliveCallback;
import sso.session.callback.SignOffCallback;
import sso.session.callback.SignOnCallback;
import sso.session.model.BaseResponse;
import sso.session.model.ErrorDetails;
import sso.session.model.HttpResponse;
import sso.session.model.InterruptInfo;
import sso.session.model.InterruptResponse;
import sso.session.model.KeepAliveResponse;
import sso.session.model.User;
import sso.session.util.ErrorCatalog;

/**
 * Turns the replies that SessionClient gets into the callbacks of its callers: the system status
 * into a map of the "response" fields, the sign-on into a User (or an interrupt, or an error of
 * ErrorCatalog), and the keep-alive, sign-off and interrupt replies into success or failure.
 */
public class SessionResponseHandler {

  public static SessionResponseHandler instance;

  public static synchronized SessionResponseHandler getInstance() {
    if (instance == null) {
      instance = new SessionResponseHandler();
    }
    return instance;
  }

  /**
   * The fields of the reply's "response" object (statusCode, message, ...); without a reply the
   * statusCode is 20 with the catalog's message.
   */
  public Map<String, String> handleHttpUrlConnectionSystemStatusResponse(HttpResponse httpResponse) {
    if (httpResponse != null && httpResponse.getStatusCode() == 0) {
      return SessionResponseParser.getInstance().parseSystemStatusResponse(httpResponse.getData());
    }
    ErrorDetails errorDetails = ErrorCatalog.getErrorDetails(ErrorCatalog.SYSTEM_ERROR);
    Map<String, String> resultMap = new HashMap<>();
    resultMap.put("statusCode", String.valueOf(errorDetails.getCode()));
    resultMap.put("message", errorDetails.getMessage());
    return resultMap;
  }

  /**
   * A "user" in the reply signs the member on, unless an "interruptList" comes with it: then the
   * interrupt listener gets the first interrupt. "authenticationfailed", "accountlocked" and
   * "businessError" (with its code) are the member's errors; anything else is a system error.
   * The member's region is the first that the request names, else the reply's.
   */
  public void handleSignonResponseForHttpUrlConnection(List<String> memberRegions, HttpResponse httpResponse,
      SignOnCallback signOnCallback, String appId, InterruptListener interruptListener, Analytics analytics) {
    Map<String, String[]> result = null;
    if (httpResponse != null && (httpResponse.getStatusCode() == 0 || httpResponse.getStatusCode() == 401)) {
      result = SessionResponseParser.getInstance().parseSignonResponse(httpResponse.getData());
    }
    if (result == null || result.isEmpty()) {
      signOnError(signOnCallback, ErrorCatalog.SYSTEM_ERROR);
      analytics.sendTTGGoogleAnalyticsEvent("Failure_Tracking", "Sign_on", "systemerror");
      return;
    }
    if (result.get("user") != null && httpResponse.getStatusCode() == 0) {
      User user = new User();
      user.setStatusCode(0);
      user.setSsoSession(first(result, "user_ssoSession") != null ? first(result, "user_ssoSession")
          : header("ssosession"));
      user.setGuid(first(result, "user_guid"));
      user.setEmail(first(result, "user_email"));
      user.setEpicEmail(first(result, "user_epicEmail"));
      user.setEbizAccountRoles(first(result, "user_ebizAccountRoles"));
      user.setFirstName(first(result, "user_firstName"));
      user.setLastName(first(result, "user_lastName"));
      user.setRegion(memberRegions != null && !memberRegions.isEmpty() ? memberRegions.get(0)
          : first(result, "user_region"));
      if (result.get("interruptList") != null && interruptListener != null) {
        InterruptInfo interruptInfo = new InterruptInfo();
        interruptInfo.setUserResponse(user);
        interruptInfo.setInterruptType(result.get("interruptList")[0]);
        interruptInfo.setClientAndLtpaCookieStore(HttpRequestClient.sessionCookieManager.getCookieStore());
        interruptListener.onNonIgnorableInterruptRecieved(interruptInfo);
      } else {
        signOnCallback.onSignOnSuccess(user);
      }
      return;
    }
    int code;
    if (result.get("authenticationfailed") != null) {
      code = ErrorCatalog.AUTHENTICATION_FAILED;
    } else if (result.get("accountlocked") != null) {
      code = ErrorCatalog.ACCOUNT_LOCKED;
    } else if (first(result, "businessError_code") != null) {
      try {
        code = Integer.parseInt(first(result, "businessError_code"));
      } catch (NumberFormatException e) {
        code = ErrorCatalog.SYSTEM_ERROR;
      }
    } else {
      code = ErrorCatalog.SYSTEM_ERROR;
    }
    signOnError(signOnCallback, code);
    analytics.sendTTGGoogleAnalyticsEvent("Failure_Tracking", "Sign_on", String.valueOf(code));
  }

  /**
   * 200 and 302 renew the session: its new value is the session cookie of the reply; any other
   * status is handed back.
   */
  public void handleKeepAliveResponse(KeepAliveResponse keepAliveResponse, KeepAliveCallback keepAliveCallback) {
    int statusCode = keepAliveResponse.getStatusCode();
    if (statusCode == 200 || statusCode == 302) {
      keepAliveCallback.onKeepAliveSuccess(sessionCookieValue(keepAliveResponse.getCookieStore()));
    } else {
      keepAliveCallback.onKeepAliveError(statusCode);
    }
  }

  /**
   * A sign-off has no success callback: only a failed one (no reply, or a status other than 0) is
   * told, and only to a callback that was given.
   */
  public void handleSignoffResponse(HttpResponse httpResponse, SignOffCallback signOffCallback) {
    if ((httpResponse == null || httpResponse.getStatusCode() != 0) && signOffCallback != null) {
      ErrorDetails errorDetails = ErrorCatalog.getErrorDetails(
          httpResponse == null ? ErrorCatalog.SYSTEM_ERROR : httpResponse.getStatusCode());
      signOffCallback.onSignOffError(
          new BaseResponse(errorDetails.getCode(), errorDetails.getMessage(), errorDetails.getTitle()));
    }
  }

  /**
   * Status 0 is a success of the call's method (apiCall "GET" or "PUT"); any other is a failure.
   */
  public void handleInterruptAPIResponse(InterruptResponse interruptResponse, InterruptApiCallback interruptApiCallback,
      String apiCall) {
    if (interruptResponse.getStatusCode() != 0) {
      interruptApiCallback.onInterruptAPIFailure();
    } else if ("GET".equalsIgnoreCase(apiCall)) {
      interruptApiCallback.onInterruptGETAPISuccess(interruptResponse);
    } else {
      interruptApiCallback.onInterruptPUTAPISuccess(interruptResponse);
    }
  }

  static void signOnError(SignOnCallback signOnCallback, int code) {
    ErrorDetails errorDetails = ErrorCatalog.getErrorDetails(code);
    signOnCallback.onSignOnError(new BaseResponse(errorDetails.getCode(), errorDetails.getMessage(), errorDetails.getTitle()));
  }

  static String first(Map<String, String[]> result, String key) {
    String[] values = result.get(key);
    return values == null || values.length == 0 ? null : values[0];
  }

  static String header(String name) {
    Map<String, List<String>> headers = AppConfig.getInstance().getHeadersMap();
    if (headers != null) {
      for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
        if (name.equalsIgnoreCase(entry.getKey()) && entry.getValue() != null && !entry.getValue().isEmpty()) {
          return entry.getValue().get(0);
        }
      }
    }
    return null;
  }

  /**
   * The value of the keep-alive cookie named in the app profile (the SSO cookie when none is).
   */
  static String sessionCookieValue(CookieStore cookieStore) {
    String name = AppConfig.getInstance().getConfigListParams() == null ? null
        : AppConfig.getInstance().getConfigListParams().get(ApiConstants.keepAliveCookieNameKey);
    if (name == null) {
      name = ApiConstants.ssoCookieName;
    }
    if (cookieStore != null) {
      for (HttpCookie cookie : cookieStore.getCookies()) {
        if (name.equals(cookie.getName())) {
          return cookie.getValue();
        }
      }
    }
    return null;
  }
}
