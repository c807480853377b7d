/*
 * Relays a contact lookup from the view to an interactor it creates, then relays the interactor's
 * callback result back to the view.
 */
package pharmacy.presenter;

import android.content.Context;

import java.util.List;

import pharmacy.interactor.ContactContract;
import pharmacy.interactor.ContactInteractor;
import pharmacy.view.ContactView;

import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyContactObj;

public class ContactPresenterImpl implements ContactPresenter, ContactContract.ContactCallback {
    public ContactView contactView;
    public ContactContract contactInteractor;
    public Context context;


    public ContactPresenterImpl(Context context, ContactView contactView) {
        this.context = context;
        this.contactView = contactView;
        // Passing this registers the presenter as the interactor's callback, so the lookup result
        // comes back through updatePharmacyContactInformation.
        contactInteractor = new ContactInteractor(context, this);
    }

    @Override
    public void getPharmacyContactInformation(String pharmacyNabb) {
        // The interactor calls back synchronously, so the view is updated before this call
        // returns.
        contactInteractor.getPharmacyContactInformation(pharmacyNabb);
    }

    @Override
    public void updatePharmacyContactInformation(List<PharmacyContactObj> pharmacyContactList) {
        contactView.getPharmacyContactInformation(pharmacyContactList);
    }

}
