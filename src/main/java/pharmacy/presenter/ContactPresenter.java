/*
 * Declares the one request a contact screen makes: contact lookup by pharmacy string.
 */
package pharmacy.presenter;

public interface ContactPresenter {
    void getPharmacyContactInformation(String pharmacyNabb);
}
