/*
 * Receives an address lookup's result, or its error message on failure.
 */
package app.drug.webview;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;

public interface AddressCallback {
    public void onAddressAPISuccess(String address, Address selAddress);
    public void onAddressAPIFailure(String error);
}
