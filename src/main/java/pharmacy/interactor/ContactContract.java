/*
 * Declares the contact lookup request, keyed by one pharmacy string, and the callback that
 * receives the resulting contact records.
 */
package pharmacy.interactor;

import java.util.List;

import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyContactObj;

public interface ContactContract {

    void getPharmacyContactInformation(String pharmacyNabp);

    interface ContactCallback {
        void updatePharmacyContactInformation(List<PharmacyContactObj> pharmacyRecord);
    }
}
