/*
 * Callback for a pharmacy configuration request: success carries the response string, and failure
 * carries nothing.
 */
package app.pharmacy.presenter;

public interface PharmacyConfigListener {
    void onPharmacyConfigAPISuccess(String response);
    void onPharmacyConfigAPIFailure();
}
