/*
 * Receives the contact records produced for a requested pharmacy from ContactPresenterImpl.
 */
package pharmacy.view;

import java.util.List;

import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyContactObj;

public interface ContactView {
    void getPharmacyContactInformation(List<PharmacyContactObj> pharmacyContactObjs);
}
