/*
 * Fetches a web page through the app's network service and hands its body text, or an error
 * message, to a WebpageResponseListener by posting to the main thread's handler. A call with
 * isSecure true sends headers built with the member's guid; otherwise it sends the content base
 * params. On a 401 for a secure page while the hit counter is still 1, it raises the counter and
 * asks TokenService for a new token, passing itself as the listener. tokenRefreshSuccess then
 * repeats the request with the stored url and flag, and tokenRefreshError reports an error with a
 * null message.
 */
package org.kp.tpmg.preventivecare.alpha.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider;
import org.kp.tpmg.preventivecare.alpha.service.WebpageResponseListener;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads a terms (or privacy) web page and hands its text to the listener on the main thread.
 * A secure page is asked for with the member's access token; when the API manager refuses the
 * token (401) it is refreshed once and the page asked for again.
 */
public class TermsPageDownloader implements TokenService.TokenRefreshListener {

    private static final int TERMS_PAGE_SERVICE_ID = 1;

    private final Context context;
    private final WebpageResponseListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Retry gate for the 401 path: only the value 1 permits a token refresh, and the refresh
     * raises it to 2. The repeated request therefore gets no second refresh unless
     * setAPI_MANAGER_HIT_TIME sets it back to 1.
     */
    private int API_MANAGER_HIT_TIME = 1;
    /**
     * Kept with secure so that tokenRefreshSuccess can repeat the last request.
     */
    private String pageUrl;
    private boolean secure;

    public TermsPageDownloader(Context context, WebpageResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setAPI_MANAGER_HIT_TIME(int hitTime) {
        API_MANAGER_HIT_TIME = hitTime;
    }

    public void getTAndCAndPrivacyWebpageResponse(String url, boolean isSecure) {
        pageUrl = url;
        secure = isSecure;
        Map<String, String> headers = isSecure
                ? Utils.buildCommonHeadersForVideoVisit(context, FrontController.getInstance().getGuid(context))
                : Utils.getContentBaseParams();
        Call<ResponseBody> call = NetworkServiceProvider.getNetworkServiceInstance().getAPI().getWebPage(url, headers);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // body() can be null even on a 2xx response, so it is checked before reading.
                if (response.isSuccessful() && response.body() != null) {
                    String page;
                    try {
                        // string() reads the whole body. If the read fails, the listener's onError
                        // gets the exception's message instead of onSuccess.
                        page = response.body().string();
                    } catch (IOException e) {
                        AppLogger.error("Terms page read failed " + e.getMessage());
                        postError(e.getMessage());
                        return;
                    }
                    mainHandler.post(() -> listener.onSuccess(page));
                } else if (response.code() == 401 && secure && API_MANAGER_HIT_TIME == 1) {
                    API_MANAGER_HIT_TIME++;
                    // TERMS_PAGE_SERVICE_ID comes back as retryServiceId in the token callbacks,
                    // which do not read it.
                    TokenService.startGetAccessTokenService(context, TERMS_PAGE_SERVICE_ID, false,
                            TermsPageDownloader.this);
                } else {
                    AppLogger.error("Terms page download failed " + response.code());
                    // Covers any other status, a 401 on a non-secure page, and a 401 after the one
                    // refresh; the listener gets the HTTP reason phrase.
                    postError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppLogger.error("Terms page download failed " + t.getMessage());
                // Network or conversion failures end here, and t's message may be null.
                postError(t.getMessage());
            }
        });
    }

    private void postError(String message) {
        mainHandler.post(() -> listener.onError(message));
    }

    @Override
    public void tokenRefreshSuccess(int retryServiceId, boolean isLoadingInBackGround) {
        // Reads pageUrl and secure from the fields, so a newer call made during the refresh
        // changes which request is repeated.
        getTAndCAndPrivacyWebpageResponse(pageUrl, secure);
    }

    @Override
    public void tokenRefreshError(int retryServiceId, boolean isLoadingInBackGround) {
        postError(null);
    }
}
