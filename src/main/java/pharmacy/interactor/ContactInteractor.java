/*
 * Fetches pharmacy contact records from the repository singleton on the calling thread and hands
 * them straight to the callback given at construction.
 */
package pharmacy.interactor;

import android.content.Context;

import java.util.List;

import app.storage.PrescriptionRepository;

import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyContactObj;

public class ContactInteractor implements ContactContract {

    public Context context;
    public ContactCallback callback;

    public ContactInteractor(Context context, ContactCallback callback) {
        this.context = context;
        this.callback = callback;

    }

    @Override
    public void getPharmacyContactInformation(String pharmacyNabb) {
        // Whatever the repository returns is passed to the callback unchanged, with no check for
        // null or empty.
        List<PharmacyContactObj> pharmacyContactInformation = PrescriptionRepository.getInstance(context).getPharmacyContactInformation(pharmacyNabb);
        callback.updatePharmacyContactInformation(pharmacyContactInformation);

    }
}
