/*
 * Declares two department requests, a search-string lookup and an existence check, and the
 * callback that receives each one's result.
 */
package pharmacy.interactor;

import java.util.List;

import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

public interface DepartmentContract {


    void getPharmacyLocatorList(String searchString);

    void checkIfDepartmentExist();

    interface DepartmentCallback {
        void updatePharmacyLocatorList(List<PharmacyLocatorObj> pharmacyLocatorList);
        void isDepartmentCountEmpty(boolean isEmpty);
    }
}
