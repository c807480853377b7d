/*
 * Receives pharmacy details results from the presenter: the member addresses response on success,
 * a bare failure signal, and the pharmacy chosen for pick-up.
 */
package app.pharmacy.view;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.PharmacyDetailsMemberAddressesResponse;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

public interface PharmacyDetailsListener {
    void getPharmacyDetailsAPISuccess(PharmacyDetailsMemberAddressesResponse pharmacyDetailsMemberAddressesResponse);
    void getPharmacyDetailsAPIFailure();

    void getPharmacyForPickUp(PharmacyLocatorObj pharmacyLocatorObj);
}
