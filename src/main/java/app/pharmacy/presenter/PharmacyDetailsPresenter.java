/*
 * Connects a pharmacy details screen to a PharmacyDetailsApiClient. The two request methods
 * delegate to the client, and the three callback methods pass its results on to a
 * PharmacyDetailsListener. The client is constructed with this presenter as its callback. Method
 * names differ between the callback interface and the listener, so each forwarding method maps one
 * name onto another.
 */
package app.pharmacy.presenter;

import android.content.Context;

import app.pharmacy.api.PharmacyDetailsApi;
import app.pharmacy.api.PharmacyDetailsApiClient;
import app.pharmacy.view.PharmacyDetailsListener;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.PharmacyDetailsMemberAddressesResponse;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

public class PharmacyDetailsPresenter implements PharmacyDetailsRequester, PharmacyDetailsApi.PharmacyDetailsCallback {

    public Context context;
    public PharmacyDetailsApi pharmacyDetailsApi;
    public PharmacyDetailsListener callback;

    public PharmacyDetailsPresenter(Context context, PharmacyDetailsListener callback) {
        this.context = context;
        this.callback = callback;
        // The client reports back to this presenter, which is why the overriding callback methods
        // below exist.
        pharmacyDetailsApi = new PharmacyDetailsApiClient(context, this);
    }

    @Override
    public void makePharmacyDetailsAPICall() {
        pharmacyDetailsApi.makePharmacyDetailsAPICall();
    }

    @Override
    public void getPreferredPharmacy() {
        pharmacyDetailsApi.getPreferredPharmacy();
    }

    @Override
    public void onPharmacyDetailsAPISuccess(PharmacyDetailsMemberAddressesResponse response) {
        callback.getPharmacyDetailsAPISuccess(response);
    }

    @Override
    public void updatePharmacyDetailsForPickUp(PharmacyLocatorObj pharmacyLocatorObj) {
        // Pick-up pharmacy results go to getPharmacyForPickUp, not to the details success method.
        callback.getPharmacyForPickUp(pharmacyLocatorObj);
    }

    @Override
    public void onPharmacyDetailsAPIFailure() {
        callback.getPharmacyDetailsAPIFailure();
    }
}
