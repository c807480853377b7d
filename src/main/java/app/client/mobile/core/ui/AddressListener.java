package app.client.mobile.core.ui;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;

/**
 * The screen told of the outcome of an add, edit or delete address request.
 */
public interface AddressListener {
    void onAddressAPISuccess(String actionType, Address address);

    void onAddressAPIFailure(String errorMessage);
}
