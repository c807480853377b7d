package org.kp.tpmg.preventivecare.alpha.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

/**
 * Holds the one Retrofit client of InAppRatingApi, with a lenient Gson converter. Every call of
 * that API passes its own full URL, so the base URL here only satisfies Retrofit and is never
 * requested.
 */
public class NetworkServiceProvider {

    private static final String UNUSED_BASE_URL = "http://localhost/";

    private static NetworkServiceProvider instance;

    private final InAppRatingApi api;

    private NetworkServiceProvider() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .build();
        Gson gson = new GsonBuilder().setLenient().create();
        api = new Retrofit.Builder()
                .baseUrl(UNUSED_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(InAppRatingApi.class);
    }

    public static synchronized NetworkServiceProvider getNetworkServiceInstance() {
        if (instance == null) {
            instance = new NetworkServiceProvider();
        }
        return instance;
    }

    public InAppRatingApi getAPI() {
        return api;
    }
}
