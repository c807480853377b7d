package com.brivitra.patientengagement.core.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The library's one HTTP client for the requests it makes itself (outside the web service calls),
 * made on first use and shared so that its connections and threads are reused.
 */
public final class OkHttpClientProvider {

    private static final long TIMEOUT_SECONDS = 30;

    private static OkHttpClient _client;

    private OkHttpClientProvider() {
    }

    public static synchronized OkHttpClient getClient() {
        if (_client == null) {
            _client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return _client;
    }
}
