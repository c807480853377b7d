/*
 * Serves both PharmacyDetailsApi requests through one callback. getPreferredPharmacy reads the
 * stored preferred pharmacy for the session's region and passes it straight to
 * updatePharmacyDetailsForPickUp, with no network call. makePharmacyDetailsAPICall requests member
 * info from the session URL and, on a failed status, logs an analytics event before reporting
 * failure.
 */
package app.pharmacy.api;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.common.PharmacyUtils;
import app.session.SslClientManager;
import app.network.api.PharmacyApi;
import app.refill.fdb.RefillRequests;
import app.resources.PharmacySession;
import app.storage.PrescriptionRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.PharmacyDetailsMemberAddressesResponse;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

public class PharmacyDetailsApiClient implements PharmacyDetailsApi {

    public PharmacyDetailsCallback callback;
    public Context context;

    public PharmacyDetailsApiClient(Context context, PharmacyDetailsCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void getPreferredPharmacy() {
        // The repository lookup and the callback both run synchronously on the caller's thread.
        PharmacyLocatorObj preferredPharmacy = PrescriptionRepository.getInstance(context).getPreferredPharmacy(PharmacySession.getInstance().getRegion());
        callback.updatePharmacyDetailsForPickUp(preferredPharmacy);
    }

    @Override
    public void makePharmacyDetailsAPICall() {
        String url = PharmacySession.getInstance().getMemberInfoURL();
        if (!PharmacyUtils.isEmptyString(url)) {
            PharmacyApi pharmacyApi = SslClientManager.getInstance().prepareClient(PharmacyUtils.getHost(url)).create(PharmacyApi.class);
            Call<PharmacyDetailsMemberAddressesResponse> call = pharmacyApi.getPharmacyDetails(url, RefillRequests.preparePharmacyDetailsHeaders());
            call.enqueue(new Callback<PharmacyDetailsMemberAddressesResponse>() {
                @Override
                public void onFailure(Call<PharmacyDetailsMemberAddressesResponse> call, Throwable t) {
                    callback.onPharmacyDetailsAPIFailure();
                }

                @Override
                public void onResponse(Call<PharmacyDetailsMemberAddressesResponse> call, final Response<PharmacyDetailsMemberAddressesResponse> response) {
                    if (response.isSuccessful()) {
                        // Any 2xx status counts as success, and the body is passed as is; a 204
                        // reply has a null body.
                        callback.onPharmacyDetailsAPISuccess(response.body());
                    } else {
                        // The event records the status code and the X-CorrelationID header, which
                        // is null when the reply lacks it.
                        AnalyticsTracker.getInstance().logFailureEvent(context, "rx_pharmacy_detail_fail", String.valueOf(response.code()), response.headers().get("X-CorrelationID"));
                        callback.onPharmacyDetailsAPIFailure();
                    }
                }
            });
        } else {
            // An empty URL reports failure at once, with no analytics event.
            callback.onPharmacyDetailsAPIFailure();
        }
    }
}
