/*
 * Relays address requests from the UI to an AddressApiClient and returns the client's success or
 * failure results to an AddressListener. The constructor builds the client with this presenter as
 * its callback, so results come back through the two overriding methods and are forwarded
 * unchanged.
 */
package app.pharmacy.presenter;

import android.content.Context;

import app.client.mobile.core.ui.AddressListener;
import app.pharmacy.api.AddressApi;
import app.pharmacy.api.AddressApiClient;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;

public class AddressPresenter implements AddressContract, AddressApi.AddressCallback {

    public AddressApi addressApi;
    public Context context;
    public AddressListener callback;

    public AddressPresenter(Context context, AddressListener callback) {
        this.context = context;
        this.callback = callback;
        // Passing this presenter as the client's callback is what routes results into the two
        // methods below.
        addressApi = new AddressApiClient(this.context, this);
    }


    /**
     * Forwards the address and token straight to the client; any result comes back through the
     * callback methods rather than as a return value.
     */
    public void invokeAddressAPI(Address address, String forgotPwdToken) {
        addressApi.invokeAddressAPI(address, forgotPwdToken);
    }

    @Override
    public void onAddressAPISuccess(String pharmacyConfigList, Address address) {
        callback.onAddressAPISuccess(pharmacyConfigList, address);
    }

    @Override
    public void onAddressAPIFailure(String reason) {
        callback.onAddressAPIFailure(reason);
    }
}
