/*
 * Builds the Retrofit client for the test result endpoints. The constructor asks createHttpClient
 * for an OkHttp client, and that method first runs initializeSSL so trustManager is set from the
 * Android CA store before TLS is configured. The constructor then attaches a lenient Gson
 * converter and creates the TestResultApi proxy. A shared instance is built when the class loads,
 * from the environment URL plus a trailing slash, and callers reach the endpoints through getAPI.
 */
package app.testresults.network2;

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

import sso.session.AppConfig;
import sso.session.KeyStoreTrustManager;
import sso.session.util.AndroidCaSocketFactory;
import app.common.AppLogger;

import app.testresults.util.DebugLog;
import app.testresults.util.TestResultsUtils;

import retrofit2.Retrofit;
import retrofit.converter.gson.GsonConverterFactory;

import org.apache.http.conn.scheme.SocketFactory;

public class NetworkService {

    /**
     * Built eagerly at class load. Retrofit rejects a base URL that does not end in "/", which is
     * why the slash is appended.
     */
    public static NetworkService instance = new NetworkService(TestResultsUtils.getmEnvUrl() + "/");
    public TestResultApi api;
    public KeyStoreTrustManager trustManager;
    public AndroidCaSocketFactory sslSocketFactory;

    public NetworkService(String baseUrl) {

        baseUrl = baseUrl.isEmpty() ? "" : baseUrl;

        OkHttpClient okHttpClient = createHttpClient();

        GsonBuilder gson = new GsonBuilder();
        // Lenient parsing accepts some malformed JSON that strict Gson would reject.
        gson.setLenient();
        // The Z pattern reads and writes the zone offset without a colon, such as +0000.
        gson.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        // Lets NaN and Infinity be written out instead of making Gson throw.
        gson.serializeSpecialFloatingPointValues();

        Gson gsonConverter = gson.create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonConverter));
        retrofitBuilder.client(okHttpClient);

        api = retrofitBuilder.build().create(TestResultApi.class);
    }


    public static NetworkService getNetworkServiceInstance(){
        return instance;
    }

    public final OkHttpClient createHttpClient() {

        // This has to run before the builder calls below, because they read trustManager.
        initializeSSL();

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        try {
            // If this throws, for example because the CA store failed to load and trustManager is
            // still null, the message is only logged and the client keeps OkHttp's default TLS
            // setup.
            httpClientBuilder.sslSocketFactory(AppConfig.getInstance().getSslSocketFactory(), trustManager);
            httpClientBuilder.followSslRedirects(true);
            httpClientBuilder.followRedirects(true);
        }catch (Exception e){
            DebugLog.exception(e.getMessage());
        }
        // Both limits are 45 seconds: one for opening the connection and one for each read.
        httpClientBuilder.connectTimeout(45, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(45, TimeUnit.SECONDS);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // BODY level logs full headers and bodies, so the interceptor is added only when info
        // logging is on.
        if (DebugLog.infoLoggingEnabled) {
            httpClientBuilder.addInterceptor(httpLoggingInterceptor);
        }

        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {

                Request originalRequest = chain.request();

                return chain.proceed(originalRequest);
            }
        });

        // Added after the logging interceptor, so logged requests do not show this Accept header.
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request authorisedRequest;
                Request original = chain.request();

                // Request customization: add headers
                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("Accept", "application/json");

                authorisedRequest = requestBuilder.build();

                return chain.proceed(authorisedRequest);
            }


        });

        return httpClientBuilder.build();
    }

    public void initializeSSL() {
        createSslSocketFactory();
    }

    public final SocketFactory createSslSocketFactory() {
        // Reset first so that a failed load returns null rather than an earlier factory.
        sslSocketFactory = null;
        try {
            KeyStore trust = KeyStore.getInstance("AndroidCAStore");
            // A KeyStore must be loaded before use, and AndroidCAStore takes no stream or
            // password.
            trust.load(null, null);
            sslSocketFactory = new AndroidCaSocketFactory(trust);
            // Strict checking requires the certificate host to match the requested host, with a
            // wildcard covering one label only.
            sslSocketFactory.setHostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            trustManager = new KeyStoreTrustManager(trust);
        } catch (KeyManagementException
                | UnrecoverableKeyException
                | KeyStoreException
                | NoSuchAlgorithmException
                | CertificateException
                | IOException e) {
           // On failure trustManager keeps its previous value, which is null on first use.
           AppLogger.exception(e.getMessage());
        }

        return sslSocketFactory;
    }

    public TestResultApi getAPI() {

        return api;
    }

}
