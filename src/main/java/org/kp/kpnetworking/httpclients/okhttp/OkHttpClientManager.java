package org.kp.kpnetworking.httpclients.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * Hands out OkHttp clients that share one connection pool and the shared cookie jar.
 */
public class OkHttpClientManager {

    private static OkHttpClientManager sInstance;

    private final OkHttpClient mBaseClient = new OkHttpClient();

    public static synchronized OkHttpClientManager getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpClientManager();
        }
        return sInstance;
    }

    /** A client with the given options, built on the shared one. */
    public OkHttpClient getClient(boolean supportCookies, boolean followRedirects, boolean followSslRedirects,
                                  int connectTimeout, int readTimeout, int writeTimeout) {
        return mBaseClient.newBuilder()
                .cookieJar(supportCookies ? CookieJarManager.getInstance() : CookieJar.NO_COOKIES)
                .followRedirects(followRedirects)
                .followSslRedirects(followSslRedirects)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /** Forgets every cookie the services have set. */
    public void clearCookies() {
        CookieJarManager.getInstance().clear();
    }
}
