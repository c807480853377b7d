/*
 * Builds a Retrofit client on OkHttp with a user-agent interceptor, a 62 s connect timeout, 40 s
 * read and write timeouts, and Gson conversion of bodies.
 */
package conference.net;

import app.common.util2.AppConfig;
import app.common.util2.DebugLog;
import app.common.util2.UserAgentInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    /**
     * Must be set before getClient is called. It is prefixed to "/api/client/v2/conferences/",
     * whose trailing slash Retrofit requires of a base URL.
     */
    public static String baseUrl;

    public static Retrofit getClient() {

        // Every call creates a new OkHttp client and Retrofit instance. If building throws, the
        // message is logged and null is returned.
        Retrofit mRetrofit = null;
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(new UserAgentInterceptor(AppConfig.getInstance().getContext(), "Video Visit"));
        builder.connectTimeout(62, TimeUnit.SECONDS);
        builder.writeTimeout(40, TimeUnit.SECONDS);
        builder.readTimeout(40, TimeUnit.SECONDS);

        try {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl + "/api/client/v2/conferences/");
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.client(builder.build());
            mRetrofit = retrofitBuilder.build();
        }catch (Exception e){
            DebugLog.info(e.getMessage());
        }
        return mRetrofit;
    }
}
