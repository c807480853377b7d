package app.pharmacy.api;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;

/**
 * Makes an API call to add, edit or delete a member's address.
 */
public interface AddressApi {
    /**
     * A null message means the server gave no description.
     */
    interface AddressCallback{
        void onAddressAPISuccess(String operation, Address address);
        void onAddressAPIFailure(String message);
    }

    void invokeAddressAPI(Address address, String operation);
}
