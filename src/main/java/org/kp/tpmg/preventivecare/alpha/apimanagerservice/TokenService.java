/*
 * Gets, refreshes and revokes API manager tokens as background work on a JobIntentService queue.
 * Each static start method stores the context, puts an action on an intent and enqueues it. Get
 * requests also carry a request id and the caller's extras. onHandleWork sends the intent by
 * action to requestAccessToken or revokeToken. Both build Basic client-credential headers plus any
 * stored cookies, send an asynchronous Retrofit call and handle the result in callbacks. Token
 * responses are saved through the SessionManager set in onCreate, and a revoke clears the stored
 * API manager values. A get caller's listener is registered before its intent is enqueued and is
 * removed when that intent is handled.
 */
package org.kp.tpmg.preventivecare.alpha.apimanagerservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.core.app.JobIntentService;

import analytics.Analytics;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import sso.session.ApiConstants;
import app.appointment.state.ServiceUrls;
import app.session.SessionUtils;
import app.session.SslClientManager;
import app.download.ApiService;
import app.data.facade.DataServiceFacade;
import app.data.facade.SessionManager;
import app.common.util.AppUtils;
import app.common.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.codec.binary.Base64;
import org.kp.tpmg.preventivecare.alpha.model.json.GetTokenResponseObj;

/**
 * One static context is shared by every queued job, so callbacks see whatever the most recent
 * start call stored. Each get request's listener is kept by request id for its own job.
 */
public class TokenService extends JobIntentService {

    /** The token whose failure the sign-out broadcast reports. */
    public enum TokenType {
        TOKEN
    }

    public static Context appContext = null;
    /**
     * Guarded by synchronizing on the map itself, because start calls and work handling can run on
     * different threads.
     */
    private static final Map<Integer, TokenRefreshListener> pendingListeners = new HashMap<>();
    /**
     * Pre-incremented before use, so the first id is 1. A lookup with the default id 0, made for
     * intents that carry no id, finds no listener.
     */
    private static int nextRequestId = 0;

    /**
     * These fields are read once, when each service instance is constructed, so later changes to
     * ServiceUrls reach only instances created afterwards.
     */
    public String tokenUrl = ServiceUrls.getAPIManagerTokenBaseURL();
    public String clientId = ServiceUrls.apiTokenKey;
    public String clientSecret = ServiceUrls.apiSecretKey;

    public SessionManager tokenManager;

    /**
     * Returns the same context it stores, so a caller can assign and use it in one expression.
     */
    public static Context setAppContext(Context context) {
        appContext = context;
        return context;
    }

    public static Context getAppContext() {
        return appContext;
    }



    /**
     * tokenManager must be set here before any work is handled, because getTokenManager reads it
     * in the response callback.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        tokenManager = SessionManager.getInstance();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Enqueues a request for a new access token in the background
     *
     */
    public static void startGetAccessTokenService(Context context, int serviceID, boolean isLoadingInBackGround, TokenRefreshListener listener) {

        // Runs before the intent is enqueued, so the client id and secret are set up first.
        SessionUtils.setClientIdAndClientSecret();

        appContext = context;
        // The listener is kept by request id, so the callback notifies this request's own caller.
        int requestId;
        synchronized (pendingListeners) {
            requestId = ++nextRequestId;
            pendingListeners.put(requestId, listener);
        }
        Intent mIntent = new Intent(context, TokenService.class);
        mIntent.setAction("action.GET_ACCESS_TOKEN");
        mIntent.putExtra("requestId", requestId);
        mIntent.putExtra("serviceID", serviceID);
        mIntent.putExtra("isLoadingInBackGround", isLoadingInBackGround);

        // All three start methods use job id 1000, because JobIntentService expects one fixed job
        // id per service class. The intents are then handled one at a time in order.
        JobIntentService.enqueueWork(context, TokenService.class, 1000, mIntent);
    }
    //Refresh Token
    public static void startRefreshAccessTokenService(Context context) {

        appContext = context;
        // A refresh carries no request id, so no listener is notified for it.
        Intent mIntent = new Intent(context, TokenService.class);
        mIntent.setAction("action.REFRESH_ACCESS_TOKEN");

        JobIntentService.enqueueWork(context, TokenService.class, 1000, mIntent);
    }

