/*
 * Builds Retrofit clients for PharmacyService and reports each call's outcome to one shared
 * ResponseHandler. initApiCall loads the platform CA key store into static socket-factory and
 * trust-manager fields. It then sets up OkHttp with 60-second timeouts, scalar and lenient Gson
 * converters and an RxJava2 adapter. ApiCall enqueues a call and records the latest response
 * headers. All state is static, so the handler and headers are those of the latest getInstance
 * call and the latest response.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

import app.common.AppLogger;
import sso.session.AppConfig;
import sso.session.KeyStoreTrustManager;
import sso.session.util.AndroidCaSocketFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class ApiClient {
	/**
	 * Null until a key store load succeeds; a failed later reload keeps the earlier value.
	 */
	public static AndroidCaSocketFactory sslFactory;
	public static KeyStoreTrustManager trustSocketFactory;
	/**
	 * Replaced on every getInstance. Callbacks read this field when they fire, so a call enqueued
	 * earlier reports to whichever handler is current when it completes.
	 */
	public static ResponseHandler responseHandler;
	public static ApiClient instance;
	/**
	 * Set by every HTTP response, including error statuses; left unchanged when a call fails.
	 */
	public static Headers responseHeaders;


	/**
	 * AndroidCAStore holds the system and user-installed CA certificates and is loaded with no
	 * stream or password. Hostname checks are strict. On any caught exception this logs and
	 * returns whatever sslFactory already holds, which may be null.
	 */
	public static SocketFactory createSslSocketFactory() {
		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
			keyStore.load(null, null);
			sslFactory = new AndroidCaSocketFactory(keyStore);
			sslFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
			trustSocketFactory = new KeyStoreTrustManager(keyStore);
		} catch (KeyManagementException e) {
			AppLogger.exception("KeyManagementException", e);
		} catch (UnrecoverableKeyException e) {
			AppLogger.exception("UnrecoverableKeyException", e);
		} catch (KeyStoreException e) {
			AppLogger.exception("KeyStoreException", e);
		} catch (NoSuchAlgorithmException e) {
			AppLogger.exception("NoSuchAlgorithmException", e);
		} catch (CertificateException e) {
			AppLogger.exception("CertificateException", e);
		} catch (IOException e) {
			AppLogger.exception("IOException", e);
		}
		return sslFactory;
	}

	/**
	 * The returned factory is discarded; only the static fields are kept.
	 */
	public static void initSslContext() {
		createSslSocketFactory();
	}

	/**
	 * The handler is replaced even when the instance already exists.
	 */
	public static ApiClient getInstance(ResponseHandler responseHandler) {
		ApiClient.responseHandler = responseHandler;
		if (instance == null)
			instance = new ApiClient();

		return instance;
	}

    /**
     * Each call reloads the key store and builds a new OkHttpClient. For https the socket factory
     * comes from AppConfig, and only the trust manager comes from this class. Retrofit rejects a
     * base URL whose path does not end in "/".
     */
    public static PharmacyService initApiCall(String url) {
        initSslContext();
               GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.writeTimeout(60, TimeUnit.SECONDS);
        // The socket factory serves https addresses only; a plain http address goes without it.
        if (url.startsWith("https:")) {
            httpClient.sslSocketFactory(AppConfig.getInstance().getSslSocketFactory(), trustSocketFactory);
        }
        httpClient.followSslRedirects(true);
        httpClient.followRedirects(true);
        OkHttpClient okHttpClient = httpClient.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.client(okHttpClient);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Scalars is registered before Gson, so String and primitive bodies use it and every other
        // type falls through to Gson.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(retrofit.converter.gson.GsonConverterFactory.create(gson));
        Retrofit retrofit = builder.build();

        return retrofit.create(PharmacyService.class);
    }


    /**
     * enqueue runs the request off the calling thread; on Android, Retrofit delivers these
     * callbacks on the main thread. requestId lets the single handler tell concurrent calls apart.
     */
    public <T> void ApiCall(Call<T> pharmacyContactDetails, final Integer requestId) {
        pharmacyContactDetails.enqueue(new Callback<T>() {
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                responseHandler.handleError(t, requestId);
            }

            @Override
            public void onResponse(Call<T> response, Response<T> t) {
                try {
                    responseHeaders = t.headers();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
                responseHandler.handleResponse(t, requestId);
            }
        });
    }
}
