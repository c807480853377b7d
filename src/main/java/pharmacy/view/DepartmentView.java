/*
 * Receives either a department search result list or a flag telling whether there are no
 * departments.
 */
package pharmacy.view;

import java.util.List;

import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

public interface DepartmentView {

    void getPharmacyLocatorList(List<PharmacyLocatorObj> pharmacyLocatorList);

    void isDepartmentCountEmpty(boolean value);

}
