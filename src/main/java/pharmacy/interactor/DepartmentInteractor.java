/*
 * Answers department requests by querying the repository singleton on the calling thread and
 * reporting through the callback given at construction. A search reports a list. The existence
 * check and any failed search both report through the empty-count callback.
 */
package pharmacy.interactor;

import android.content.Context;

import java.util.List;

import app.resources.PharmacySession;
import app.common.AppLogger;
import app.storage.PrescriptionRepository;

import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

public class DepartmentInteractor implements DepartmentContract {
    public DepartmentCallback callback;
    public Context context;


    public DepartmentInteractor(Context context, DepartmentCallback callback) {
        this.context = context;
        this.callback = callback;
    }


    @Override
    public void checkIfDepartmentExist() {

        AppLogger.info("check department exist");

        // Only a count of exactly zero reports empty; any other value, including a negative one,
        // reports not empty.
        if (PrescriptionRepository.getInstance(context).checkDepartmentExist() == 0) {
            callback.isDepartmentCountEmpty(true);
        } else {
            callback.isDepartmentCountEmpty(false);
        }

    }

    @Override
    public void getPharmacyLocatorList(String searchString) {
        try {
            // The search is scoped by the session singleton's current region as well as by the
            // search string.
            List<PharmacyLocatorObj> pharmacyLocatorList = PrescriptionRepository.getInstance(context).getPharmacyLocatorList(searchString, PharmacySession.getInstance().getRegion());
            callback.updatePharmacyLocatorList(pharmacyLocatorList);
        } catch (Exception e) {
            // a failed lookup is reported as no departments
            callback.isDepartmentCountEmpty(true);
        }

    }

}
