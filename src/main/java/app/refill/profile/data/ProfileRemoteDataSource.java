/*
 * Fetches the member profile with Retrofit from the URL held in PharmacySession and reports the
 * result to one Callback. Failure is reported for an empty URL, a non-2xx response or a transport
 * error, and success passes on the response body.
 */
package app.refill.profile.data;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.common.PharmacyUtils;
import app.session.SslClientManager;
import app.network.api.PharmacyApi;
import app.refill.fdb.RefillRequests;
import app.resources.PharmacySession;

import org.kp.tpmg.ttg.views.payment.model.ProfileAPIRootResponse;

public class ProfileRemoteDataSource implements ProfileDataSource{

    public Context context;
    public ProfileDataSource.Callback callback;

    public ProfileRemoteDataSource(Context context, ProfileDataSource.Callback callback) {
        this.context = context;
        this.callback = callback;
    }


    @Override
    public void makeProfileAPICall() {
        String profileURL = PharmacySession.getInstance().getProfileURL();
        // An empty URL reports failure at once, during this call, and makes no request.
        if(!PharmacyUtils.isEmptyString(profileURL)) {
            SslClientManager apiClientFactory = SslClientManager.getInstance();
            // The client is prepared for the URL's host, and the full URL goes to getProfile
            // together with the headers from RefillRequests.
            PharmacyApi pxService = apiClientFactory.prepareClient(PharmacyUtils.getHost(profileURL)).create(PharmacyApi.class);
            retrofit2.Call<ProfileAPIRootResponse> serviceCall = pxService.getProfile(profileURL, RefillRequests.prepareProfileAPIHeaders());
            // The call is asynchronous, so the result reaches the callback later and never as a
            // return value of makeProfileAPICall.
            serviceCall.enqueue(new retrofit2.Callback<ProfileAPIRootResponse>() {
                @Override
                public void onResponse(retrofit2.Call<ProfileAPIRootResponse> call, retrofit2.Response<ProfileAPIRootResponse> response) {
                    if(response.isSuccessful()) {
                        // A successful response can still have a null body; listeners must handle
                        // a null response.
                        callback.onProfileAPISuccess(response.body());
                    }
                    else{
                        // Non-2xx replies are logged with their status code and X-CorrelationID
                        // header before failure is reported.
                        AnalyticsTracker.getInstance().logFailureEvent(context, "rx_cc_profile_fail",
                                String.valueOf(response.code()), response.headers().get("X-CorrelationID"));
                        callback.onProfileAPIFailure();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ProfileAPIRootResponse> call, Throwable t) {
                    // Network and conversion errors both land here; the Throwable is not passed on
                    // to the callback.
                    callback.onProfileAPIFailure();
                }
            });
        } else {
            callback.onProfileAPIFailure();
        }
    }
}
