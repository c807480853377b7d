/*
 * Builds the Retrofit ApiService for the app's HTTP calls on an OkHttp client whose trust manager
 * comes from the device's Android CA key store. The constructor first runs createHttpClient, which
 * goes through initializeSSL and createSocketFactory to load the key store and fill trustManager
 * before the socket factory is applied. It then wires a Gson converter and the base URL into
 * Retrofit. getNetworkServiceInstance keeps one shared instance, and getAPI hands out its service.
 */
package app.download;

import app.appointment.state.ServiceUrls;
import app.common.util.Logger;
import sso.session.AppConfig;
import sso.session.KeyStoreTrustManager;
import sso.session.util.AndroidCaSocketFactory;
import app.common.AppLogger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit.converter.gson.GsonConverterFactory;

import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class NetworkClient {

    /**
     * Built at the first getNetworkServiceInstance(), so ServiceUrls.getRetrofitBaseUrl() must be
     * correct by then. Each new NetworkClient() builds its own OkHttp client and Retrofit instance.
     */
    public static NetworkClient instance;
    public AndroidCaSocketFactory trustSocketFactory;
    public KeyStoreTrustManager trustManager;
    public ApiService apiService;

    /**
     * Synchronized, so two threads calling at once still create only one instance.
     */
    public static synchronized NetworkClient getNetworkServiceInstance() {
        if (instance == null)
            instance = new NetworkClient();
        return instance;
    }

    public NetworkClient() {
        String baseURL = ServiceUrls.getRetrofitBaseUrl();
        // Retrofit requires a base URL that ends in a slash, so one is appended. A null value is
        // left as it is.
        if (baseURL != null)
            baseURL = baseURL + "/";

        Logger.info(baseURL);

        OkHttpClient client = createHttpClient();
        //create gson object with lenient, serializespecial fp and date format
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing accepts slightly malformed JSON. Dates use this pattern, with seconds
        // and a numeric zone offset such as +0000. NaN and infinite floats are written out instead
        // of raising an error.
        gsonBuilder.setLenient();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        gsonBuilder.serializeSpecialFloatingPointValues();

        Gson gson = gsonBuilder.create();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseURL);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client);
        Retrofit retrofit = builder.build();
        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getAPI() {
        return apiService;
    }

    public final OkHttpClient createHttpClient() {
        // Must run before sslSocketFactory below, because that call reads the trustManager field
        // that it sets.
        initializeSSL();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            // If this throws, the exception is logged, the builder keeps OkHttp's default TLS
            // setup, and the two redirect calls after it are skipped.
            builder.sslSocketFactory(AppConfig.getInstance().getSslSocketFactory(), trustManager);
            builder.followSslRedirects(true);
            builder.followRedirects(true);
        } catch (Exception exception) {
            Logger.exception(exception.getMessage());
        }

        builder.connectTimeout(45, TimeUnit.SECONDS);
        builder.readTimeout(45, TimeUnit.SECONDS);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level(HttpLoggingInterceptor.Level.BODY);

        // Body-level logging, added only when info logging is on, writes full request and response
        // bodies. Because it is added first, it sees each request before the Accept header below
        // is attached.
        if (Logger.isLoggingInfo())
            builder.addInterceptor(interceptor);

        builder.addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response;
                    }
                }
        );

        builder.addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request original = chain.request();
                        // Request customization: add request headers
                        Request.Builder requestBuilder = original.newBuilder().addHeader("Accept", "application/json");
                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                }
        );
        OkHttpClient client = builder.build();
        return client;
    }


    public void initializeSSL() {
        createSocketFactory();
    }

    public final SocketFactory createSocketFactory() {
        // Reset first so that a failed load returns null. trustManager is not reset and keeps its
        // earlier value.
        trustSocketFactory = null;
        try {
            // AndroidCAStore needs no stream or password, so it is loaded with load(null, null).
            // It holds the system and user-installed CA certificates.
            KeyStore androidCAKeyStore = KeyStore.getInstance("AndroidCAStore");
            androidCAKeyStore.load(null, null);
            trustSocketFactory = new AndroidCaSocketFactory(androidCAKeyStore);
            // Strict verification requires the host name to match the certificate, and a wildcard
            // covers only one label.
            trustSocketFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            trustManager = new KeyStoreTrustManager(androidCAKeyStore);
        } catch (KeyManagementException e) {
            AppLogger.exception(e.getMessage());
        } catch (UnrecoverableKeyException e) {
            AppLogger.exception(e.getMessage());
        } catch (KeyStoreException e) {
            AppLogger.exception(e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            AppLogger.exception(e.getMessage());
        } catch (CertificateException e) {
            AppLogger.exception(e.getMessage());
        } catch (IOException e) {
            AppLogger.exception(e.getMessage());
        }

        return trustSocketFactory;
    }

}
