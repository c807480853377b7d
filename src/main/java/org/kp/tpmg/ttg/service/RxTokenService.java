/*
 * Refreshes or revokes tokens against the token URL held in PharmacySession, running each job
 * through JobIntentService and a Retrofit client from SslClientManager. Both actions send a Basic
 * authorization header built from the client id and secret, plus any WebView cookies for the
 * keep-alive domain, with form parameters built from the session's refresh token. A successful
 * refresh writes the new access token, refresh token and token type into PharmacySession and then
 * notifies the static listener; revoke results are only logged.
 */
package org.kp.tpmg.ttg.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.core.app.JobIntentService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import app.resources.PharmacySession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.codec.binary.Base64;
import org.kp.tpmg.ttg.network.model.RxGetTokenResponseObj;

import app.session.SslClientManager;
import app.network.api.PharmacyApi;
import app.common.AppLogger;

public class RxTokenService extends JobIntentService {

    public interface TokenRefreshListener {
        public void tokenRefreshSuccess();

        public void tokenRefreshError();
    }

    /**
     * Replaced by each call to startRefreshAccessTokenService, so only the latest caller hears the
     * result.
     */
    public static TokenRefreshListener refreshListener;
    /**
     * Read once, when the class is first loaded; a token URL set in the session after that is not
     * seen here.
     */
    public static final String tokenUrl = PharmacySession.getInstance().getAPIManagerTokenURL();
    /**
     * Read from the session each time a service instance is created, unlike the static URL above.
     */
    public String clientId = PharmacySession.getInstance().getClientID();
    public String clientSecret = PharmacySession.getInstance().getClientSecret();

    public static void startRefreshAccessTokenService(Context context, TokenRefreshListener listener) {
        refreshListener = listener;
        Intent intent = new Intent(context, RxTokenService.class);
        intent.setAction("action.REFRESH_ACCESS_TOKEN");
        // JobIntentService needs the same job id for every enqueue of a given class, and this
        // class uses 1000.
        enqueueWork(context, RxTokenService.class, 1000, intent);
    }

    /**
     * Returns an empty map for any other action. A null action throws inside the try, which is
     * caught and also gives an empty map. refresh_token is left out when the session has none.
     */
    public final Map<String, String> buildTokenParams(String action) {
        Map<String, String> params = new HashMap<String, String>();

        try {
            if (action.equalsIgnoreCase("action.REFRESH_ACCESS_TOKEN")) {
                params.put("grant_type", "refresh_token");
                if (PharmacySession.getInstance().getRefreshToken() != null)
                    params.put("refresh_token", PharmacySession.getInstance().getRefreshToken());
            }
        } catch (Exception ex) {
            AppLogger.info("Unable to prepare params");
        }

        return params;
    }

    public final Map<String, String> buildAuthHeaders() {
        // A null id or secret is concatenated as the text "null". For example, id "a" and secret
        // "b" give "a:b", which Base64-encodes to "YTpi", so the header reads "Basic YTpi".
        // getBytes uses the platform default charset.
        String string = clientId + ":" + clientSecret;
        Map<String, String> tokenHeaders = new HashMap<String, String>();
        tokenHeaders.put("Authorization", "Basic " + new String(Base64.encodeBase64(string.getBytes())));
        if (getLocalCookies() != null) tokenHeaders.put("Cookie", getLocalCookies());
        return tokenHeaders;
    }

    /**
     * Returns null when CookieManager holds no cookie for that https URL, and then no Cookie
     * header is sent.
     */
    public String getLocalCookies() {
        return CookieManager.getInstance().getCookie("https://" + PharmacySession.getInstance().getKeepAliveCookieDomain());
    }

    @Override
    public void onHandleWork(final Intent intent) {
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case "action.REFRESH_ACCESS_TOKEN":
                    // With an empty URL nothing is sent and the listener is never called.
                    if (!TextUtils.isEmpty(tokenUrl)) {
                        SslClientManager apiClientFactory = SslClientManager.getInstance();
                        PharmacyApi pwebApi = apiClientFactory.prepareClient(tokenUrl).create(PharmacyApi.class);
                        Call<RxGetTokenResponseObj> call = pwebApi.getAccessTokenService(buildAuthHeaders(), buildTokenParams(intent.getAction()));

                        // enqueue returns at once, so onHandleWork ends and the job counts as done
                        // before the reply arrives; the callbacks run later on Retrofit's callback
                        // executor.
                        call.enqueue(new Callback<RxGetTokenResponseObj>() {
                            @Override
                            public void onResponse(Call<RxGetTokenResponseObj> call,
                                                   Response<RxGetTokenResponseObj> response) {
                                // Non-2xx responses and empty bodies call the error listener method.
                                if (response.isSuccessful() && response.body() != null) {
                                    RxGetTokenResponseObj tokenResponse = response.body();
                                    if (tokenResponse != null && !TextUtils.isEmpty(tokenResponse.toString())) {
                                        // The response holds the tokens, so only its arrival is logged
                                        AppLogger.info("Access token response received");
                                    }

                                    // Save the access_token here
                                    if (!TextUtils.isEmpty(tokenResponse.getAccess_token())) {
                                        PharmacySession.getInstance().setAccessToken(tokenResponse.getAccess_token());
                                    }
                                    // Each token value is saved only when non-empty, so a reply
                                    // without a refresh token or token type keeps the values
                                    // already in the session.
                                    if (!TextUtils.isEmpty(tokenResponse.getRefresh_token()))
                                        PharmacySession.getInstance().setRefreshToken(tokenResponse.getRefresh_token());

                                    if (!TextUtils.isEmpty(tokenResponse.getToken_type()))
                                        PharmacySession.getInstance().setTokenType(tokenResponse.getToken_type());

                                    // The action test always holds here, since only the refresh
                                    // case builds this callback.
                                    if (refreshListener != null && "action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction())) {
                                        refreshListener.tokenRefreshSuccess();
                                    }
                                } else {
                                    AppLogger.error("Access token Failed " + response.code());
                                    if (refreshListener != null && "action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction())) {
                                        refreshListener.tokenRefreshError();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<RxGetTokenResponseObj> call, Throwable t) {
                                AppLogger.info("Access token Failed ");
                                if (refreshListener != null && "action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction())) {
                                    refreshListener.tokenRefreshError();
                                }
                            }
                        });
                    } else
                        AppLogger.error("The Token_URL is empty");
                    break;
                case "action.REVOKE_TOKEN":
                    if (!TextUtils.isEmpty(tokenUrl)) {
                        SslClientManager apiClientFactory = SslClientManager.getInstance();
                        PharmacyApi pwebApi = apiClientFactory.prepareClient(tokenUrl).create(PharmacyApi.class);
                        // Sends the refresh token under "token", and no listener is told whether
                        // the revoke succeeded or failed.
                        Call<ResponseBody> call = pwebApi.getRevokeTokenService(buildAuthHeaders(), buildRevokeParams());

                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call,
                                                   Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    AppLogger.info("revoke token response is : " + response.message());
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                AppLogger.info("revoke token Failed ");
                            }
                        });
                    } else
                        AppLogger.error("The Token_URL is empty");
                    break;
            }
        }
    }

    /**
     * Returns an empty map when the session has no refresh token or when reading it throws.
     */
    public final Map<String, String> buildRevokeParams() {
        Map<String, String> params = new HashMap<String, String>();

        try {
            if (PharmacySession.getInstance().getRefreshToken() != null)
                params.put("token", PharmacySession.getInstance().getRefreshToken());
        } catch (Exception ex) {
            AppLogger.info("Unable to prepare params for Revoke access token");
        }

        return params;
    }


}
