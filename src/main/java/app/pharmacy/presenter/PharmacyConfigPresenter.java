/*
 * Starts a pharmacy configuration request through a PharmacyConfigApiClient and hands the outcome
 * to a PharmacyConfigListener. The client is built with this presenter as its callback, so the
 * response string or the failure signal comes back through the two overriding methods and is
 * forwarded unchanged.
 */
package app.pharmacy.presenter;

import android.content.Context;

import app.pharmacy.api.PharmacyConfigApi;
import app.pharmacy.api.PharmacyConfigApiClient;
import app.pharmacy.view.PharmacyConfigContract;

public class PharmacyConfigPresenter implements PharmacyConfigContract, PharmacyConfigApi.PharmacyConfigCallback {

    public PharmacyConfigApi pharmacyConfigApi;
    public Context context;
    public PharmacyConfigListener callback;

    public PharmacyConfigPresenter(Context context, PharmacyConfigListener callback) {
        this.context = context;
        this.callback = callback;
        pharmacyConfigApi = new PharmacyConfigApiClient(this.context, this);
    }


    public void invokePharmacyConfigAPI() {
        pharmacyConfigApi.invokePharmacyConfigAPI();
    }

    @Override
    public void onPharmacyConfigAPISuccess(String pharmacyConfigList) {
        callback.onPharmacyConfigAPISuccess(pharmacyConfigList);
    }

    @Override
    public void onPharmacyConfigAPIFailure() {
        callback.onPharmacyConfigAPIFailure();
    }
}
