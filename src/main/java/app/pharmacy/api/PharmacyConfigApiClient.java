/*
 * Fetches the pharmacy configuration JSON from the URL in PharmacySession, sending generic headers
 * and a region value, and hands the body to the callback as a JSON string. An empty URL, a
 * transport error, an empty body or an exception while building the call each report the
 * no-argument failure.
 */
package app.pharmacy.api;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.common.AppLogger;
import app.common.PharmacyUtils;
import app.session.SslClientManager;
import app.network.api.PharmacyApi;
import app.refill.fdb.RefillRequests;
import app.resources.PharmacySession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PharmacyConfigApiClient implements PharmacyConfigApi {

    public PharmacyConfigCallback callback;

    public PharmacyConfigApiClient(Context context, PharmacyConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void invokePharmacyConfigAPI() {
        String url = PharmacySession.getInstance().getPharmacyConfigurationURL();
        if (!PharmacyUtils.isEmptyString(url)) {
            // The try covers building and enqueuing the call only; onResponse runs later, outside
            // it.
            try {
                PharmacyApi pharmacyApi = SslClientManager.getInstance().prepareClient(PharmacyUtils.getHost(url)).create(PharmacyApi.class);
                Call<JsonElement> call = pharmacyApi.getPharmacyConfiguration(url, RefillRequests.prepareGenericHeaders(), PharmacyUtils.prepareRegionForPharmacyConfigAPI());
                call.enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        callback.onPharmacyConfigAPIFailure();
                    }

                    @Override
                    public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                        // Retrofit gives a null body for non-2xx replies, so error statuses reach
                        // the failure branch here.
                        if (response.body() != null) {
                            JsonObject pharmacyJsonString = response.body().getAsJsonObject();
                            if (pharmacyJsonString != null) {
                                // toString writes the object back out as compact JSON text for the
                                // callback.
                                callback.onPharmacyConfigAPISuccess(pharmacyJsonString.toString());
                            } else {
                                AppLogger.error("Debug --- invokePharmacyCenterConfigurationAPI Returned Non 200 and 300 response code-- " + response.message());
                                callback.onPharmacyConfigAPIFailure();
                            }
                        } else {
                            callback.onPharmacyConfigAPIFailure();
                        }
                    }
                });
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
                callback.onPharmacyConfigAPIFailure();
            }
        } else {
            callback.onPharmacyConfigAPIFailure();
        }
    }
}
