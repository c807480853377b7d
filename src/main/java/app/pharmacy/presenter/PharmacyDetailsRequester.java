/*
 * Request methods a pharmacy details presenter exposes: load pharmacy details and load the
 * preferred pharmacy.
 */
package app.pharmacy.presenter;

public interface PharmacyDetailsRequester {

    void makePharmacyDetailsAPICall();

    void getPreferredPharmacy();
}
