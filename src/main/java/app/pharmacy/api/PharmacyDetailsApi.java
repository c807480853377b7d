/*
 * Pairs two request methods with one callback whose three methods report a details response, a
 * failure, or a pickup pharmacy; callers supply the callback, then trigger either request.
 */
package app.pharmacy.api;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.PharmacyDetailsMemberAddressesResponse;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

/**
 * Fetches a member's pharmacy details and the preferred pharmacy for pickup.
 */
public interface PharmacyDetailsApi {

    interface PharmacyDetailsCallback{
        void onPharmacyDetailsAPISuccess(PharmacyDetailsMemberAddressesResponse response);
        void onPharmacyDetailsAPIFailure();
        void updatePharmacyDetailsForPickUp(PharmacyLocatorObj preferredPharmacyForPickup);
    }

    void makePharmacyDetailsAPICall();
    void getPreferredPharmacy();
}