    public static void startRevokeTokenService(Context context) {
        // Revoke never notifies a listener.
        appContext = context;
        Intent mIntent = new Intent(context, TokenService.class);
        mIntent.setAction("action.REVOKE_TOKEN");
        JobIntentService.enqueueWork(context, TokenService.class, 1000, mIntent);
    }

    /**
     * The handling is asynchronous: each branch only enqueues a network call, so this method
     * returns before the server answers. An intent with a null or unknown action is ignored.
     */
    @Override
    public void onHandleWork(Intent intent) {

        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case "action.GET_ACCESS_TOKEN":
                case "action.REFRESH_ACCESS_TOKEN":
                    requestAccessToken(intent);
                    break;
                case "action.REVOKE_TOKEN":
                    revokeToken();
                    break;
            }
        }
    }

    /**
     * The stored refresh token is sent as "token" with the same auth headers as a token request.
     * Stored API manager values are cleared on failure, on success and on an unsuccessful status.
     * If building the client throws, no call is made and nothing is cleared.
     */
    public final void revokeToken() {
        if (!AppUtils.isEmpty(tokenUrl)) {
            try {
                Call<ResponseBody> call = SslClientManager.getInstance()
                        .prepareClient(AppUtils.getHost(tokenUrl))
                        .create(ApiService.class).getRevokeTokenService(buildAuthHeaders(), buildRefreshParams());

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Logger.info("revoke token Failed ");
                        Analytics.getInstance().logEvent(TokenService.getAppContext(), "API_Manager_Failure", "API_Manager_Revoke_Failure", "onFailure()");
                        SessionUtils.clearSharedPreferenceAPIManagerValues(TokenService.getAppContext());
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            Logger.info("revoke token response is : " + response.message());
                            SessionUtils.clearSharedPreferenceAPIManagerValues(TokenService.getAppContext());
                        } else {
                            Analytics.getInstance().logEvent(TokenService.getAppContext(), "API_Manager_Failure", "API_Manager_Revoke_Failure", "respcode:" + response.code() + " error : " + response.message());
                            Logger.info("revoke token not successful");
                            SessionUtils.clearSharedPreferenceAPIManagerValues(TokenService.getAppContext());
                        }
                    }
                });
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }

        } else {
            Logger.error("The Token_URL is empty");
        }

    }

    /**
     * Builds an HTTP Basic header from "clientId:clientSecret" encoded in Base64. For example, id
     * "a" and secret "b" give "a:b", which becomes "Basic YTpi". The Cookie header is added only
     * when the cookie lookup returns a value.
     */
    public final Map<String, String> buildAuthHeaders() {
        Map<String, String> params = new HashMap<>();
        String strIDandSecretString = clientId + ":" + clientSecret;
        String strbaseEncoded64 = new String(Base64.encodeBase64(strIDandSecretString.getBytes()));
        params.put("Authorization", "Basic " + strbaseEncoded64);
        if (getLocalCookies() != null) {
            params.put("Cookie", getLocalCookies());
        }
        return params;
    }

    /**
     * An exception or a missing refresh token gives an empty map, so the revoke call then carries
     * no token parameter.
     */
    public final Map<String, String> buildRefreshParams() {
        Map<String, String> params = new HashMap<>();
        try {
            if (DataServiceFacade.getInstance(this).getRefreshToken(this) != null) {
                params.put("token", DataServiceFacade.getInstance(this).getRefreshToken(this));
            }

        } catch (Exception e) {
            Logger.info("Unable to prepare params for GetAccessToken");
        }
        return params;
    }

    /**
     * Looks up the cookies the WebView CookieManager holds for https plus the configured
     * keep-alive domain. It returns null when there are none.
     */
    public String getLocalCookies() {

        CookieManager cookieManager = CookieManager.getInstance();

        String mCookie = "https://" +
                AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
        return cookieManager.getCookie(mCookie);
    }

    /**
     * A get request sends grant_type ssotoken with the URL-encoded SSO session id, the mapped SSO
     * environment and, if not empty, the guid. A refresh request sends grant_type refresh_token
     * with the stored refresh token. Any other action gives an empty map. If a step throws, the
     * map keeps only the entries added before it.
     */
    public final Map<String, String> buildTokenParams(String action) {

        Map<String, String> params = new HashMap<>();
        try {

            if (action.equalsIgnoreCase("action.GET_ACCESS_TOKEN")) {
                params.put("grant_type", "ssotoken");

                if (DataServiceFacade.getInstance(this).getSsoSessionId(this) != null) {
                    params.put("ssosession", URLEncoder.encode(DataServiceFacade.getInstance(this).getSsoSessionId(this), "utf-8"));
                }
                params.put("ssoenvironment", SessionUtils.getMappedSSOEnvironment(AppUtils.getKeyValueFromConFigMapAppProfile(ApiConstants.LOGIN_SSO_ENVIRONMENT)));

                String guid = DataServiceFacade.getInstance(this).getGuid(this);
                if (!AppUtils.isEmpty(guid)) {
                    params.put("guid", guid);
                }
            } else if (action.equalsIgnoreCase("action.REFRESH_ACCESS_TOKEN")) {

                params.put("grant_type", "refresh_token");
                if (DataServiceFacade.getInstance(this).getRefreshToken(this) != null) {
                    params.put("refresh_token", DataServiceFacade.getInstance(this).getRefreshToken(this));
                }

            }

        } catch (Exception e) {
            Logger.info("Unable to prepare params");
        }
        return params;
    }

    // Requests a new access token or refreshes the current one
    public final void requestAccessToken(final Intent intent) {

        // The listener is removed from the map here, before any check, so each listener is used
        // for at most one request even when the URL is empty or client creation fails.
        final TokenRefreshListener listener = takeListener(intent);
        if (!AppUtils.isEmpty(tokenUrl)) {
            ApiService apiService = null;
            try {
                apiService = SslClientManager.getInstance().prepareClient(AppUtils.getHost(tokenUrl)).create(ApiService.class);
            } catch (Exception e) {
                Logger.error("Exception" + e.getMessage());
            }

            // If creating the client threw, apiService is null and no call is made. The listener
            // then gets no callback.
            if (apiService != null) {
                Call<GetTokenResponseObj> call = apiService.getAccessTokenService(buildAuthHeaders(), buildTokenParams(intent.getAction()));
                call.enqueue(new Callback<GetTokenResponseObj>() {
                    @Override
                    public void onFailure(Call<GetTokenResponseObj> call, Throwable t) {
                        Logger.info("Debug --- Access token Failed ");
                        // Analytics are logged only when a context has been stored. The event name
                        // tells a refresh failure apart from a first-token failure.
                        if (TokenService.getAppContext() != null) {
                            if ("action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction())) {
                                Analytics.getInstance().logEvent(TokenService.getAppContext(), "API_Manager_Failure", "API_Manager_Refresh_Failure", "onFailure()");
                            } else {
                                Analytics.getInstance().logEvent(TokenService.getAppContext(), "API_Manager_Failure", "API_Manager_Token_Failure", "onFailure()");
                            }
                        }
                        // Only get and refresh intents reach this method, so this check comes down
                        // to whether the listener is non-null. A missing serviceID or background
                        // flag is reported as 0 or false.
                        if (listener != null && ("action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction()) || "action.GET_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction()))) {
                            listener.tokenRefreshError(intent.getIntExtra("serviceID", 0), intent.getBooleanExtra("isLoadingInBackGround", false));

                        }
                    }

                    @Override
                    public void onResponse(Call<GetTokenResponseObj> call, Response<GetTokenResponseObj> response) {
                        if (response.isSuccessful()) {
                            GetTokenResponseObj responseObj = response.body();

                            //Reattempt to Set context in case of if it is null
                            if (TokenService.getAppContext() == null) {
                                TokenService.setAppContext(TokenService.this.getApplicationContext());
                            }

                            if (responseObj != null) {

                                if (!TextUtils.isEmpty(responseObj.toString())) {
                                    Logger.info("Access token response received");
                                }

                                // Each field is saved only when it is non-empty. A response
                                // without a refresh token, for example, leaves the stored refresh
                                // token untouched by this call.
                                if (!TextUtils.isEmpty(responseObj.getAccessToken())) {
                                    getTokenManager(TokenService.this).saveAccessToken(TokenService.getAppContext(), responseObj.getAccessToken());
                                }
                                if (!TextUtils.isEmpty(responseObj.getRefreshToken())) {
                                    getTokenManager(TokenService.this).saveRefreshToken(TokenService.getAppContext(), responseObj.getRefreshToken());
                                }
                                if (!TextUtils.isEmpty(responseObj.getTokenType())) {
                                    getTokenManager(TokenService.this).saveTokenType(TokenService.getAppContext(), responseObj.getTokenType());
                                }
                                if (!TextUtils.isEmpty(responseObj.getExpiresIn())) {
                                    getTokenManager(TokenService.this).saveExpiryTime(TokenService.getAppContext(), responseObj.getExpiresIn());
                                }

                                // Success is reported once the body is non-null, even if the
                                // access token in it was empty and nothing was saved.
                                if (listener != null && ("action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction()) || "action.GET_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction()))) {
                                    listener.tokenRefreshSuccess(intent.getIntExtra("serviceID", 0), intent.getBooleanExtra("isLoadingInBackGround", false));
                                }

                            } else {
                                // A successful HTTP status with a null body is treated as an error
                                // for the listener.
                                if (listener != null && ("action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction()) || "action.GET_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction()))) {
                                    listener.tokenRefreshError(intent.getIntExtra("serviceID", 0), intent.getBooleanExtra("isLoadingInBackGround", false));
                                }
                            }
                        } else {
                            Logger.error("Debug --- Token API failed -- " + response.message());

                            if (TokenService.getAppContext() != null) {
                                if ("action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction())) {
                                    Analytics.getInstance().logEvent(TokenService.getAppContext(), "API_Manager_Failure", "API_Manager_Refresh_Failure", "respcode:" + response.code() + " error : " + response.message());
                                } else {
                                    Analytics.getInstance().logEvent(TokenService.getAppContext(), "API_Manager_Failure", "API_Manager_Token_Failure", "respcode:" + response.code() + " error : " + response.message());
                                }
                            }
                            if (listener != null && ("action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction()) || "action.GET_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction()))) {
                                listener.tokenRefreshError(intent.getIntExtra("serviceID", 0), intent.getBooleanExtra("isLoadingInBackGround", false));
                            }

                        }
                    }
                });

            }
        } else {
            Logger.error("Debug --- The Token_URL is empty");
            if (listener != null && ("action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction()) || "action.GET_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction()))) {
                listener.tokenRefreshError(intent.getIntExtra("serviceID", 0), intent.getBooleanExtra("isLoadingInBackGround", false));
            }
        }
    }

    /**
     * Returns the SessionManager set in onCreate. It is a static helper so the anonymous callback
     * can reach it through TokenService.this.
     */
    public static SessionManager getTokenManager(TokenService service) {
        return service.tokenManager;
    }

    /**
     * Removing the entry means a listener is returned at most once. Intents without a requestId
     * look up key 0 and get null.
     */
    private static TokenRefreshListener takeListener(Intent intent) {
        synchronized (pendingListeners) {
            return pendingListeners.remove(intent.getIntExtra("requestId", 0));
        }
    }


    /**
     * Both methods get back the serviceID and background flag passed to
     * startGetAccessTokenService, so the caller can retry or continue the service that needed the
     * token.
     */
    public interface TokenRefreshListener {
        void tokenRefreshError(int retryServiceId, boolean isLoadingInBackGround);

        void tokenRefreshSuccess(int retryServiceId, boolean isLoadingInBackGround);
    }


}
