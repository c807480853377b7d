package org.kp.kpnetworking.dispatcher;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.kp.kpnetworking.httpclients.okhttp.OkHttpClientManager;
import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.kpnetworking.response.HttpResponse;

/**
 * Sends a {@link BaseRequestConfig} over HTTP and waits for the answer. Call it off the main
 * thread.
 */
public class RequestHandler {

    private final Config mConfig;

    public RequestHandler(Config pConfig) {
        mConfig = pConfig;
    }

    /**
     * Makes the request. A request that fails on the network is sent again as its retry config
     * allows; if it still fails, the answer has status 0 and the failure's message as its body.
     */
    public HttpResponse makeRequest(BaseRequestConfig pRequest) {
        OkHttpClient client = OkHttpClientManager.getInstance().getClient(mConfig.mSupportCookies,
                mConfig.mFollowRedirects, mConfig.mFollowSslRedirects, pRequest.getConnectTimeout(),
                pRequest.getReadTimeout(), pRequest.getWriteTimeout());
        Request request = buildRequest(pRequest);
        int attempts = 1 + Math.max(0, pRequest.getRetryConfig() == null ? 0 : pRequest.getRetryConfig().getMaxRetries());
        IOException failure = null;
        for (int i = 0; i < attempts; i++) {
            try (okhttp3.Response response = client.newCall(request).execute()) {
                String body = response.body() == null ? null : response.body().string();
                return newResponse(body, response.code(), response.headers().toMultimap());
            } catch (IOException e) {
                failure = e;
            }
        }
        return newResponse(failure.getMessage(), 0, null);
    }

    private HttpResponse newResponse(String pBody, int pStatus, Map<String, List<String>> pHeaders) {
        return new HttpResponse(pBody, pStatus, pHeaders);
    }

    private Request buildRequest(BaseRequestConfig pRequest) {
        Map<String, String> params = pRequest.getParams();
        HttpUrl url = HttpUrl.get(pRequest.getUrl());
        Request.Builder builder = new Request.Builder();
        String contentType = null;
        for (Map.Entry<String, String> header : pRequest.getHeaders().entrySet()) {
            if (header.getValue() == null) {
                continue;
            }
            if (header.getKey().equalsIgnoreCase("Content-Type")) {
                contentType = header.getValue();
            }
            builder.header(header.getKey(), header.getValue());
        }
        RequestBody body = null;
        BaseRequestConfig.REQUEST_TYPE type = pRequest.getRequestType();
        boolean hasBody = type == BaseRequestConfig.REQUEST_TYPE.POST || type == BaseRequestConfig.REQUEST_TYPE.PUT
                || type == BaseRequestConfig.REQUEST_TYPE.POST_ATTATCHMENT || type == BaseRequestConfig.REQUEST_TYPE.PUT_ATTATCHMENT;
        if (hasBody) {
            if (pRequest.getBody() != null) {
                body = RequestBody.create(pRequest.getBody(),
                        MediaType.parse(contentType != null ? contentType : "application/json"));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
                }
                body = form.build();
            }
        } else if (!params.isEmpty()) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            url = urlBuilder.build();
        }
        String method = type == BaseRequestConfig.REQUEST_TYPE.DELETE ? "DELETE"
                : type == BaseRequestConfig.REQUEST_TYPE.PUT || type == BaseRequestConfig.REQUEST_TYPE.PUT_ATTATCHMENT ? "PUT"
                : hasBody ? "POST" : "GET";
        return builder.url(url).method(method, body).build();
    }

    /**
     * The options of a handler: cookies and redirects.
     */
    public static class Config {
        boolean mSupportCookies;
        boolean mFollowRedirects = true;
        boolean mFollowSslRedirects = true;

        public Config supportCookies(boolean pSupportCookies) {
            mSupportCookies = pSupportCookies;
            return this;
        }

        public Config followRedirects(boolean pFollowRedirects) {
            mFollowRedirects = pFollowRedirects;
            return this;
        }

        public Config followSslRedirects(boolean pFollowSslRedirects) {
            mFollowSslRedirects = pFollowSslRedirects;
            return this;
        }
    }
}
