package app.session;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit.converter.gson.GsonConverterFactory;
import sso.session.AppConfig;

/**
 * Builds the Retrofit clients of the API manager's services, over the session's SSL socket
 * factory when one is set.
 */
public class SslClientManager {

    public static SslClientManager instance;
    public X509TrustManager trustManager;

    public static synchronized SslClientManager getInstance() {
        if (instance == null) {
            instance = new SslClientManager();
        }
        return instance;
    }

    /**
     * A client for the given host ("https://host") or base URL.
     */
    public Retrofit prepareClient(String baseUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        SSLSocketFactory socketFactory = AppConfig.getInstance().getSslSocketFactory();
        if (socketFactory != null && trustManager != null) {
            httpClient.sslSocketFactory(socketFactory, trustManager);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(httpClient.build())
                .build();
    }
}
